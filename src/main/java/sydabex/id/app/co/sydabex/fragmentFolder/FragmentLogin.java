/*
 * Shows the login screen and drives two sign-in paths that end the same way. An email/password tap
 * is checked by validate and then passed to LoginController. A Facebook tap runs the Facebook SDK
 * login, fetches the user's Graph profile, and hands the access token to LoginController through
 * syncFacebook. On success, either path runs SyncProfileController, reads the first DataUser from
 * Realm, and opens MainStoreActivity when its role is "Store" (any case) or MainActivity
 * otherwise, then finishes the host activity. Only the email path also registers the Firebase
 * token and device id with DeviceTokenController.
 */
package sydabex.id.app.co.sydabex.fragmentFolder;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import carbon.widget.Button;
import carbon.widget.EditText;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.firebase.iid.FirebaseInstanceId;

import io.realm.Realm;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

import sydabex.id.app.co.sydabex.MainActivity;
import sydabex.id.app.co.sydabex.MainStoreActivity;
import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.controllerClass.DeviceTokenController;
import sydabex.id.app.co.sydabex.controllerClass.LoginController;
import sydabex.id.app.co.sydabex.controllerClass.SyncProfileController;
import sydabex.id.app.co.sydabex.interfaceHandler.LoginInterface;
import sydabex.id.app.co.sydabex.interfaceHandler.SyncProfileInterface;
import sydabex.id.app.co.sydabex.main_activity.ActivityForgotPassword;
import sydabex.id.app.co.sydabex.main_activity.ActivitySignUp;
import sydabex.id.app.co.sydabex.modelData.DataUser;
import sydabex.id.app.co.sydabex.utitlity.MessageDialogUtility;

/**
 * A simple {@link Fragment} subclass.
 * Activities that create an instance of this fragment must
 * implement the {@link FragmentLogin.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link FragmentLogin#newInstance} factory method to
 * create an instance of this fragment.
 */
public class FragmentLogin extends Fragment {

    /**
     * Each bound view is valid only between ButterKnife.bind in onCreateView and unbind in
     * onDestroyView; outside that window these fields are null.
     */
    @BindView(R.id.login_title)
    TextView loginTitle;
    @BindView(R.id.field_email_username)
    EditText fieldEmailUsername;
    @BindView(R.id.box_email)
    LinearLayout boxEmail;
    @BindView(R.id.field_password)
    EditText fieldPassword;
    @BindView(R.id.box_password)
    LinearLayout boxPassword;
    @BindView(R.id.btn_forgot)
    Button btnForgot;
    @BindView(R.id.btn_sign_up_test)
    Button btnSignUpTest;
    @BindView(R.id.btn_facebook)
    Button btnFacebook;
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it, so onCreateView must
     * have run first.
     */
    Unbinder unbinder;
    /**
     * Bundle keys shared by newInstance and onCreate; both must use the same strings for the
     * values to round-trip.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;

    /**
     * The framework recreates fragments through this no-argument constructor, which is why values
     * travel in the arguments Bundle instead of constructor parameters.
     */
    public FragmentLogin() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragmentLogin.
     */
    public static FragmentLogin newInstance(String param1, String param2) {
        FragmentLogin fragment = new FragmentLogin();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Arguments survive the fragment being recreated, unlike plain fields, so onCreate reads
        // them back from here.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with the plain constructor instead of
        // newInstance; both fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.pp_fragment_login, container, false);
        // Binding must follow inflation because the binder looks up each @BindView id in this
        // view; it also attaches the @OnClick handlers.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @OnClick(R.id.btn_facebook)
    public void didTapLoginFB() {
        doLoginFB();
    }

    @OnClick(R.id.btn_login)
    public void didTapLogin() {
        // validate marks every failing field before returning, so an invalid form shows all its
        // errors at once and sends no request.
        if (!validate()) {
            return;
        }
        doLogin();
    }

    @OnClick(R.id.btn_forgot)
    public void didTapForgot() {
        Intent intent = new Intent(getContext(), ActivityForgotPassword.class);
        // Starts the screen on top without finishing the host, so pressing back returns to this
        // login form.
        getContext().startActivity(intent);
    }

    @OnClick(R.id.btn_sign_up_test)
    public void didTapSignup() {
        Intent intent = new Intent(getContext(), ActivitySignUp.class);
        getContext().startActivity(intent);
    }


    /**
     * Sends the raw field text untrimmed. The nested callbacks run in the order login, profile
     * sync, then routing, and each stage starts only after the previous one reports success.
     */
    public void doLogin() {

        LoginController loginController = new LoginController(getContext(), getActivity());
        loginController.doLogin(fieldEmailUsername.getText().toString(), fieldPassword.getText().toString(), new LoginInterface() {
            @Override
            public void onSuccess(String messsage) {
                //sync userData
                SyncProfileController syncProfileController = new SyncProfileController(getContext(), getActivity());
                syncProfileController.doSyncProfile(new SyncProfileInterface() {
                    @Override
                    public void onSuccess(String messe) {

                        // The role of the first DataUser in the default Realm picks the
                        // destination: for example, "STORE" or "store" both match
                        // equalsIgnoreCase("Store") and open MainStoreActivity, while any other
                        // role opens MainActivity.
                        DataUser dataUser = Realm.getDefaultInstance().where(DataUser.class).findFirst();
                        System.out.println("data user role " + dataUser.getRole());

                        // The token upload is started before routing and its outcome only reaches
                        // the console, so navigation never waits on it.
                        doSendDeviceToken();

                        if(dataUser.getRole().equalsIgnoreCase("Store")){
                            Intent mainStoreActivity = new Intent(getContext(), MainStoreActivity.class);
                            startActivity(mainStoreActivity);
                            // Finishing the host activity removes the login screen from the back
                            // stack, so back does not return here after sign-in.
                            getActivity().finish();
                        }else {
                            Intent mainActivity = new Intent(getContext(), MainActivity.class);
                            startActivity(mainActivity);
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(String mess) {
                        // A failed profile sync is shown in a confirm dialog and leaves the user
                        // on the form to try again.
                        new MessageDialogUtility(mess, "Sydabex information", getContext(), getActivity(), null, false).showConfirmMessageDialog();
                    }
                });
            }

            @Override
            public void onError(String message) {
                // A failed login is reported the same way, and no profile sync starts.
                new MessageDialogUtility(message, "Sydabex information", getContext(), getActivity(), null, false).showConfirmMessageDialog();
            }
        });
    }

    /**
     * Pairs the Firebase instance token with the device's ANDROID_ID setting and posts both
     * through DeviceTokenController; success and failure are only printed.
     */
    public void doSendDeviceToken() {

        System.out.println("get toke firebase");
        String deviceToken = FirebaseInstanceId.getInstance().getToken();

        // Needs the fragment still attached, since the content resolver comes from the host
        // activity.
        String deviceId = Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        System.out.println("android id : " + deviceId);

        DeviceTokenController deviceTokenController = new DeviceTokenController(getContext(), getActivity());
        // LoginInterface is reused here only for its onSuccess/onError string callbacks.
        deviceTokenController.doSendBearerToken(deviceId, deviceToken, new LoginInterface() {

            @Override
            public void onSuccess(String message) {
                System.out.println("hasil device tokennya firebase " + message);

            }

            @Override
            public void onError(String message) {
                System.out.println("erorr store token FB " + message);
            }
        });
    }

    /**
     * Both fields are checked on every call, so an error mark set earlier is cleared with
     * setError(null) once the field becomes valid.
     */
    public boolean validate() {

        boolean valid = true;

        String email = fieldEmailUsername.getText().toString();
        String password = fieldPassword.getText().toString();

        if (email.isEmpty()) {
            fieldEmailUsername.setError("Email field is still empty ");
            valid = false;
        } else {
            fieldEmailUsername.setError(null);
        }

        // Only length is checked, and 3 to 16 characters pass: for example, length 2 or 17 fails
        // while length 3 or 16 passes. The content of the password is not inspected.
        if (password.isEmpty() || password.length() < 3 || password.length() > 16) {
            fieldPassword.setError("between 4 and 16 alphanumeric characters");
            valid = false;
        } else {
            fieldPassword.setError(null);
        }

        return valid;


    }

    /**
     * Does nothing while mListener is null.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops view references and click listeners so the fragment holds no views after its
        // layout is gone; a second unbind on the same handle throws.
        unbinder.unbind();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    //facebook login
    private CallbackManager mCallbackManager;
    /**
     * Read permissions requested from Facebook on every login attempt.
     */
    List<String> permissionNeeds = Arrays.asList("user_photos", "email", "user_birthday", "user_friends");

    /**
     * Builds a fresh CallbackManager on each tap and registers the callback on it. The SDK's
     * result reaches that manager only through onActivityResult, so the manager must be stored in
     * the field before the Facebook screen returns.
     */
    public void doLoginFB() {
        System.out.println("login by facebook");
        FacebookSdk.sdkInitialize(getContext());

        mCallbackManager = CallbackManager.Factory.create();
        // Registering the callback after starting login still works, because the result arrives
        // later through onActivityResult on the main thread.
        LoginManager.getInstance().logInWithReadPermissions(this, permissionNeeds);

        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(final LoginResult loginResults) {

                System.out.println("berhasil");
                // On success, a Graph "me" request asks for the listed profile fields. Its reply
                // is only printed; the access token, not the profile, is what goes to the backend.
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResults.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(
                                    JSONObject object,
                                    GraphResponse response) {

                                System.out.println("nilai object " + object);
                                System.out.println("token received");
                                System.out.println("nilai s " + response);

                                syncFacebook(loginResults.getAccessToken().getToken());
                            }

                        });
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,name,email,gender, birthday");
                request.setParameters(parameters);
                // executeAsync returns at once and calls onCompleted later, so syncFacebook starts
                // only after the Graph reply arrives.
                request.executeAsync();

            }

            @Override
            public void onCancel()

            {
                // Cancel and error only print, so the user stays on the form with no message
                // shown.
                System.out.println("cancel login");
            }


            @Override
            public void onError(FacebookException exception) {
                System.out.println("error login");
            }
        });
    }

    /**
     * Facebook's login screen answers here; the CallbackManager hands the result to the callback.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mCallbackManager stays null until the first Facebook tap; until then, results go only to
        // the superclass.
        if (mCallbackManager != null) {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Exchanges the Facebook access token with the backend, then repeats the same profile sync and
     * role routing as doLogin, without sending the device token. Failures at either stage show
     * nothing to the user.
     */
    public void syncFacebook(String token) {

        LoginController loginController = new LoginController(getContext(), getActivity());
        loginController.doLoginFacebook(token, new LoginInterface() {
            @Override
            public void onSuccess(String message) {
                //sync userData

                SyncProfileController syncProfileController = new SyncProfileController(getContext(), getActivity());
                syncProfileController.doSyncProfile(new SyncProfileInterface() {
                    @Override
                    public void onSuccess(String messe) {

                        DataUser dataUser = Realm.getDefaultInstance().where(DataUser.class).findFirst();
                        System.out.println("data user role " + dataUser.getRole());

                        // Same case-insensitive "Store" check as in doLogin; any other role opens
                        // MainActivity.
                        if(dataUser.getRole().equalsIgnoreCase("Store")){
                            Intent mainStoreActivity = new Intent(getContext(), MainStoreActivity.class);
                            startActivity(mainStoreActivity);
                            getActivity().finish();
                        }else {
                            Intent mainActivity = new Intent(getContext(), MainActivity.class);
                            startActivity(mainActivity);
                            getActivity().finish();
                        }


                    }

                    @Override
                    public void onError(String mess) {

                    }
                });

            }

            @Override
            public void onError(String message) {

            }
        });
    }

}
