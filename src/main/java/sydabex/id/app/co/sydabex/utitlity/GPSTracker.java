/*
 * Reads one last known position when constructed and gives its coordinates and address parts. The
 * constructor returns early without fine-location permission; otherwise it tries GPS, then
 * network, and keeps the first non-null fix. Nothing refreshes that fix afterwards. Each address
 * getter runs a new Geocoder lookup through getAddress and returns null when there is no position,
 * no result or an IOException.
 */
package sydabex.id.app.co.sydabex.utitlity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * The device's last known position and the address found for it by the Geocoder.
 */
public class GPSTracker {

    Context context;
    /**
     * Null when permission is missing, both providers are off, or neither provider has a cached
     * fix.
     */
    Location location;

    public GPSTracker(Context context) {
        this.context = context;
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // getLastKnownLocation needs this permission; returning early leaves location null.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // GPS is tried first. For example, if GPS is enabled but has no cached fix, location stays
        // null and the network provider is asked next.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (location == null && locationManager.isProviderEnabled(provider)) {
                location = locationManager.getLastKnownLocation(provider);
            }
        }
    }

    /**
     * True when the permission is granted, a provider is on and a position is known.
     */
    public boolean getIsGPSTrackingEnabled() {
        return location != null;
    }

    public double getLatitude() {
        // The 0 fallback looks the same as a real coordinate of 0, so call getIsGPSTrackingEnabled
        // first.
        return location == null ? 0 : location.getLatitude();
    }

    public double getLongitude() {
        return location == null ? 0 : location.getLongitude();
    }

    /**
     * The first address the Geocoder gives for the position, or null.
     */
    Address getAddress(Context context) {
        if (location == null) {
            return null;
        }
        try {
            // A synchronous lookup on every call, so calling getLocality and then getPostalCode
            // looks up the same position twice.
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (IOException e) {
            return null;
        }
    }

    public String getCountryName(Context context) {
        Address address = getAddress(context);
        return address == null ? null : address.getCountryName();
    }

    public String getLocality(Context context) {
        Address address = getAddress(context);
        return address == null ? null : address.getLocality();
    }

    public String getPostalCode(Context context) {
        Address address = getAddress(context);
        return address == null ? null : address.getPostalCode();
    }

    public String getAddressLine(Context context) {
        Address address = getAddress(context);
        // Index 0 is the first address line the Geocoder returned.
        return address == null ? null : address.getAddressLine(0);
    }

    /**
     * Offers to open the location settings.
     */
    public void showSettingsAlert() {
        // Uses the context passed to the constructor, so the dialog can only be shown when that
        // context is an Activity.
        new AlertDialog.Builder(context)
                .setTitle("GPS")
                .setMessage("Lokasi tidak aktif. Buka pengaturan lokasi?")
                .setPositiveButton("Pengaturan", (dialog, which) ->
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)))
                .setNegativeButton("Batal", (dialog, which) -> dialog.cancel())
                .show();
    }
}
