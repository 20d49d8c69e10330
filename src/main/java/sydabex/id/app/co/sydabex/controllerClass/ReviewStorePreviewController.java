/*
 * Fetches a store preview for the signed-in user and hands the response's "data" object to a
 * ReviewStoreInterface. Each public method reads the first DataAccessToken and DataUser rows from
 * the default Realm and builds a Bearer token from the stored token. It then enqueues the request
 * and reports later through onSuccess or onError on the listener. The static context and activity
 * are set by the two-argument constructor and shared by every instance; neither method here reads
 * them.
 */
package sydabex.id.app.co.sydabex.controllerClass;

import android.app.Activity;
import android.content.Context;

import io.realm.Realm;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import sydabex.id.app.co.sydabex.interfaceHandler.ReviewStoreInterface;
import sydabex.id.app.co.sydabex.modelData.DataAccessToken;
import sydabex.id.app.co.sydabex.modelData.DataUser;
import sydabex.id.app.co.sydabex.services.APIService;
import sydabex.id.app.co.sydabex.services.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewStorePreviewController {
    /**
     * Static, so each two-argument construction replaces the value for all instances; the
     * no-argument constructor leaves whatever was set before.
     */
    public static Context context;
    public static Activity activity;

    public ReviewStorePreviewController(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * Leaves the static fields as they are, which is enough here because neither method below uses
     * them.
     */
    public ReviewStorePreviewController() {
    }

    /**
     * Returns as soon as the call is enqueued; the result arrives afterwards through the listener.
     */
    public void doGetStorePrevieww(final ReviewStoreInterface reviewStoreInterface) {


        APIService api = RetrofitClient.getClient().create(APIService.class);

        Realm realm = Realm.getDefaultInstance();

        // findFirst returns null when no row is stored, so a token row and a user row must exist
        // before calling, or the dereferences below throw before any request is sent.
        DataAccessToken dataAccessToken = realm.where(DataAccessToken.class).findFirst();
        DataUser dataUser = realm.where(DataUser.class).findFirst();

        // The stored token is prefixed with the Bearer scheme, e.g. a stored value abc becomes
        // "Bearer abc".
        String getUserToken = "Bearer " + dataAccessToken.getAccessToken();
        System.out.println("get access token for sync  preiview store");

        // The numeric user id is sent as decimal text, e.g. 42 becomes "42".
        Call<ResponseBody> get = api.getPreviewStoreData(String.valueOf(dataUser.getIdUser()), getUserToken);
        get.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        // string() reads the whole body, which can be read only once; the body
                        // must be a JSON object holding a "data" object, e.g. {"data":{...}}.
                        String responeString = response.body().string();

                        JSONObject j = new JSONObject(responeString);

                        // get data object
                        JSONObject c = j.getJSONObject("data");


                        reviewStoreInterface.onSuccess(c);


                    } catch (IOException e) {
                        e.printStackTrace();


                    } catch (JSONException e) {
                        e.printStackTrace();

                    }


                } else {

                    JSONObject jObjError = null;
                    try {

                        // On a non-200 status the error body is parsed and its "message" value is
                        // forwarded, e.g. {"message":"Unauthenticated"} gives
                        // onError("Unauthenticated").
                        jObjError = new JSONObject(response.errorBody().string());
                        System.out.println("j eror " + jObjError);
                        reviewStoreInterface.onError(jObjError.getString("message").toString());

                    } catch (Exception e) {

                    }


                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // onFailure covers calls that produced no HTTP response at all, such as a lost
                // connection; the listener then gets the fixed text "error".
                System.out.println("nilai respon body error : " + call.toString());
                reviewStoreInterface.onError("error");
            }
        });

    }


    /**
     * Sends the same getPreviewStoreData request with the stored user id and token, and handles
     * the response the same way as doGetStorePrevieww.
     */
    public void doReviewItemOrder(final ReviewStoreInterface reviewStoreInterface) {


        APIService api = RetrofitClient.getClient().create(APIService.class);

        Realm realm = Realm.getDefaultInstance();

        DataAccessToken dataAccessToken = realm.where(DataAccessToken.class).findFirst();
        DataUser dataUser = realm.where(DataUser.class).findFirst();

        String getUserToken = "Bearer " + dataAccessToken.getAccessToken();
        System.out.println("get access token for sync  preiview store");

        Call<ResponseBody> get = api.getPreviewStoreData(String.valueOf(dataUser.getIdUser()), getUserToken);
        get.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {
                    try {
                        String responeString = response.body().string();

                        JSONObject j = new JSONObject(responeString);

                        // get data object
                        JSONObject c = j.getJSONObject("data");


                        reviewStoreInterface.onSuccess(c);


                    } catch (IOException e) {
                        e.printStackTrace();

                    } catch (JSONException e) {
                        e.printStackTrace();

                    }


                } else {

                    JSONObject jObjError = null;
                    try {

                        jObjError = new JSONObject(response.errorBody().string());
                        System.out.println("j eror " + jObjError);
                        reviewStoreInterface.onError(jObjError.getString("message").toString());

                    } catch (Exception e) {

                    }



                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                System.out.println("nilai respon body error : " + call.toString());
                reviewStoreInterface.onError("error");
            }
        });

    }


}
