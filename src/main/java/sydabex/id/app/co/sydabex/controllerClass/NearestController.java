/*
 * Fetches stores near a latitude and longitude for the signed-in user and hands the reply's data
 * array to a SubProductInterface. It reads the stored DataAccessToken from the default Realm and
 * sends it as a Bearer header with an asynchronous Retrofit call. A dialog on the static activity
 * stays up until a reply or failure arrives. The static fields are set by the two-argument
 * constructor and shared by all instances.
 */
package sydabex.id.app.co.sydabex.controllerClass;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import dmax.dialog.SpotsDialog;

import io.realm.Realm;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sydabex.id.app.co.sydabex.interfaceHandler.SubProductInterface;
import sydabex.id.app.co.sydabex.modelData.DataAccessToken;
import sydabex.id.app.co.sydabex.services.APIService;
import sydabex.id.app.co.sydabex.services.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NearestController {
    public static Context context;
    public static Activity activity;

    public NearestController() {
    }

    public NearestController(Context mContext, Activity mActivity) {
        this.context = mContext;
        this.activity = mActivity;
    }

    /**
     * lat and lng are passed on as the strings given, and the result arrives later through
     * subProductInterface.
     */
    public void doGetNearest(String lat, String lng, final SubProductInterface subProductInterface) {


        AlertDialog dialog = new SpotsDialog(activity, "");
        dialog.show();

        APIService apiService = RetrofitClient.getClient().create(APIService.class);

        Realm realm = Realm.getDefaultInstance();

        // Requires a token saved beforehand; findFirst returns null when none is stored.
        DataAccessToken dataAccessToken = realm.where(DataAccessToken.class).findFirst();

        // The header value is the token with "Bearer " in front, e.g. abc becomes "Bearer abc".
        String token = "Bearer " + dataAccessToken.getAccessToken();
        System.out.println("get access token for sync shop token");
        Call<ResponseBody> call = apiService.getNearestStore(lat, lng, token);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                switch (response.code()) {
                    case 200:
                        try {
                            String responseData = response.body().string();
                            try {

                                // Expects an object whose data key holds an array, and passes on
                                // only that array.
                                JSONArray nearestCollection = new JSONObject(responseData).getJSONArray("data");

                                subProductInterface.onSuccess(nearestCollection);


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        } catch (IOException ex) {
                            ex.printStackTrace();
                        }
                        break;
                    // 400, 401 and 500 all map to the same fixed "error" text.
                    case 400:
                        subProductInterface.onError("error");
                        break;
                    case 401:
                        subProductInterface.onError("error");
                        break;
                    case 500:
                        subProductInterface.onError("error");
                        break;
                }
                // Runs after the switch for every status, handled or not.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                System.out.println("nilai respon body error : " + call.toString());
                dialog.dismiss();
                subProductInterface.onError("error");
            }
        });


    }
}
