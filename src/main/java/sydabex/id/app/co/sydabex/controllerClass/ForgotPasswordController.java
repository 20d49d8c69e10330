/*
 * Requests a password reset for an email without authentication and reports through a
 * LoginInterface. A progress dialog built on the static context shows while the call runs. On 200,
 * the success body's "message" string goes to onSuccess. On any other status, the error body's
 * "message" goes to onError, or "error" when it cannot be read. The static context is set by the
 * two-argument constructor and shared across instances.
 */
package sydabex.id.app.co.sydabex.controllerClass;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import dmax.dialog.SpotsDialog;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import sydabex.id.app.co.sydabex.interfaceHandler.LoginInterface;
import sydabex.id.app.co.sydabex.services.APIService;
import sydabex.id.app.co.sydabex.services.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordController {

    /**
     * Static, so every instance shares the value set by the last two-argument constructor.
     */
    public static Context context;
    public static Activity activity;

    public ForgotPasswordController(){

    }

    public ForgotPasswordController(Context mContext, Activity mActivity){
        this.context = mContext;
        this.activity = mActivity;
    }

    public void doForgotPassword(String email, final LoginInterface loginInterface){
        // Built on the static context, which must be set before this call.
        AlertDialog dialog = new SpotsDialog(this.context,"");
        dialog.show();
        APIService apiService = RetrofitClient.getClient().create(APIService.class);
        apiService.doForgotPassword(email).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Every status reaches a callback: 200 here, and all others in the else branch.
                if(response.code() == 200) {
                    try {
                        // ResponseBody.string reads the whole body and closes it, so the body can
                        // be read only once.
                        String res = response.body().string();
                        JSONObject jsonObject = new JSONObject(res);
                        // "message" must be a JSON string. Any other type makes the cast throw
                        // ClassCastException, which neither catch handles; a missing key throws
                        // JSONException, which reports "error".
                        String name = (String) jsonObject.get("message");
                        loginInterface.onSuccess(name);
                    } catch (IOException e) {
                        e.printStackTrace();
                        loginInterface.onError("error");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        loginInterface.onError("error");
                    }
                }else{
                    JSONObject err;
                    try {
                        // For a 2xx status other than 200, Retrofit's errorBody is null. The
                        // exception this causes is caught below and reports "error".
                        err = new JSONObject(response.errorBody().string());
                        System.out.println("j eror "+err);
                        loginInterface.onError(err.getString("message").toString());

                    } catch (Exception e) {
                        loginInterface.onError("error");
                    }
                }
                // Runs after the callback on every response path.
                dialog.dismiss();
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                System.out.println("nilai respon body error : " + call.toString());
                // A transport failure closes the dialog before onError runs.
                dialog.dismiss();
                loginInterface.onError("error");
            }
        });
    }
}
