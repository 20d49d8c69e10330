/*
 * Fetches a user's transaction list from the server while a spinner dialog is shown, and passes
 * the inner data array to a SubProductInterface. The two-argument constructor first sets the
 * shared static activity. doGetTransaction then loads the bearer token from Realm and enqueues the
 * call. It answers through onSuccess or onError when Retrofit calls back.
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

public class TransactionUserController {
    /**
     * These fields are static, so they are shared across instances, and each two-argument
     * construction overwrites them.
     */
    public static Activity activity;
    public static Context context;

    public TransactionUserController(){

    }

    public TransactionUserController(Context context, Activity activity){
        this.context = context;
        this.activity = activity;
    }

    public void doGetTransaction(String userId, SubProductInterface subProductInterface) {
        final AlertDialog dialog = new SpotsDialog(activity, "");
        dialog.show();
        Realm realm = Realm.getDefaultInstance();
        // Assumes a DataAccessToken is stored; if none is, findFirst yields null and building the
        // token string throws.
        DataAccessToken dataToken = realm.where(DataAccessToken.class).findFirst();
        String token = "Bearer " + dataToken.getAccessToken();
        System.out.println("get access token for sync transaction user token");

        APIService service = RetrofitClient.getClient().create(APIService.class);
        Call<ResponseBody> productTransaction = service.getTransactionUsers(userId,token);

        productTransaction.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                int statusCode = response.code();

                switch (statusCode){
                    case 200:

                        try {
                            String jsonTransaction = response.body().string();
                            JSONObject jsonBaseObject = new JSONObject(jsonTransaction);
                            // The list sits two levels deep under data.data, for example {"data":
                            // {"data": [ ... ]}}, and a response lacking either key throws
                            // JSONException, which reports onError.
                            JSONArray jsonDataArray = jsonBaseObject.getJSONObject("data").getJSONArray("data");

                            subProductInterface.onSuccess(jsonDataArray);
                        } catch (IOException e) {
                            e.printStackTrace();
                            subProductInterface.onError("error");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            subProductInterface.onError("error");
                        }

                        break;
                    case 500:
                        subProductInterface.onError("error");
                        break;
                    case 400:
                        break;
                    case 401:
                        subProductInterface.onError("error");
                        break;
                }
                // Dismissed after whichever status branch ran.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only the call's description is printed, and the caller receives the same "error"
                // string as for HTTP error statuses.
                System.out.println("nilai respon body error : "+ call.toString());
                dialog.dismiss();
                subProductInterface.onError("error");
            }
        });
    }

}
