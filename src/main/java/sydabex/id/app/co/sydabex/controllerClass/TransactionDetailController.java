/*
 * Fetches one transaction's detail from the server while a spinner dialog is shown, then passes
 * the parsed JSON to the caller's ProductDetailTransactionInterface. The two-argument constructor
 * must run first, because the dialog is built from the static activity field. doGetTransaction
 * reads the stored access token from Realm and enqueues the Retrofit call. It then answers through
 * the callback once the response or failure arrives.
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

import sydabex.id.app.co.sydabex.interfaceHandler.ProductDetailTransactionInterface;
import sydabex.id.app.co.sydabex.modelData.DataAccessToken;
import sydabex.id.app.co.sydabex.services.APIService;
import sydabex.id.app.co.sydabex.services.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransactionDetailController {
    /**
     * Static, so every instance shares the activity and context set by the most recent
     * two-argument constructor call.
     */
    public static Activity activity;
    public static Context context;

    public TransactionDetailController(){

    }

    public TransactionDetailController(Context context, Activity activity){
        this.context = context;
        this.activity = activity;
    }

    public void doGetTransaction(String idTransaction, ProductDetailTransactionInterface productDetailTransactionInterface) {
        // The spinner is shown before the request and dismissed in both onResponse and onFailure,
        // so it covers the whole round trip.
        final AlertDialog dialog = new SpotsDialog(activity, "");
        dialog.show();
        Realm realm = Realm.getDefaultInstance();
        // A DataAccessToken row must already be stored, because findFirst returns null on an empty
        // table and getAccessToken would then throw before any request is made.
        DataAccessToken dataToken = realm.where(DataAccessToken.class).findFirst();
        String token = "Bearer " + dataToken.getAccessToken();
        System.out.println("get access token for sync detail transaction");

        APIService service = RetrofitClient.getClient().create(APIService.class);
        Call<ResponseBody> productTransaction = service.getTransactionDetail(idTransaction,token);

        productTransaction.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                int statusCode = response.code();

                switch (statusCode){
                    case 200:
                        try {
                            // string() consumes the body, so it can be read only once. The
                            // expected shape is {"data": {"transactions": {...}, "item": [...]}},
                            // and a missing key or non-JSON text throws JSONException, which
                            // reports onError.
                            String jsonTransaction = response.body().string();
                            JSONObject jsonBaseObject = new JSONObject(jsonTransaction);
                            JSONObject jsonData = jsonBaseObject.getJSONObject("data");

                            JSONObject jsonDataTransaction = jsonData.getJSONObject("transactions");
                            JSONArray jsonDataItem = jsonData.getJSONArray("item");

                            // The item array is passed first and the transactions object second.
                            productDetailTransactionInterface.onSuccess(jsonDataItem, jsonDataTransaction);
                        } catch (IOException e) {
                            e.printStackTrace();
                            productDetailTransactionInterface.onError("error");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            productDetailTransactionInterface.onError("error");
                        }
                        break;
                    case 500:
                        productDetailTransactionInterface.onError("error");
                        break;
                    case 400:
                        break;
                    case 401:
                        productDetailTransactionInterface.onError("error");
                        break;
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure or an exception while building the request arrives here
                // instead of onResponse, so no status code is available.
                System.out.println("nilai respon body error : "+ call.toString());
                dialog.dismiss();
                productDetailTransactionInterface.onError("error");
            }
        });
    }

}
