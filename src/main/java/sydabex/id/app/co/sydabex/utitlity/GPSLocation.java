package sydabex.id.app.co.sydabex.utitlity;

import android.content.Context;

/**
 * An app cannot switch the device's GPS off, and this app registers no location updates of its
 * own (GPSTracker only reads the last known position), so there is nothing to stop.
 */
public class GPSLocation {

    Context context;

    public GPSLocation(Context context) {
        this.context = context;
    }

    public void turnGPSOff() {
    }
}
