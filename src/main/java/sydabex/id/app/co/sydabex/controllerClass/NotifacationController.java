/*
 * Loads the user's notification list and the notification count from the backend, both authorised
 * with the Bearer token read from the default Realm. Each method enqueues a Retrofit call and
 * passes the data field of a 200 reply to its callback: a JSONArray for doGetNotif and an int for
 * doGetCounterNotif. Any other status is handled by reading the server's error JSON and forwarding
 * its message field. No loading dialog is shown, and neither method reads the static context or
 * activity that the constructor sets.
 */
package sydabex.id.app.co.sydabex.controllerClass;

import android.app.Activity;
import android.content.Context;

import io.realm.Realm;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sydabex.id.app.co.sydabex.interfaceHandler.NotifCounterInterface;
import sydabex.id.app.co.sydabex.interfaceHandler.NotificationInterface;
import sydabex.id.app.co.sydabex.modelData.DataAccessToken;
import sydabex.id.app.co.sydabex.services.APIService;
import sydabex.id.app.co.sydabex.services.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotifacationController {

    public static Context context;
    public static Activity activity;

    public NotifacationController() {
    }

    public NotifacationController(Context mContext, Activity mActivity) {
        // Assigns the shared static fields through the class name.
        NotifacationController.context = mContext;
        NotifacationController.activity = mActivity;
    }

    /**
     * Asynchronous; it returns at once and reports through notificationInterface.
     */
    public void doGetNotif(final NotificationInterface notificationInterface) {

        APIService apiService = RetrofitClient.getClient().create(APIService.class);

        Realm realm = Realm.getDefaultInstance();

        // A stored token must exist; findFirst yields null when the Realm holds none.
        DataAccessToken dataAccessToken = realm.where(DataAccessToken.class).findFirst();

        String token = "Bearer " + dataAccessToken.getAccessToken();
        System.out.println("get access token for snyc notif data");
        Call<ResponseBody> call = apiService.getNotifData(token);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                switch (response.code()) {
                    case 200:
                        try {
                            String responseData = response.body().string();
                            try {

                                // The reply is an object whose data key is an array of
                                // notifications.
                                JSONArray notifCollection = new JSONObject(responseData).getJSONArray("data");

                                notificationInterface.onSuccess(notifCollection);


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                        break;

                    // Every non-200 status lands here; errorBody carries the reply because body()
                    // is null for unsuccessful codes.
                    default:
                        try {
                            JSONObject jo = new JSONObject(response.errorBody().string());
                            System.out.println("j eror " + jo);
                            // For example, an error body {"message":"Unauthenticated."} passes
                            // "Unauthenticated." to onError.
                            notificationInterface.onError(jo.getString("message").toString());
                        } catch (Exception e) {
                        }
                        break;
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Unlike the other controllers there is no dialog to close here; the caller just
                // gets "error".
                System.out.println("nilai respon body error : " + call.toString());

                notificationInterface.onError("error");
            }
        });


    }


    /**
     * Same flow as doGetNotif, but it reads a single number, so the callback is an
     * NotifCounterInterface taking an int.
     */
    public void doGetCounterNotif(final NotifCounterInterface notificationInterface) {

        APIService apiService = RetrofitClient.getClient().create(APIService.class);

        Realm realm = Realm.getDefaultInstance();

        DataAccessToken dataAccessToken = realm.where(DataAccessToken.class).findFirst();

        String token = "Bearer " + dataAccessToken.getAccessToken();
        System.out.println("get access token for snyc counter notif data");
        Call<ResponseBody> call = apiService.getCounterNotif(token);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                switch (response.code()) {
                    case 200:
                        try {
                            String responseData = response.body().string();
                            try {

                                // getInt accepts a number or a numeric string at data, e.g.
                                // {"data":5} yields 5; anything else raises JSONException.
                                int collectionCounter = new JSONObject(responseData).getInt("data");

                                notificationInterface.onSuccess(collectionCounter);


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                        break;

                    // Handles errors the same way as doGetNotif, forwarding the error body's
                    // message field.
                    default:
                        try {
                            JSONObject jo = new JSONObject(response.errorBody().string());
                            System.out.println("j eror " + jo);
                            notificationInterface.onError(jo.getString("message").toString());
                        } catch (Exception e) {
                        }
                        break;
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                System.out.println("nilai respon body error : " + call.toString());

                notificationInterface.onError("error");
            }
        });


    }
}
