/*
 * Exchanges a refresh token for a new token set and saves it locally through the same UserHelper
 * path used after login. doRefreshToken shows an "Initialize" dialog on the static activity and
 * posts the client id, client secret and refresh token asynchronously. On a 200 reply it maps
 * access_token, expires_in and refresh_token into a DataAccessToken and stores it. The caller's
 * LoginInterface then receives the new access token, or the text "failed" or "error". Unlike the
 * request controllers, it reads no token from Realm and sends no Bearer header.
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

import sydabex.id.app.co.sydabex.helperPackage.UserHelper;
import sydabex.id.app.co.sydabex.interfaceHandler.HandlerInterface;
import sydabex.id.app.co.sydabex.interfaceHandler.LoginInterface;
import sydabex.id.app.co.sydabex.modelData.DataAccessToken;
import sydabex.id.app.co.sydabex.services.APIService;
import sydabex.id.app.co.sydabex.services.RetrofitClient;
import sydabex.id.app.co.sydabex.utitlity.ConvertorUtility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RefreshTokenController {
    public static Context context;
    public static Activity activity;

    public RefreshTokenController() {
    }

    public RefreshTokenController(Context mContext, Activity mActivity) {
        this.context = mContext;
        this.activity = mActivity;
    }

    /**
     * Returns immediately; the new access token arrives later through loginInterface.onSuccess.
     */
    public void doRefreshToken(String refreshToken, final LoginInterface loginInterface) {
        String clientId           = "2";
        String clientSecret       = "YOUR_CLIENT_SECRET";


        AlertDialog dialog = new SpotsDialog(activity, "Initialize");
        dialog.show();

        APIService apiService = RetrofitClient.getClient().create(APIService.class);

        // The refresh token is sent in the request itself, with no Authorization header.
        Call<ResponseBody> call = apiService.doRefreshToken(clientId,clientSecret,refreshToken);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                switch (response.code()){
                    case 200 :
                        try {
                            String responseData = response.body().string();
                            try {
                                // The reply is parsed the same way as a login reply, into a flat
                                // string map.
                                HashMap<String,String> map = ConvertorUtility.convertData(responseData);
                                UserHelper userHelper = new UserHelper(context);
                                DataAccessToken dataAccessToken = new DataAccessToken();
                                dataAccessToken.setAccessToken(map.get("access_token"));
                                // expires_in must hold decimal digits, e.g. "3600" becomes 3600.
                                dataAccessToken.setExpiresIn(Integer.parseInt(map.get("expires_in")));
                                dataAccessToken.setRefreshToken(map.get("refresh_token"));

                                // Saving comes before notifying; the caller learns of success only
                                // through this handler.
                                userHelper.inserLocalToken(dataAccessToken, new HandlerInterface() {
                                    @Override
                                    public void onSuccess(String result) {
                                        // Passes the fresh access token, read from the captured
                                        // map.
                                        loginInterface.onSuccess(map.get("access_token").toString());
                                    }

                                    @Override
                                    public void onError(String messageError) {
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
                    // 400, 401 and 500 all report the fixed text "error".
                    case 400 :
                        loginInterface.onError("error");
                        break;
                    case 401 :
                        loginInterface.onError("error");
                        break;
                    case 500 :
                        loginInterface.onError("error");
                        break;
                }
                // Closes the dialog after the switch, whatever the status.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                System.out.println("nilai respon body error : "+call.toString());
                dialog.dismiss();
                loginInterface.onError("error");
            }
        });


    }

}
