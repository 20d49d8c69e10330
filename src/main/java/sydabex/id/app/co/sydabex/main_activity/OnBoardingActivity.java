/*
 * Shows the first onboarding screen and asks for SMS, phone-number and location permissions as
 * soon as it is created. On the start button it records in the private "once" preferences, under
 * the key "name", that onboarding was seen, then moves to the address picker.
 */
package sydabex.id.app.co.sydabex.main_activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import carbon.widget.Button;

import sydabex.id.app.co.sydabex.R;

public class OnBoardingActivity extends AppCompatActivity {
 Button btnNext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pp_activity_onboarding_start);
         // Android takes only the first pending request, so all five are asked in one call.
         ActivityCompat.requestPermissions(OnBoardingActivity.this,
                 new String[]{Manifest.permission.SEND_SMS,
                         Manifest.permission.READ_SMS,
                         Manifest.permission.READ_PHONE_NUMBERS,
                         Manifest.permission.ACCESS_COARSE_LOCATION,
                         Manifest.permission.ACCESS_FINE_LOCATION},
                 1);
        btnNext = findViewById(R.id.btn_start);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remember that onboarding has been shown
                SharedPreferences sharedPreferences = OnBoardingActivity.this.getSharedPreferences("once", Context.MODE_PRIVATE);
                SharedPreferences.Editor editors=sharedPreferences.edit();
                editors.putString("name","already");
                // apply writes in the background, so starting the next screen does not wait on
                // storage.
                editors.apply();
                Intent IntentOnBoarding = new Intent(OnBoardingActivity.this, Specify_AddressPick_Activity.class);
                // The "hide" extra set to "backbutton" goes to the address picker; the
                // change-address path in the order screen sends "false" instead.
                IntentOnBoarding.putExtra("hide","backbutton");
               startActivity(IntentOnBoarding);
                // Finishing removes onboarding from the back stack, so back in the picker does not
                // return here.
                finish();

            }
        });
    }
}
