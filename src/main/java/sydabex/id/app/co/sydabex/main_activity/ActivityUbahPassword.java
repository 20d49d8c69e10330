/*
 * Password-change screen that binds its fields in onCreate. On each tap the save button runs
 * validate, which checks the current password, a new password and its repeat, and marks every
 * failing field with an error.
 */
package sydabex.id.app.co.sydabex.main_activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import carbon.widget.Button;
import carbon.widget.EditText;
import carbon.widget.LinearLayout;

import sydabex.id.app.co.sydabex.R;

public class ActivityUbahPassword extends AppCompatActivity {

    /**
     * Null until ButterKnife.bind in onCreate, and reset to null by the binding's unbind.
     */
    @BindView(R.id.btn_nav_back) AppCompatImageButton btnNavBack;
    @BindView(R.id.action_bar) AppBarLayout actionBar;

    @BindView(R.id.field_current_password) EditText fieldCurrentPassword;
    @BindView(R.id.field_new_password) EditText fieldNewPassword;
    @BindView(R.id.field_repeat_new_password) EditText fieldRepeatNewPassword;
    @BindView(R.id.box_name) LinearLayout boxName;
    @BindView(R.id.btn_save_password) Button btnSavePassword;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pp_activity_setting_password);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_nav_back)
    public void didTapBack(){
        this.onBackPressed();
    }

    @OnClick(R.id.btn_save_password)
    public void didTapSavePassword(){
        // Every tap reruns all checks, so markers from an earlier tap are replaced or cleared.
        if(!validate()){

        }else{

        }
    }


    /**
     * Every check runs even after one fails, and a later check on the same field replaces or
     * clears an earlier marker.
     */
    public boolean validate() {
        boolean valid = true;

        String current_password = fieldCurrentPassword.getText().toString();
        String new_password = fieldNewPassword.getText().toString();
        String repeat_password = fieldRepeatNewPassword.getText().toString();




        // Validate current password
        if (current_password.isEmpty()) {
            fieldCurrentPassword.setError("Current password field is still empty ");
            valid = false;
        } else {
            fieldCurrentPassword.setError(null);
        }

        // Lengths below three fail: "ab" fails, "abc" passes. An empty value also lands here and
        // ends with this message.
        if(current_password.length() < 3) {
            fieldCurrentPassword.setError("Password must be more 6 characters ");
            valid = false;
        }else{
            fieldCurrentPassword.setError(null);
        }

        // Accepts new passwords of 3 to 16 characters inclusive; 17 characters fail.
        if (new_password.isEmpty() || new_password.length() < 3 || new_password.length() > 16) {
            fieldNewPassword.setError("between 4 and 16 alphanumeric characters");
            valid = false;
        } else {
            fieldNewPassword.setError(null);
        }

        if(repeat_password.isEmpty()) {
            fieldRepeatNewPassword.setError("Repeat password field is empty");
            valid = false;
        }else{
            fieldRepeatNewPassword.setError(null);
        }

        // Comparison heeds case. Two empty fields match and clear the marker set just above,
        // while valid stays false.
        if (!new_password.equals(repeat_password)) {
            fieldRepeatNewPassword.setError("Repeat password is not same with the current field password");
            valid = false;
        } else {
            fieldRepeatNewPassword.setError(null);
        }

        return valid;



    }





}
