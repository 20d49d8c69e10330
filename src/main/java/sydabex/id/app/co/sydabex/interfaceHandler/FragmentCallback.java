/*
 * Passes an item and quantity as strings, or a tagged LatLng coordinate with a title.
 */
package sydabex.id.app.co.sydabex.interfaceHandler;

import com.google.android.gms.maps.model.LatLng;

public interface FragmentCallback {
    public void sendData(String item, String qty);
    public void CoordinateBy(String tag, LatLng cordinate, String title);
}
