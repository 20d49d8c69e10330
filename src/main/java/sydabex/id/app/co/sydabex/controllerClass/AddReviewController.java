/*
 * Sends an order's rating and review to the doRatingShop endpoint with the stored access token. It
 * shows a progress dialog while the call runs and reports the result through a LoginInterface. The
 * two-argument constructor writes the context and activity into static fields, so every instance
 * uses the activity passed in last. A 200 reports a fixed success string, and 401, 500 or a
 * network failure report "error".
 */
package sydabex.id.app.co.sydabex.controllerClass;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import dmax.dialog.SpotsDialog;

import io.realm.Realm;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import sydabex.id.app.co.sydabex.interfaceHandler.LoginInterface;
import sydabex.id.app.co.sydabex.modelData.DataAccessToken;
import sydabex.id.app.co.sydabex.services.APIService;
import sydabex.id.app.co.sydabex.services.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddReviewController {
    /**
     * Static, so assigning it through any instance changes it for every instance of this class.
     */
    public static Context context;
    public static Activity activity;

    /**
     * Leaves the static fields as they were: null, or whatever an earlier instance set.
     */
    public AddReviewController(){

    }

    public AddReviewController(Context mContext, Activity mActivity){
        this.context = mContext;
        this.activity = mActivity;
    }

    public void dokonfirmasiandarating(String orderid, String rating, String review , final LoginInterface loginInterface){
        // Built on the static activity, which must be set and still alive when this runs.
        AlertDialog dialog = new SpotsDialog(this.activity,"");
        dialog.show();
        Realm realm = Realm.getDefaultInstance();
        APIService apiService = RetrofitClient.getClient().create(APIService.class);
        // Reads the first stored token row. With none stored, the next line throws before the
        // request is sent.
        DataAccessToken dataToken = realm.where(DataAccessToken.class).findFirst();
        String accesToken = dataToken.getAccessToken();
        // The Authorization header value, e.g. a stored token abc gives "Bearer abc".
        String token = "Bearer "+accesToken;
        System.out.println("get access token send activate delivery order");
        apiService.doRatingShop(orderid, rating, review, token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A status other than these four calls neither callback; only the dialog is
                // dismissed below.
                switch (response.code()){
                    case 200:
                        loginInterface.onSuccess("sukses");
                        break;
                    // A 400 passes the server's "message" field to onError. If the error body is
                    // not JSON with that field, onError gets "error".
                    case 400:
                        System.out.println("masuk kesini");
                        JSONObject err;
                        try {
                            err = new JSONObject(response.errorBody().string());
                            System.out.println("j eror "+err);
                            loginInterface.onError(err.getString("message").toString());

                        } catch (Exception e) {
                            loginInterface.onError("error");
                        }
                        break;
                    case 401:
                        loginInterface.onError("error");
                        break;
                    case 500:
                        loginInterface.onError("error");
                        break;
                }
                // Runs after the callback for every status, so the dialog closes even when no
                // callback fired.
                dialog.dismiss();
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                System.out.println("nilai respon body error : " + call.toString());
                // Here the dialog closes before onError runs.
                dialog.dismiss();
                loginInterface.onError("error");
            }
        });
    }
}
