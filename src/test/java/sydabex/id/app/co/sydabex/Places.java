package sydabex.id.app.co.sydabex;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's geocoder for the tests. Robolectric's ShadowGeocoder keeps its answers per Geocoder
 * instance, and the app makes a new one for each lookup, so this one answers every instance alike
 * from the places a test adds.
 */
@Implements(Geocoder.class)
public class Places {
    static final List<Address> known = new ArrayList<>();

    static void add(String line, double latitude, double longitude) {
        Address a = new Address(Locale.getDefault());
        a.setAddressLine(0, line);
        a.setLatitude(latitude);
        a.setLongitude(longitude);
        known.add(a);
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int max) {
        for (Address a : known) {
            if (Math.abs(a.getLatitude() - latitude) < 1e-6 && Math.abs(a.getLongitude() - longitude) < 1e-6) {
                return Collections.singletonList(a);
            }
        }
        return new ArrayList<>();
    }

    @Implementation
    protected List<Address> getFromLocationName(String name, int max) {
        for (Address a : known) {
            if (a.getAddressLine(0).equalsIgnoreCase(name)) {
                return Collections.singletonList(a);
            }
        }
        return new ArrayList<>();
    }
}
