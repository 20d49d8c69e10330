/*
 * Sign-up screen with two paths. The form path runs validate, which marks each failing field, and
 * only if every check passes hands phone, email and both passwords to SignupController; its answer
 * comes back through a LoginInterface callback and is shown in a dialog. The Facebook path starts
 * in doLoginFB, gets its result through onActivityResult and mCallbackManager, fetches the profile
 * with a Graph request, then has syncFacebook sign in with the token, sync the profile and open a
 * home screen chosen by the stored user's role. mCallbackManager is the only state the Facebook
 * steps share, and it stays null until doLoginFB runs.
 */
package sydabex.id.app.co.sydabex.main_activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.util.Patterns;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import carbon.widget.Button;
import carbon.widget.ConstraintLayout;
import carbon.widget.EditText;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import io.realm.Realm;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import sydabex.id.app.co.sydabex.MainActivity;
import sydabex.id.app.co.sydabex.MainStoreActivity;
import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.controllerClass.LoginController;
import sydabex.id.app.co.sydabex.controllerClass.SignupController;
import sydabex.id.app.co.sydabex.controllerClass.SyncProfileController;
import sydabex.id.app.co.sydabex.interfaceHandler.LoginInterface;
import sydabex.id.app.co.sydabex.interfaceHandler.SyncProfileInterface;
import sydabex.id.app.co.sydabex.modelData.DataUser;

public class ActivitySignUp extends AppCompatActivity {

    @BindView(R.id.btn_nav_back) AppCompatImageButton btnNavBack;
    @BindView(R.id.action_bar) AppBarLayout actionBar;
    @BindView(R.id.login_title) TextView loginTitle;
    @BindView(R.id.field_email_username) EditText fieldEmailUsername;
    @BindView(R.id.box_email) LinearLayout boxEmail;
    @BindView(R.id.field_phone_number) EditText fieldPhoneNumber;
    @BindView(R.id.box_phone_number) LinearLayout boxPhoneNumber;
    @BindView(R.id.field_password) EditText fieldPassword;
    @BindView(R.id.box_password) LinearLayout boxPassword;
    @BindView(R.id.field_repeat_password) EditText fieldRepeatPassword;
    @BindView(R.id.box_repeat_password) LinearLayout boxRepeatPassword;
    @BindView(R.id.scrim) AppCompatImageView scrim;
    @BindView(R.id.btn_goto_login) Button btnGotoLogin;
    @BindView(R.id.btn_goto_signup_store) Button btnGotoSignupStore;
    @BindView(R.id.btn_facebook) Button btnFacebook;
    @BindView(R.id.btn_sign_up) Button btnSignUp;

    @BindView(R.id.scrim_box) ConstraintLayout scrimBox;

    /**
     * Made anew on every doLoginFB call and null before the first one, so onActivityResult
     * forwards results only after a Facebook login has started.
     */
    private CallbackManager mCallbackManager;

    /**
     * Read permissions asked of Facebook on each login; the Graph request later asks for its own
     * list of profile fields.
     */
    List<String> permissionNeeds = Arrays.asList("user_photos", "email", "user_birthday", "user_friends");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pp_activity_signup);
        // Must follow setContentView, because binding looks up each annotated id in the layout
        // just inflated, and a required id that is absent throws here.
        ButterKnife.bind(this);
    }


    @OnClick(R.id.btn_nav_back)
    public void didTapBack(){
        this.onBackPressed();
    }

    @OnClick(R.id.btn_goto_login)
    public void didTapLogin(){
        // Leaves the screen the same way as the back button does.
        this.onBackPressed();
    }

    @OnClick(R.id.btn_facebook)
    public void didTapLoginFB(){
        doLoginFB();
    }

    @OnClick(R.id.btn_sign_up)
    public void didTapSubmit(){

        // Nothing more is shown on failure here, because validate has already put an error marker
        // on each failing field.
        if(!validate()){

        }else{

            // Arguments go in the order phone, email, password, repeated password; the result
            // arrives later through one of the two callbacks below.
            new SignupController(this, this).doSignUp(fieldPhoneNumber.getText().toString(), fieldEmailUsername.getText().toString(), fieldPassword.getText().toString(), fieldRepeatPassword.getText().toString(), new LoginInterface() {
                @Override
                public void onSuccess(String response) {
                    // On success the response text from the controller becomes the dialog body.
                    final MaterialDialog.Builder builder = new MaterialDialog.Builder(ActivitySignUp.this)
                            .title("Sydabex")
                            .iconRes(R.drawable.bg_login)
                            .limitIconToDefaultSize()
                            .content(response)
                            .positiveText("OK");
                    MaterialDialog dialog = builder.build();
                    dialog.show();
                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            onBackPressed();
                        }
                    });
                }

                @Override
                public void onError(String message) {
                    // An empty message is replaced by a fixed text; any other message is shown as
                    // it stands.
                    if(message.equalsIgnoreCase("")){
                        final MaterialDialog.Builder builder = new MaterialDialog.Builder(ActivitySignUp.this)
                                .title("Sydabex")
                                .iconRes(R.drawable.bg_login)
                                .limitIconToDefaultSize()
                                .content("Gagal ubah password, cek kondisi internet anda")
                                .positiveText("OK");
                        MaterialDialog dialog = builder.build();
                        dialog.show();
                        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        });

                    }else{
                        final MaterialDialog.Builder builder = new MaterialDialog.Builder(ActivitySignUp.this)
                                .title("Sydabex")
                                .iconRes(R.drawable.bg_login)
                                .limitIconToDefaultSize()
                                .content(message)
                                .positiveText("OK");
                        MaterialDialog dialog = builder.build();
                        dialog.show();
                        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        });

                    }
                }
            });

        }

    }


    /**
     * Runs every check even after one fails, so one tap marks all bad fields at once. A later
     * check on the same field replaces or clears an earlier marker. For example, phone "12" passes
     * the empty check, which clears the marker, then fails the length check, which sets it again.
     */
    public boolean validate() {
        boolean valid = true;

        String email = fieldEmailUsername.getText().toString();
        String phone_number = fieldPhoneNumber.getText().toString();
        String password = fieldPassword.getText().toString();
        String repeat_password = fieldRepeatPassword.getText().toString();


        if (email.isEmpty()) {
            fieldEmailUsername.setError("Email field is still empty ");
            valid = false;
        } else {
            fieldEmailUsername.setError(null);
        }

        // Also runs for an empty email, so an empty field ends with the format message rather than
        // the empty-field one.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches())
        {
            fieldEmailUsername.setError("enter a valid email address");
            valid = false;
        } else {
            fieldEmailUsername.setError(null);
        }

        if (phone_number.isEmpty()) {
            fieldPhoneNumber.setError("Name field is still empty ");
            valid = false;
        } else {
            fieldPhoneNumber.setError(null);
        }

        // Only lengths of three or more pass: "12" fails, "123" passes.
        if(phone_number.length() < 3) {
            fieldPhoneNumber.setError("Name must be more 9 characters ");
            valid = false;
        }else{
            fieldPhoneNumber.setError(null);
        }

        // Accepts lengths 3 to 16 inclusive: "abc" passes, a 17-character password fails. The
        // isEmpty test is already covered by the length test.
        if (password.isEmpty() || password.length() < 3 || password.length() > 16) {
            fieldPassword.setError("between 4 and 16 alphanumeric characters");
            valid = false;
        } else {
            fieldPassword.setError(null);
        }

        if(repeat_password.isEmpty()) {
            fieldRepeatPassword.setError("Repeat password field is empty");
            valid = false;
        }else{
            fieldRepeatPassword.setError(null);
        }

        // The comparison heeds case, so "Abc" and "abc" differ. Two empty fields
        // match, which clears the marker set above while valid stays false.
        if (!password.equals(repeat_password)) {
            fieldRepeatPassword.setError("Repeat password is not same with the current field password");
            valid = false;
        } else {
            fieldRepeatPassword.setError(null);
        }

        return valid;

    }

    /**
     * Facebook's login screen answers here; the CallbackManager hands the result to the callback.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result can reach this activity before any Facebook login has started, when
        // mCallbackManager is still null.
        if (mCallbackManager != null) {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Initializes the SDK, makes a fresh CallbackManager and starts the login. The callback can be
     * registered just after the start because the login result comes back later, through
     * onActivityResult.
     */
    public void doLoginFB(){
        System.out.println("login by facebook");
        FacebookSdk.sdkInitialize(this);

        mCallbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().logInWithReadPermissions(this, permissionNeeds);

        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResults) {
                System.out.println("berhasil");
                // The Graph request runs asynchronously. Its callback only prints the fetched
                // object and then passes the access token string, not the fields, on to
                // syncFacebook.
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResults.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject object, GraphResponse s) {

                                System.out.println("nilai object " + object);

                                System.out.println("nilai s " + s);

                                syncFacebook(loginResults.getAccessToken().getToken());

                            }
                        });
                Bundle parameters = new Bundle();
                // The requested profile fields are sent as one comma-separated string.
                parameters.putString("fields", "id,name,email,gender, birthday");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                // Cancel and error only print to standard output, and the screen stays as it was.
                System.out.println("cancel login");
            }

            @Override
            public void onError(FacebookException exception) {
                System.out.println("error login");
            }
        });
    }

    /**
     * Chains two calls. LoginController signs in with the Facebook token, and only on its success
     * does SyncProfileController sync the profile. After that, the first DataUser in the default
     * Realm decides the next screen.
     */
    public void syncFacebook(String token){
        new LoginController(this, this).doLoginFacebook(token, new LoginInterface() {
            @Override
            public void onSuccess(String response) {
                new SyncProfileController(ActivitySignUp.this, ActivitySignUp.this).doSyncProfile(new SyncProfileInterface() {
                    @Override
                    public void onSuccess(String message) {
                        Realm realm = Realm.getDefaultInstance();
                        DataUser user = realm.where(DataUser.class).findFirst();

                        System.out.println("data user role " + user.getRole());


                        // The role is compared ignoring case, so "store" or "STORE" opens
                        // MainStoreActivity and any other role opens MainActivity. In both cases
                        // finish removes this screen, so back does not return to sign-up.
                        if(user.getRole().equalsIgnoreCase("Store")){
                            Intent intent = new Intent(ActivitySignUp.this, MainStoreActivity.class);
                            startActivity(intent);

                            finish();

                        }else{
                            Intent intent = new Intent(ActivitySignUp.this, MainActivity.class);
                            startActivity(intent);

                            finish();
                        }

                    }

                    @Override
                    public void onError(String s) {

                    }
                });

            }

            @Override
            public void onError(String s) {

            }
        });
    }



}
