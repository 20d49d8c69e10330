/*
 * Both methods show a progress dialog built on the static context and report a fixed success
 * string on 200. On any other status they pass the server's "message" to onError. If a non-200
 * reply's error body cannot be read or has no "message", no callback is called and only the dialog
 * closes. The static context is shared by all instances and must be set by the two-argument
 * constructor before either method runs. A network failure reports "error".
 */
package sydabex.id.app.co.sydabex.controllerClass;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import dmax.dialog.SpotsDialog;

import io.realm.Realm;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import sydabex.id.app.co.sydabex.interfaceHandler.LoginInterface;
import sydabex.id.app.co.sydabex.modelData.DataAccessToken;
import sydabex.id.app.co.sydabex.services.APIService;
import sydabex.id.app.co.sydabex.services.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a device id and a device token to the server, in two variants: without and with the stored
 * access token.
 */
public class DeviceTokenController {
    /**
     * Static, so the value set by the last two-argument constructor is used by every instance.
     */
    public static Context context;
    public static Activity activity;

    /**
     * Leaves the static fields unchanged, so the dialogs below use whatever context was set
     * before.
     */
    public DeviceTokenController(){

    }

    public DeviceTokenController(Context mContext, Activity mActivity){
        this.context = mContext;
        this.activity = mActivity;
    }

    public void doSendDeviceToken(String deviceId,String deviceToken,final LoginInterface loginInterface){
        // Built on the static context, which must be set before this call.
        AlertDialog dialog = new SpotsDialog(this.context,"");
        dialog.show();
        APIService apiService = RetrofitClient.getClient().create(APIService.class);
        // No Authorization header is sent in this variant; only the device id and token go to the
        // server.
        apiService.doSendDeviceToken(deviceId,deviceToken).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only 200 counts as success; any other status, including other 2xx codes, takes
                // the error path.
                if(response.code() == 200){
                    loginInterface.onSuccess("sukses store token FB");
                }else{
                    System.out.println("failed to instruction FCM");
                    JSONObject err;
                    // If the error body cannot be read, the exception is dropped: no callback
                    // runs, and the dialog still closes below.
                    try {
                        err = new JSONObject(response.errorBody().string());
                        System.out.println("j eror "+err);
                        loginInterface.onError(err.getString("message").toString());

                    } catch (Exception e) {

                    }
                }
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

    /**
     * Same as doSendDeviceToken but authorized. It needs a stored DataAccessToken row; without
     * one, reading the token throws after the dialog is already shown.
     */
    public void doSendBearerToken(String deviceId,String deviceToken,final LoginInterface loginInterface){
        AlertDialog dialog = new SpotsDialog(this.context,"");
        dialog.show();
        Realm realm = Realm.getDefaultInstance();
        APIService apiService = RetrofitClient.getClient().create(APIService.class);
        DataAccessToken dataToken = realm.where(DataAccessToken.class).findFirst();
        String accesToken = dataToken.getAccessToken();
        // The Authorization header value, e.g. "Bearer abc".
        String token = "Bearer "+ accesToken;
        System.out.println("get access token device login");
        apiService.doSendAuthorDeviceToken(deviceId,deviceToken,token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Status handling matches the unauthenticated variant, including no callback when
                // the error body is unreadable.
                if(response.code() == 200){
                    loginInterface.onSuccess("sukses store token FB");
                }else{
                    JSONObject err;
                    try {
                        err = new JSONObject(response.errorBody().string());
                        System.out.println("j eror "+err);
                        loginInterface.onError(err.getString("message").toString());

                    } catch (Exception e) {

                    }
                }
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
