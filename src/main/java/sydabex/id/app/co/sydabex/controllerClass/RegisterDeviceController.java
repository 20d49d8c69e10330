/*
 * Registers a device with the backend from a RegisterData record and stores the token set the
 * server returns, through the same UserHelper path as login. It shows a loading dialog on the
 * static activity and asynchronously posts the client credentials plus the record's device id,
 * email, phone, name and getFcmtoken value. On a 200 reply it turns access_token, expires_in and
 * refresh_token into a DataAccessToken. The caller's LoginInterface gets the access token once
 * storage succeeds, the server's message on a 401, and fixed text on a 400, a 500, or a read or
 * parse error. The static context and activity must be set through the two-argument constructor
 * first.
 */
package sydabex.id.app.co.sydabex.controllerClass;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import dmax.dialog.SpotsDialog;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import sydabex.id.app.co.sydabex.helperPackage.UserHelper;
import sydabex.id.app.co.sydabex.interfaceHandler.HandlerInterface;
import sydabex.id.app.co.sydabex.interfaceHandler.LoginInterface;
import sydabex.id.app.co.sydabex.modelData.DataAccessToken;
import sydabex.id.app.co.sydabex.modelData.RegisterData;
import sydabex.id.app.co.sydabex.services.APIService;
import sydabex.id.app.co.sydabex.services.RetrofitClient;
import sydabex.id.app.co.sydabex.utitlity.ConvertorUtility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterDeviceController {

    public static Context context;
    public static Activity activity;

    public RegisterDeviceController() {
    }

    public RegisterDeviceController(Context mContext, Activity mActivity) {
        this.context = mContext;
        this.activity = mActivity;
    }

    /**
     * No stored token is needed; the request carries client credentials and the registration
     * fields instead.
     */
    public void doRegisterDeviceToTransaction(RegisterData dataRegisterDevice, final LoginInterface loginInterface) {

        String clientId = "2";
        String clientSecret = "YOUR_CLIENT_SECRET";


        AlertDialog dialog = new SpotsDialog(activity, "Loading");
        dialog.show();
        // The arguments go in this order: client id, client secret, device id, email, phone, name,
        // then getFcmtoken; the order must match postRegisterData's parameters.
        final Call<ResponseBody> loginUser = RetrofitClient.getClient().create(APIService.class).postRegisterData(clientId, clientSecret, dataRegisterDevice.getDevice_id()
                , dataRegisterDevice.getEmail()
                , dataRegisterDevice.getPhone(), dataRegisterDevice.getName(), dataRegisterDevice.getFcmtoken());
        loginUser.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                switch (response.code()) {
                    case 200:
                        try {
                            String responseData = response.body().string();
                            try {
                                // The reply is flattened into a string map, just as for login.
                                HashMap<String, String> map = ConvertorUtility.convertData(responseData);
                                // Uses the static context, so the constructor must have run.
                                UserHelper userHelper = new UserHelper(context);
                                DataAccessToken dataAccessToken = new DataAccessToken();
                                dataAccessToken.setAccessToken(map.get("access_token"));
                                // Parses the text value, e.g. "3600" becomes 3600.
                                dataAccessToken.setExpiresIn(Integer.parseInt(map.get("expires_in")));
                                dataAccessToken.setRefreshToken(map.get("refresh_token"));

                                userHelper.inserLocalToken(dataAccessToken, new HandlerInterface() {
                                    @Override
                                    public void onSuccess(String result) {
                                        // The caller receives the access token once the store
                                        // succeeds.
                                        loginInterface.onSuccess(map.get("access_token").toString());
                                    }

                                    @Override
                                    public void onError(String messageError) {
                                        // The store's own message is replaced by "failed".
                                        loginInterface.onError("failed");
                                    }
                                });


                            } catch (JSONException e) {
                                e.printStackTrace();
                                loginInterface.onError("error");
                            }


                        } catch (IOException e) {
                            e.printStackTrace();
                            loginInterface.onError("error");
                        }
                        break;
                    case 400:
                        loginInterface.onError("error");
                        break;
                    case 401:
                        try {
                            // On a 401 the error body's message field is forwarded, so the caller
                            // sees the server's explanation.
                            JSONObject jo = new JSONObject(response.errorBody().string());
                            System.out.println("j eror " + jo);
                            loginInterface.onError(jo.getString("message").toString());
                        } catch (Exception e) {
                        }
                        break;
                    case 500:
                        loginInterface.onError("error");
                        break;
                }
                // Closes the dialog after any status.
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
