/*
 * Signs a user in against the backend, either with email and password or with a Facebook token,
 * and stores the returned token set locally. Each method shows a loading dialog on the static
 * activity and sends an asynchronous Retrofit call. On a 200 reply it parses the body into a
 * string map, copies access_token, expires_in and refresh_token into a DataAccessToken, and hands
 * that to UserHelper.inserLocalToken. On that path the LoginInterface callback fires from the
 * store's handler. The context, activity and purposeActivity fields are static, so the
 * two-argument constructor sets them for every instance, and they must be set before a login call.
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
import sydabex.id.app.co.sydabex.services.APIService;
import sydabex.id.app.co.sydabex.services.RetrofitClient;
import sydabex.id.app.co.sydabex.utitlity.ConvertorUtility;
import sydabex.id.app.co.sydabex.utitlity.MessageDialogUtility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginController {

    /**
     * Static, so the last constructor call decides the context for all instances; it is used to
     * build the UserHelper that stores the token.
     */
    public  static Context context ;
    /**
     * Owner of the loading dialog and, on the Facebook path, of the message dialog; it must be set
     * before doLogin or doLoginFacebook runs.
     */
    public  static Activity activity;
    /**
     * Passed to MessageDialogUtility on a 401 from the Facebook login; nothing in this class
     * assigns it, so callers set it directly.
     */
    public static Class purposeActivity ;

    public  LoginController(){

    }

    /**
     * Writes the shared static fields rather than per-instance state.
     */
    public LoginController(Context mContext,Activity mActivity ){
        this.context = mContext;
        this.activity = mActivity;
    }
    /**
     * The result flows only through loginInterface: on success it receives the new access token
     * string, on error a message.
     */
    public void doLogin(String email,String password, final LoginInterface loginInterface) {

        // The client id and secret are sent in the same request as the user's credentials.
        String clientId = "2";
        String clientSecret = "YOUR_CLIENT_SECRET";

        // The dialog is shown before enqueueing and dismissed in both onResponse and onFailure.
        AlertDialog dialog = new SpotsDialog(activity, "Loading");
        dialog.show();
        // enqueue runs the request off the calling thread, so doLogin returns before any result
        // arrives; the callbacks below run later.
        final Call<ResponseBody> loginUser = RetrofitClient.getClient().create(APIService.class).postLoginUser(clientId,clientSecret,email,password);
        loginUser.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Retrofit calls onResponse for any HTTP status, so the status is dispatched here;
                // onFailure covers only requests that got no reply.
                switch (response.code()){
                    case 200 :
                        try {
                            // body() is non-null only for a successful status, and string() reads
                            // the stream once and may throw IOException, which the outer catch
                            // handles.
                            String responseData = response.body().string();
                            try {
                                // convertData turns the JSON reply into a flat string map; a
                                // malformed reply raises JSONException.
                                HashMap<String,String> map = ConvertorUtility.convertData(responseData);
                                UserHelper userHelper = new UserHelper(context);
                                DataAccessToken dataAccessToken = new DataAccessToken();
                                dataAccessToken.setAccessToken(map.get("access_token"));
                                // expires_in arrives as text and is parsed to an int, e.g. "3600"
                                // becomes 3600.
                                dataAccessToken.setExpiresIn(Integer.parseInt(map.get("expires_in")));
                                dataAccessToken.setRefreshToken(map.get("refresh_token"));

                                // The token is persisted first; loginInterface hears the outcome
                                // from this handler, after the store call reports back.
                                userHelper.inserLocalToken(dataAccessToken, new HandlerInterface() {
                                    @Override
                                    public void onSuccess(String result) {
                                        // map is captured by the anonymous class, and the caller
                                        // gets the access token itself, not the handler's result
                                        // string.
                                        loginInterface.onSuccess(map.get("access_token").toString());
                                    }

                                    @Override
                                    public void onError(String messageError) {
                                        // The store's own message is replaced by the fixed text
                                        // "failed".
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
                    case 400 :
                        break;
                    case 401 :
                        try {
                            // On 401 the server's JSON error body is read, and its message field
                            // is passed to onError.
                            JSONObject jo = new JSONObject(response.errorBody().string());
                            System.out.println("j eror "+jo);
                            loginInterface.onError(jo.getString("message").toString());
                        } catch (Exception e) {
                        }
                        break;
                    case 500 :
                        loginInterface.onError("error");
                        break;
                }
                // Closes the dialog right after the switch; on the 200 path this happens once
                // inserLocalToken has been called.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached on network errors or a cancelled call; the dialog is closed before the
                // caller is told.
                System.out.println("nilai respon body error : "+call.toString());
                dialog.dismiss();
                loginInterface.onError("error");
            }
        });
    }



    /**
     * Same flow as doLogin, but it sends a Facebook token and on success reports the fixed text
     * "success" instead of the token.
     */
    public void doLoginFacebook(String facebookToken, final LoginInterface loginInterface) {

        String clientId = "2";
        String clientSecret = "YOUR_FACEBOOK_CLIENT_SECRET";

        AlertDialog dialog = new SpotsDialog(activity, "Loading");
        dialog.show();
        // postLoginUserFB takes the Facebook token in place of email and password.
        final Call<ResponseBody> loginUser = RetrofitClient.getClient().create(APIService.class).postLoginUserFB(clientId,clientSecret,facebookToken);
        loginUser.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                switch (response.code()){
                    case 200 :
                        try {
                            String responseData = response.body().string();
                            try {
                                HashMap<String,String> map = ConvertorUtility.convertData(responseData);
                                UserHelper userHelper = new UserHelper(context);
                                DataAccessToken dataAccessToken = new DataAccessToken();
                                dataAccessToken.setAccessToken(map.get("access_token"));
                                dataAccessToken.setExpiresIn(Integer.parseInt(map.get("expires_in")));
                                dataAccessToken.setRefreshToken(map.get("refresh_token"));

                                userHelper.inserLocalToken(dataAccessToken, new HandlerInterface() {
                                    @Override
                                    public void onSuccess(String result) {
                                        loginInterface.onSuccess("success");
                                    }

                                    @Override
                                    public void onError(String messageError) {
                                        // Unlike doLogin, this forwards the store's own error
                                        // message unchanged.
                                        loginInterface.onError(messageError);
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
                    case 400 :
                        break;
                    case 401 :
                        // A 401 shows a confirm dialog built from the static context, activity and
                        // purposeActivity, and then also calls onError, so both the dialog and the
                        // caller react.
                        new MessageDialogUtility("The user credentials were incorrect","Sydabex Information",context,activity,purposeActivity,false).showConfirmMessageDialog();
                        loginInterface.onError("error");
                        break;
                    case 500 :
                        loginInterface.onError("error");
                        break;
                }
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
