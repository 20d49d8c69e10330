/*
 * Collects a customer's name, email and phone number, checks them, and registers the device for
 * the order before moving to the next order step. Taps on the continue button reach didContinue.
 * It runs validate and, only if all three fields pass, builds a RegisterData with the device id
 * and Firebase token and hands it to submitData. submitData sends that through
 * RegisterDeviceController and, on success, opens Activity_order_step_second with the address and
 * coordinates this screen itself received.
 */
package sydabex.id.app.co.sydabex.main_activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageButton;
import android.util.Patterns;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import carbon.widget.Button;
import carbon.widget.EditText;

import com.google.firebase.iid.FirebaseInstanceId;

import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.controllerClass.RegisterDeviceController;
import sydabex.id.app.co.sydabex.interfaceHandler.LoginInterface;
import sydabex.id.app.co.sydabex.modelData.RegisterData;

public class ActivityOrderStepPersonal extends AppCompatActivity {

    @BindView(R.id.field_full_name) EditText fieldFullName;
    @BindView(R.id.field_email) EditText fieldEmail;
    @BindView(R.id.field_phone_number) EditText fieldPhoneNumber;
    @BindView(R.id.btn_nav_back) AppCompatImageButton btnNavBack;
    @BindView(R.id.action_bar) AppBarLayout actionBar;
    @BindView(R.id.btn_continue) Button btnContinue;
    /**
     * Returns the Settings.Secure ANDROID_ID string for the device. It is static so it needs only
     * a Context, and didContinue passes the application context.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pp_activity_order_step1_5);
        // Fills the @BindView fields and click handlers through
        // ActivityOrderStepPersonal_ViewBinding. The fields stay null until this runs, so it must
        // follow setContentView.
        ButterKnife.bind(this);
    }

    public void submitData(RegisterData registerData){
        RegisterDeviceController register = new RegisterDeviceController(getApplicationContext(), this);
        register.doRegisterDeviceToTransaction(registerData, new LoginInterface() {
            @Override
            public void onSuccess(String response) {
                // The address, longitude and latitude extras are copied from the intent that
                // started this screen, and a missing one is passed on as null. This activity is
                // not finished, so going back from the next step returns here.
                Intent prevIntent = getIntent();
                Intent intentNext = new Intent(ActivityOrderStepPersonal.this, Activity_order_step_second.class);
                intentNext.putExtra("address", prevIntent.getStringExtra("address"));
                intentNext.putExtra("longitude", prevIntent.getStringExtra("longitude"));
                intentNext.putExtra("latitude", prevIntent.getStringExtra("latitude"));
                startActivity(intentNext);
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    public void didContinue(View view) {
        if (!validate()) {
            return;
        }

        // getToken can return null before Firebase has issued a token; the value is stored as is.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        RegisterData registerData = new RegisterData();
        registerData.setDevice_id(getDeviceId(getApplicationContext()));
        registerData.setEmail(fieldEmail.getText().toString());
        registerData.setName(fieldFullName.getText().toString());
        registerData.setPhone(fieldPhoneNumber.getText().toString());
        registerData.setFcmtoken(refreshedToken);

        submitData(registerData);

    }

    public void didTapBack(View view) {
        onBackPressed();
    }

    /**
     * Checks every field even after one fails, so each wrong field shows its own error at once,
     * and clears the error on fields that now pass. Name length must be 3 to 16 inclusive: "Al"
     * (2) fails, a 16-character name passes, 17 fails. The phone is only checked for being
     * non-empty.
     */
    public boolean validate() {
        boolean valid = true;

        String email = fieldEmail.getText().toString();
        String fullName = fieldFullName.getText().toString();
        String phoneNumber = fieldPhoneNumber.getText().toString();

        if (email.isEmpty() || !android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            fieldEmail.setError("enter a valid email address");
            valid = false;
        } else {
            fieldEmail.setError(null);
        }

        if (fullName.isEmpty() || fullName.length() < 3 || fullName.length() > 16) {
            fieldFullName.setError("Full name need more 3 characters");
            valid = false;
        } else {
            fieldFullName.setError(null);
        }

        if (phoneNumber.isEmpty()) {
            fieldPhoneNumber.setError("phone field  is still empty");
            valid = false;
        } else {
            fieldPhoneNumber.setError(null);
        }

        return valid;
    }
}
