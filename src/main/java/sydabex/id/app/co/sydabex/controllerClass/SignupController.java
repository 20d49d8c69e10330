/*
 * Registers a new member by sending name, email, password and its confirmation to the signup
 * endpoint, with a progress dialog shown over the static activity. A 200 status yields a fixed
 * success message. Other statuses forward the error body's "message" text, and transport failures
 * send "error".
 */
package sydabex.id.app.co.sydabex.controllerClass;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import dmax.dialog.SpotsDialog;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import sydabex.id.app.co.sydabex.interfaceHandler.LoginInterface;
import sydabex.id.app.co.sydabex.services.APIService;
import sydabex.id.app.co.sydabex.services.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignupController {

    public static Context context;
    public static Activity activity;

    public SignupController(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }


    public SignupController() {
    }

    /**
     * The two passwords are sent without being compared here, and no field is checked before the
     * request.
     */
    public void doSignUp(String nama, String email, String password, String passwordConfirmation, final LoginInterface loginInterface) {

        AlertDialog dialog = new SpotsDialog(activity, "");
        dialog.show();

        APIService api = RetrofitClient.getClient().create(APIService.class);
        Call<ResponseBody> dosignUp = api.signupregistermember(nama, email, password,passwordConfirmation);
        dosignUp.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {

                    // The response body is not read on success; the fixed message tells the user
                    // registration worked and to check their email.
                    loginInterface.onSuccess("Registrasi berhasil, silahkan cek email anda sekarang");

                } else {
                    JSONObject jObjError = null;
                    try {

                        // e.g. an error body {"message":"Email already used"} reaches onError with
                        // that text.
                        jObjError = new JSONObject(response.errorBody().string());
                        System.out.println("j eror " + jObjError);
                        loginInterface.onError(jObjError.getString("message").toString());

                    } catch (Exception e) {

                    }


                }
                // Closes the dialog after the listener call, for both the success and error
                // branches.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                System.out.println("nilai respon body error : " + call.toString());
                dialog.dismiss();
                loginInterface.onError("error");
            }
        });

    }
}
