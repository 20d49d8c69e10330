/*
 * Drives the account screens under Robolectric against the fresh ShopServer that AppTest starts
 * for each test. The screens covered are password and Facebook login, sign-up, forgot password,
 * the account tab, token refresh and device tokens. Each test builds activities and presses views
 * through tap, which idles the main looper. It then waits for server replies with waitFor or
 * waitForDialog and checks what the app kept in the default Realm, read through stored, and what
 * the server recorded in server.state(). A second login in the same test first drops the stored
 * token through logOut, so it starts logged out.
 */
package sydabex.id.app.co.sydabex;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import apiserver.State;

import carbon.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.FacebookActivity;
import com.google.firebase.iid.FirebaseInstanceId;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import sydabex.id.app.co.sydabex.controllerClass.DeviceTokenController;
import sydabex.id.app.co.sydabex.controllerClass.RefreshTokenController;
import sydabex.id.app.co.sydabex.controllerClass.SyncProfileController;
import sydabex.id.app.co.sydabex.helperPackage.UserHelper;
import sydabex.id.app.co.sydabex.interfaceHandler.LoginInterface;
import sydabex.id.app.co.sydabex.interfaceHandler.SyncProfileInterface;
import sydabex.id.app.co.sydabex.main_activity.ActivityForgotPassword;
import sydabex.id.app.co.sydabex.main_activity.ActivitySettingProfile;
import sydabex.id.app.co.sydabex.main_activity.ActivitySignUp;
import sydabex.id.app.co.sydabex.main_activity.ActivityUbahPassword;
import sydabex.id.app.co.sydabex.main_activity.SplashActivity;
import sydabex.id.app.co.sydabex.modelData.DataAccessToken;
import sydabex.id.app.co.sydabex.modelData.DataUser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customer and store accounts: login, Facebook login, sign-up, forgot password, account tab, tokens. */
public class AccountTest extends AppTest {

    @Test
    public void passwordLoginChecksFieldsStoresProfileSendsDeviceTokenAndRoutesByRole() throws Exception {
        MainActivity main = mainActivity();
        // The Android ID is set before login so that the device token is filed on the server under
        // "<account id>/device-1", the key rebuilt further down.
        Settings.Secure.putString(main.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        View form = loginTab(main);
        EditText email = form.findViewById(R.id.field_email_username);
        EditText password = form.findViewById(R.id.field_password);
        // The dialog count is kept so that a form refused on the device can be shown to open no
        // dialog, meaning no request reached the server.
        int shown = ShadowDialog.getShownDialogs().size();

        // With both fields empty, each one gets an error and nothing is sent.
        tap(form, R.id.btn_login);
        assertNotNull(email.getError());
        assertNotNull(password.getError());
        email.setText("budi@sydabex.test");
        // A valid address clears the email error, but the two-letter password is still refused
        // locally; the unchanged dialog count proves no request went out.
        password.setText("ab");
        tap(form, R.id.btn_login);
        assertNull(email.getError());
        assertNotNull(password.getError());
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        // A wrong password does reach the server; its message is shown and no access token is
        // stored.
        password.setText("salah");
        tap(form, R.id.btn_login);
        waitForDialog("The user credentials were incorrect.");
        assertNull(stored(DataAccessToken.class));

        password.setText("rahasia");
        tap(form, R.id.btn_login);
        // A successful login finishes this MainActivity and starts a new one; the stored profile
        // has role "user" for this customer.
        waitFor(main::isFinishing);
        next(main, MainActivity.class);
        assertEquals("user", stored(DataUser.class).getRole());
        assertEquals("budi@sydabex.test", stored(DataUser.class).getEmail());
        String key = server.state().account("budi@sydabex.test").id + "/device-1";
        // The FCM token is sent after login on its own request, so the test polls until the server
        // holds the same token under the account/device key.
        waitFor(() -> FirebaseInstanceId.getInstance().getToken().equals(server.state().deviceTokens.get(key)));

        // Logging out clears the token so the store account can log in on a fresh MainActivity;
        // its "Store" role routes to MainStoreActivity instead.
        logOut(main);
        MainActivity again = mainActivity();
        form = loginTab(again);
        ((EditText) form.findViewById(R.id.field_email_username)).setText("store1@sydabex.test");
        ((EditText) form.findViewById(R.id.field_password)).setText("rahasia");
        tap(form, R.id.btn_login);
        waitFor(again::isFinishing);
        next(again, MainStoreActivity.class);
        assertEquals("Store", stored(DataUser.class).getRole());
    }

    @Test
    public void facebookLoginOnBothScreensStartsFacebookAndSignsInWithItsToken() {
        MainActivity main = mainActivity();
        // The tap starts FacebookActivity for a result; facebookCancelled checks that and feeds
        // back a cancel.
        tap(loginTab(main), R.id.btn_facebook);
        facebookCancelled(main);
        // syncFacebook is called directly with a token, because no real Facebook login runs; an
        // empty token is refused with the credentials message.
        main.fragmentLogin.syncFacebook("");
        waitForDialog("The user credentials were incorrect");
        main.fragmentLogin.syncFacebook("fb-token-1");
        waitFor(main::isFinishing);
        next(main, MainActivity.class);
        // The server made an account for this token, and its id and name are what the app stored.
        State.Account account = facebookAccount("fb-token-1");
        assertEquals(account.id, (int) stored(DataUser.class).getIdUser());
        assertEquals("Facebook user", stored(DataUser.class).getName());

        logOut(main);
        // The sign-up screen's Facebook button takes the same path and signs into the same account
        // rather than creating another.
        ActivitySignUp signUp = Robolectric.buildActivity(ActivitySignUp.class).setup().get();
        tap(signUp, R.id.btn_facebook);
        facebookCancelled(signUp);
        signUp.syncFacebook("fb-token-1");
        waitFor(signUp::isFinishing);
        next(signUp, MainActivity.class);
        assertEquals(account.id, (int) stored(DataUser.class).getIdUser());
    }

    @Test
    public void signUpChecksTheFormRegistersAndTheNewCustomerCanLogIn() {
        MainActivity main = mainActivity();
        View form = loginTab(main);
        tap(form, R.id.btn_sign_up_test);
        ActivitySignUp signUp = next(main, ActivitySignUp.class);
        // The account count lets the duplicate-email step prove that no account was added.
        int accounts = server.state().accounts.size();
        int shown = ShadowDialog.getShownDialogs().size();

        // fill writes the name into the field with id field_phone_number, and the server later
        // records that text as the account name; here all four fields are flagged, including the
        // repeat field, which holds text.
        fill(signUp, "", "", "", "rahasia");
        tap(signUp, R.id.btn_sign_up);
        for (int id : new int[]{R.id.field_email_username, R.id.field_phone_number, R.id.field_password, R.id.field_repeat_password}) {
            assertNotNull(((EditText) signUp.findViewById(id)).getError());
        }
        // With the incomplete address sari@sydabex, only the email field is refused, and the
        // unchanged dialog count shows nothing was sent.
        fill(signUp, "sari@sydabex", "Sari Dewi", "rahasia", "rahasia");
        tap(signUp, R.id.btn_sign_up);
        assertNotNull(((EditText) signUp.findViewById(R.id.field_email_username)).getError());
        assertNull(((EditText) signUp.findViewById(R.id.field_phone_number)).getError());
        assertNull(((EditText) signUp.findViewById(R.id.field_repeat_password)).getError());
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        // An address that already has an account is refused by the server, and the account count
        // stays the same.
        fill(signUp, "budi@sydabex.test", "Sari Dewi", "rahasia", "rahasia");
        tap(signUp, R.id.btn_sign_up);
        waitForDialog("Email sudah terdaftar");
        assertEquals(accounts, server.state().accounts.size());

        fill(signUp, "sari@sydabex.test", "Sari Dewi", "rahasia", "rahasia");
        tap(signUp, R.id.btn_sign_up);
        MaterialDialog done = (MaterialDialog) waitForDialog("Registrasi berhasil, silahkan cek email anda");
        // Pressing OK on the success dialog finishes the sign-up screen.
        done.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(signUp.isFinishing());
        assertEquals("Sari Dewi", server.state().account("sari@sydabex.test").name);

        ((EditText) form.findViewById(R.id.field_email_username)).setText("sari@sydabex.test");
        ((EditText) form.findViewById(R.id.field_password)).setText("rahasia");
        tap(form, R.id.btn_login);
        waitFor(main::isFinishing);
        next(main, MainActivity.class);
        assertEquals("Sari Dewi", stored(DataUser.class).getName());
    }

    @Test
    public void forgotPasswordRefusesAnEmptyFieldAndShowsTheServersMessage() {
        MainActivity main = mainActivity();
        tap(loginTab(main), R.id.btn_forgot);
        ActivityForgotPassword forgot = next(main, ActivityForgotPassword.class);
        EditText field = forgot.findViewById(R.id.field_email_username);
        // The dialog count lets the empty-field step prove that no request was sent.
        int shown = ShadowDialog.getShownDialogs().size();

        tap(forgot, R.id.btn_submit);
        assertNotNull(field.getError());
        assertEquals(shown, ShadowDialog.getShownDialogs().size());

        // An unknown address gets the server's refusal, while a known one gets a message naming
        // the address, and its OK finishes the screen.
        field.setText("nobody@sydabex.test");
        tap(forgot, R.id.btn_submit);
        waitForDialog("Email tidak terdaftar");

        field.setText("budi@sydabex.test");
        tap(forgot, R.id.btn_submit);
        MaterialDialog sent = (MaterialDialog) waitForDialog("telah dikirim ke budi@sydabex.test");
        sent.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(forgot.isFinishing());
    }

    @Test
    public void accountTabShowsTheCustomerOpensSettingsAndLogsOut() {
        // A fresh account is registered and then logged in through AppTest.login, so the tab must
        // show exactly its name and email.
        ActivitySignUp signUp = Robolectric.buildActivity(ActivitySignUp.class).setup().get();
        fill(signUp, "rina@sydabex.test", "Rina Sari", "rahasia", "rahasia");
        tap(signUp, R.id.btn_sign_up);
        waitForDialog("Registrasi berhasil");
        login(signUp, "rina@sydabex.test");

        MainActivity main = mainActivity();
        tap(main, R.id.btn_tab_user);
        shadowOf(Looper.getMainLooper()).idle();
        View tab = main.fragmentAccount.getView();
        assertEquals("Rina Sari", ((TextView) tab.findViewById(R.id.account_name)).getText().toString());
        assertEquals("rina@sydabex.test", ((TextView) tab.findViewById(R.id.account_email)).getText().toString());

        // Each button starts its activity; next takes the started intents in order, so each check
        // sees only its own button's launch.
        tap(tab, R.id.btn_setting_profile);
        next(main, ActivitySettingProfile.class);
        tap(tab, R.id.btn_change_password);
        next(main, ActivityUbahPassword.class);
        // Logout starts SplashActivity, finishes MainActivity and removes both the stored profile
        // and the token from Realm.
        tap(tab, R.id.btn_logout);
        next(main, SplashActivity.class);
        assertTrue(main.isFinishing());
        assertNull(stored(DataUser.class));
        assertNull(stored(DataAccessToken.class));
    }

    @Test
    public void refreshTokenRenewsThePairAndAnonymousDeviceTokenIsKept() throws Exception {
        MainActivity main = mainActivity();
        login(main, "store1@sydabex.test");
        String oldAccess = stored(DataAccessToken.class).getAccessToken();
        String oldRefresh = stored(DataAccessToken.class).getRefreshToken();

        // A one-element array lets the callback pass its result out of the anonymous class; record
        // prefixes it with "ok:" or "error:".
        String[] result = new String[1];
        // On success the controller reports the new access token as its message, and both stored
        // tokens are replaced.
        new RefreshTokenController(main, main).doRefreshToken(oldRefresh, record(result));
        waitFor(() -> result[0] != null);
        String access = stored(DataAccessToken.class).getAccessToken();
        assertEquals("ok:" + access, result[0]);
        assertNotEquals(oldAccess, access);
        assertNotEquals(oldRefresh, stored(DataAccessToken.class).getRefreshToken());
        boolean[] synced = {false};
        // A profile sync after the refresh must still succeed with the renewed tokens stored.
        new SyncProfileController(main, main).doSyncProfile(new SyncProfileInterface() {
            @Override
            public void onSuccess(String message) {
                synced[0] = true;
            }

            @Override
            public void onError(String message) {
            }
        });
        waitFor(() -> synced[0]);

        result[0] = null;
        // The old refresh token, already spent, is refused with the message "error".
        new RefreshTokenController(main, main).doRefreshToken(oldRefresh, record(result));
        waitFor(() -> result[0] != null);
        assertEquals("error:error", result[0]);

        result[0] = null;
        // The device token is filed under the bare device id given, with no account prefix.
        new DeviceTokenController(main, main).doSendDeviceToken("device-9", "fcm-9", record(result));
        waitFor(() -> result[0] != null);
        assertEquals("ok:sukses store token FB", result[0]);
        assertEquals("fcm-9", server.state().deviceTokens.get("device-9"));
    }

    /** MainActivity as launched, without its pending location-permission request. */
    private static MainActivity mainActivity() {
        // Launch-time activity starts are cleared, so next() and getNextStartedActivity see only
        // what the test itself starts.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** Taps a view, then lets the main looper run (ButterKnife ignores taps until it has). */
    private static void tap(Object root, int id) {
        // The root may be an activity or a view, so one helper serves screens and fragment views
        // alike.
        View view = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the account tab of a logged-out MainActivity and returns the login form. */
    private View loginTab(MainActivity main) {
        tap(main, R.id.btn_tab_user);
        shadowOf(Looper.getMainLooper()).idle();
        return main.fragmentLogin.getView();
    }

    /**
     * The second value goes into the field with id field_phone_number.
     */
    private void fill(Activity signUp, String email, String name, String password, String repeat) {
        ((EditText) signUp.findViewById(R.id.field_email_username)).setText(email);
        ((EditText) signUp.findViewById(R.id.field_phone_number)).setText(name);
        ((EditText) signUp.findViewById(R.id.field_password)).setText(password);
        ((EditText) signUp.findViewById(R.id.field_repeat_password)).setText(repeat);
    }

    /** Facebook's login activity was started for a result; cancelling it reaches the screen's callback. */
    private void facebookCancelled(Activity activity) {
        // The cancel callback's only visible effect is printing "cancel login", so System.out is
        // captured while the result is delivered.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(FacebookActivity.class.getName(), started.intent.getComponent().getClassName());
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        } finally {
            // Restored in finally so that later output is not swallowed if receiveResult throws.
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("cancel login"));
    }

    private State.Account facebookAccount(String token) {
        // Finds the account the server made for a Facebook token, and fails the test if there is
        // none.
        for (State.Account a : server.state().accounts) {
            if (token.equals(a.facebookToken)) {
                return a;
            }
        }
        throw new AssertionError("no account for " + token);
    }

    private void logOut(Activity activity) {
        new UserHelper(activity).removeAcessToken();
    }

    private static <T extends io.realm.RealmObject> T stored(Class<T> type) {
        // Returns null when nothing of the type is stored, which the logout and failed-login
        // checks rely on.
        return Realm.getDefaultInstance().where(type).findFirst();
    }

    private static LoginInterface record(String[] box) {
        return new LoginInterface() {
            @Override
            public void onSuccess(String message) {
                box[0] = "ok:" + message;
            }

            @Override
            public void onError(String message) {
                box[0] = "error:" + message;
            }
        };
    }
}
