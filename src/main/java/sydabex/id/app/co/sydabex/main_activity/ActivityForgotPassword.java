/*
 * Lets a user ask for a password reset. didTapForgot first runs validate, which only checks that
 * the email or username field is not empty, then sends the field text to ForgotPasswordController.
 * The answer comes back through a LoginInterface callback. On success the returned message is
 * shown in a dialog whose OK callback calls onBackPressed. On error the server message is shown,
 * or a fixed text about checking the internet connection when the message is empty. Views and both
 * click handlers are wired by ActivityForgotPassword_ViewBinding when onCreate calls
 * ButterKnife.bind.
 */
package sydabex.id.app.co.sydabex.main_activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageButton;

import butterknife.ButterKnife;

import carbon.widget.Button;
import carbon.widget.EditText;
import carbon.widget.LinearLayout;
import carbon.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import sydabex.id.app.co.sydabex.R;
import sydabex.id.app.co.sydabex.controllerClass.ForgotPasswordController;
import sydabex.id.app.co.sydabex.interfaceHandler.LoginInterface;

/**
 * Holds no state beyond the bound views; each submit builds a new controller.
 */
public class ActivityForgotPassword extends AppCompatActivity {

    // views are bound by ActivityForgotPassword_ViewBinding
    TextView forgotTitle;
    TextView forgotSubtitle;
    EditText fieldEmailUsername;
    LinearLayout boxEmail;
    Button btnSubmit;
    AppCompatImageButton btnNavBack;
    AppBarLayout actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pp_activity_forgot_password);
        // Must follow setContentView, since the binding looks the views up in the inflated layout;
        // fieldEmailUsername is null before it.
        ButterKnife.bind(this);

    }

    /**
     * Bound to btn_nav_back; same effect as the system back button.
     */
    public void didTapBack(){
        this.onBackPressed();
    }

    /**
     * Bound to btn_submit. When validation fails it returns early, leaving the error shown on the
     * field and sending no request.
     */
    public void didTapForgot(){

        if(!validate()){
            return;
        }

        // The activity is passed as both constructor arguments.
        ForgotPasswordController forgotPasswordController = new ForgotPasswordController(this, this);

        // The text is sent untrimmed, so surrounding spaces reach the controller unchanged.
        forgotPasswordController.doForgotPassword(fieldEmailUsername.getText().toString(), new LoginInterface() {
                                                      @Override
                                                      public void onSuccess(String message) {
                                                          // The dialog content is the message returned by the
                                                          // controller.
                                                          MaterialDialog.Builder builder = new MaterialDialog.Builder(ActivityForgotPassword.this)
                                                                  .title("Sydabex")
                                                                  .iconRes(R.drawable.bg_login)
                                                                  .limitIconToDefaultSize()
                                                                  .content(message)
                                                                  .positiveText("OK");
                                                          MaterialDialog dialog = builder
                                                                  .build();

                                                          dialog.show();
                                                          builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                                                              @Override
                                                              public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                                  ActivityForgotPassword.this.onBackPressed();
                                                              }
                                                          });


                                                      }

                                                      @Override
                                                      public void onError(String message) {
                                                          // An empty error message is treated as a connection
                                                          // failure and replaced with the fixed connection
                                                          // text.
                                                          if(message.equalsIgnoreCase("")){
                                                              MaterialDialog.Builder builder = new MaterialDialog.Builder(ActivityForgotPassword.this)
                                                                      .title("Sydabex")
                                                                      .iconRes(R.drawable.bg_login)
                                                                      .limitIconToDefaultSize()
                                                                      .content("Gagal ubah password, cek kondisi internet anda")
                                                                      .positiveText("OK");
                                                              MaterialDialog dialog = builder
                                                                      .build();

                                                              dialog.show();
                                                              builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                                                                  @Override
                                                                  public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                                                  }
                                                              });

                                                          }else{
                                                              // A non-empty message is shown unchanged, and its OK
                                                              // callback does nothing, so the user stays on this
                                                              // screen to retry.
                                                              MaterialDialog.Builder builder = new MaterialDialog.Builder(ActivityForgotPassword.this)
                                                                      .title("Sydabex")
                                                                      .iconRes(R.drawable.bg_login)
                                                                      .limitIconToDefaultSize()
                                                                      .content(message)
                                                                      .positiveText("OK");
                                                              MaterialDialog dialog = builder
                                                                      .build();

                                                              dialog.show();
                                                              builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                                                                  @Override
                                                                  public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                                                  }
                                                              });

                                                          }

                                                      }
                                                  }

        );


    }
    /**
     * Returns false and sets an error on the field when it is empty. Otherwise it clears any
     * earlier error, so an error from a failed attempt disappears on the next valid submit. Only
     * emptiness of the untrimmed text is checked: "  " passes, and the text's format is not
     * examined.
     */
    public boolean validate() {
        boolean valid = true;

        if (fieldEmailUsername.getText().toString().isEmpty()) {


            fieldEmailUsername.setError("Email field is still empty ");
            valid = false;
        } else {
            fieldEmailUsername.setError(null);
        }


        return valid;
    }
}
