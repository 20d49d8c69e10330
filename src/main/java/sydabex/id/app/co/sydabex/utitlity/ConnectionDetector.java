/*
 * Reports whether the device has an active network that says it is connected; no request is made,
 * and when there is no active network getActiveNetworkInfo returns null, giving false.
 */
package sydabex.id.app.co.sydabex.utitlity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionDetector {
    private Context _context;
    public ConnectionDetector(Context context) {
        this._context = context; }

    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null) {
            if (info.isConnected()) { return true; } }
        return false; }
}
