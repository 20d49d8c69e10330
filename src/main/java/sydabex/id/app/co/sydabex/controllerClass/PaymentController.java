/*
 * Asks the backend to start payment for a transaction code and passes the reply's data object to a
 * SnapJSInterface. It reads the Bearer token from the default Realm, shows a dialog on the static
 * activity, and closes it in both Retrofit callbacks. The static context and activity are set by
 * the two-argument constructor; only the activity is used, as the dialog owner.
 */
package sydabex.id.app.co.sydabex.controllerClass;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import dmax.dialog.SpotsDialog;

import io.realm.Realm;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import sydabex.id.app.co.sydabex.interfaceHandler.SnapJSInterface;
import sydabex.id.app.co.sydabex.modelData.DataAccessToken;
import sydabex.id.app.co.sydabex.services.APIService;
import sydabex.id.app.co.sydabex.services.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentController {

    public static Context context;
    public static Activity activity;


    public PaymentController() {

    }

    /**
     * transactionCode is sent in the request together with the token; the result is delivered
     * later through snapJSInterface.
     */
    public void doPayment(String transactionCode, final SnapJSInterface snapJSInterface) {

        AlertDialog dialog = new SpotsDialog(activity, "");
        dialog.show();

        APIService apiService = RetrofitClient.getClient().create(APIService.class);

        Realm realm = Realm.getDefaultInstance();

        // Needs a stored token; findFirst returns null if none exists.
        DataAccessToken dataAccessToken = realm.where(DataAccessToken.class).findFirst();

        String token = "Bearer " + dataAccessToken.getAccessToken();
        System.out.println("get access token for sync detail transaction");
        Call<ResponseBody> call = apiService.doPayment(transactionCode, token);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                switch (response.code()) {
                    case 200:
                        try {
                            String responseData = response.body().string();
                            try {

                                // The payload is a JSON object under data, not an array as in the
                                // list controllers.
                                JSONObject snapCollection = new JSONObject(responseData).getJSONObject("data");

                                snapJSInterface.onSuccess(snapCollection);


                            } catch (JSONException e) {
                                e.printStackTrace();
                                // Parse and read failures both reach the caller as "error".
                                snapJSInterface.onError("error");
                            }


                        } catch (IOException ex) {
                            ex.printStackTrace();
                            snapJSInterface.onError("error");
                        }
                        break;
                    case 400:
                        break;
                    case 401:
                        snapJSInterface.onError("error");
                        break;
                    case 500:
                        snapJSInterface.onError("error");
                        break;
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                System.out.println("nilai respon body error : " + call.toString());
                dialog.dismiss();
                snapJSInterface.onError("error");
            }
        });


    }

    /**
     * Sets the shared static fields that doPayment reads.
     */
    public PaymentController(Context mContext, Activity mActivity) {
        this.context = mContext;
        this.activity = mActivity;
    }
}
