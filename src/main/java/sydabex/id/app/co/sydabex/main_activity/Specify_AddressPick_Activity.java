/*
 * Lets the user type an address, looks it up with the Geocoder, and then either passes the first
 * match's coordinates to the waiting screen or continues into MainActivity. The opening screen
 * registers itself in the static fragmentCallback before starting this one. didConfirm uses the
 * callback once and then clears it, so each opening reports at most one result. An empty field, a
 * Geocoder error or no match keeps the screen open and shows an error dialog.
 */
package sydabex.id.app.co.sydabex.main_activity;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;
import android.widget.EditText;

import carbon.widget.Button;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;

import sydabex.id.app.co.sydabex.MainActivity;
import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.interfaceHandler.FragmentCallback;
import sydabex.id.app.co.sydabex.utitlity.MessageDialogUtility;

/**
 * Address picker: the typed address is placed by the Geocoder and reported through
 * fragmentCallback. Opened from onboarding (extra "hide" = "backbutton") it has no back button and
 * goes on into the app instead.
 */
public class Specify_AddressPick_Activity extends AppCompatActivity {

    /**
     * Static, so it outlives this activity; the opener sets it and didConfirm clears it after one
     * use.
     */
    public static FragmentCallback fragmentCallback;

    EditText addressField;
    boolean fromOnBoarding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pp_activity_address_pick);
        addressField = findViewById(R.id.address_field);
        AppCompatImageButton btnNavBack = findViewById(R.id.btn_nav_back);
        Button btnConfirm = findViewById(R.id.btn_confirm_address);
        // This one flag decides both whether the back button is hidden and where a confirmed
        // address leads.
        fromOnBoarding = "backbutton".equals(getIntent().getStringExtra("hide"));
        if (fromOnBoarding) {
            btnNavBack.setVisibility(View.GONE);
        }
        btnNavBack.setOnClickListener(v -> onBackPressed());
        btnConfirm.setOnClickListener(v -> didConfirm());
    }

    void didConfirm() {
        // Trimmed so input made only of spaces counts as empty and skips the lookup.
        String address = addressField.getText().toString().trim();
        List<Address> found = null;
        if (address.length() > 0) {
            try {
                // Asks for at most one match. The call is synchronous, so the screen waits here
                // until the Geocoder returns.
                found = new Geocoder(this).getFromLocationName(address, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // found is still null both for empty input and after an IOException, so all failure cases
        // end in the same dialog.
        if (found == null || found.isEmpty()) {
            new MessageDialogUtility("Alamat tidak ditemukan, periksa kembali alamat anda", "Sydabex", this, this, null, false).showConfirmMessageDialog();
            return;
        }
        // The onboarding path discards the coordinates found; the callback path sends the tag
        // "address", the coordinates and the typed text.
        if (fromOnBoarding) {
            startActivity(new Intent(this, MainActivity.class));
        } else if (fragmentCallback != null) {
            fragmentCallback.CoordinateBy("address", new LatLng(found.get(0).getLatitude(), found.get(0).getLongitude()), address);
            fragmentCallback = null;
        }
        // Reached on every success path, including when no callback is registered.
        finish();
    }
}
