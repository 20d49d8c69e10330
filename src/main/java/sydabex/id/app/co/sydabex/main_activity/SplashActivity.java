package sydabex.id.app.co.sydabex.main_activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import io.realm.Realm;
import sydabex.id.app.co.sydabex.MainActivity;
import sydabex.id.app.co.sydabex.MainStoreActivity;
import sydabex.id.app.co.sydabex.modelData.DataUser;

/**
 * Launcher: onboarding on the first run, then the store or the shopper screen by the stored role.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // OnBoardingActivity writes "already" under "name" in the "once" file.
        String once = getSharedPreferences("once", Context.MODE_PRIVATE).getString("name", "");
        Class next;
        if (!once.equals("already")) {
            next = OnBoardingActivity.class;
        } else {
            DataUser dataUser = Realm.getDefaultInstance().where(DataUser.class).findFirst();
            boolean store = dataUser != null && dataUser.getRole() != null && dataUser.getRole().equalsIgnoreCase("Store");
            next = store ? MainStoreActivity.class : MainActivity.class;
        }
        startActivity(new Intent(this, next));
        finish();
    }
}
