/*
 * Loads a store's transactions by sending the store id with the stored access token to
 * getTransactionStore. The array nested at data.data is passed to a SubProductInterface. A
 * progress dialog over the static activity stays up until the call completes or fails. Statuses
 * 401 and 500 and transport failures all report the fixed text "error".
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

public class StoreTransactionController {
    /**
     * Static and shared by all instances; the dialog below is built from it.
     */
    public static Context context;
    public static Activity activity;

    public StoreTransactionController(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }


    public StoreTransactionController() {
    }

    /**
     * storeId is sent as given; the method returns before the response arrives.
     */
    public void doGetTransaction(String storeId, final SubProductInterface subProductInterface) {
        AlertDialog dialog = new SpotsDialog(activity, "");
        dialog.show();
        Realm realm = Realm.getDefaultInstance();
        // findFirst returns null when no token row is stored, and the next line then throws while
        // building the header value.
        DataAccessToken dataAccessToken = realm.where(DataAccessToken.class).findFirst();

        String getUserToken = "Bearer " + dataAccessToken.getAccessToken();
        System.out.println("get access token for sync store transaction user token");


        APIService api = RetrofitClient.getClient().create(APIService.class);

        Call<ResponseBody> call = api.getTransactionStore(storeId, getUserToken);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Only 200, 401 and 500 lead to a listener call among the handled statuses.
                switch (response.code()) {

                    case 200: {

                        try {

                            // The body is nested twice: the outer "data" is an object whose own
                            // "data" is the array, e.g. {"data":{"data":[{...},{...}]}} delivers a
                            // two-element array.
                            String responeString = response.body().string();

                            JSONObject j = new JSONObject(responeString);

                            // get data object
                            JSONObject c = j.getJSONObject("data");

                            // get data array of data
                            JSONArray ob = c.getJSONArray("data");

                            subProductInterface.onSuccess(ob);

                        } catch (IOException e) {
                            e.printStackTrace();

                        } catch (JSONException e) {
                            e.printStackTrace();

                        }

                    }
                    break;

                    case 500: {
                        subProductInterface.onError("error");
                    }
                    break;

                    case 400: {
                    }
                    break;
                    case 401: {
                        subProductInterface.onError("error");
                    }
                    break;

                }
                // Runs after the switch, so the dialog closes for every status.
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
