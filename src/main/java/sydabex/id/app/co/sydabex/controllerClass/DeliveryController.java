/*
 * Sends an order id to the doDeliveryOrder endpoint with the stored Bearer token and reports the
 * result to a LoginInterface. A progress dialog built on the static activity shows while the call
 * runs. Because of the default case, every response status reaches exactly one callback. A network
 * failure also reports "error".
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

public class DeliveryController {

    /**
     * Static, so every instance shares the value set by the last two-argument constructor.
     */
    public static Context context;
    public static Activity activity;

    public DeliveryController(){

    }

    /**
     * Writes the shared static fields; doDelivery needs the activity set here.
     */
    public DeliveryController(Context mContext, Activity mActivity){
        this.context = mContext;
        this.activity = mActivity;
    }

    public void doDelivery(String orderid,final LoginInterface loginInterface){
        // Built on the static activity, which must be set and still alive.
        AlertDialog dialog = new SpotsDialog(this.activity,"");
        dialog.show();
        Realm realm = Realm.getDefaultInstance();
        APIService apiService = RetrofitClient.getClient().create(APIService.class);
        // Needs a stored token row; with none, the next line throws before the request is sent and
        // before any callback.
        DataAccessToken dataToken = realm.where(DataAccessToken.class).findFirst();
        String accesToken = dataToken.getAccessToken();
        // For example, a stored token abc gives the header value "Bearer abc".
        String token = "Bearer "+accesToken;
        System.out.println("get access token DELIVry order");
        apiService.doDeliveryOrder(orderid, token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                switch (response.code()){
                    case 200:
                        loginInterface.onSuccess("sukses");
                        break;
                    // Only a 400 reads the server's "message". An unreadable error body reports
                    // the generic "error".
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
                    // A 401, a 500 or any other status collapses to the generic "error", and the
                    // server body is not read.
                    case 401:
                        loginInterface.onError("error");
                        break;
                    case 500:
                    default:
                        loginInterface.onError("error");
                        break;
                }
                // Dismissed after the callback runs, so the callback sees the dialog still
                // showing.
                dialog.dismiss();
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                System.out.println("nilai respon body error : " + call.toString());
                // In the failure path the order is reversed: the dialog closes before onError
                // runs.
                dialog.dismiss();
                loginInterface.onError("error");
            }
        });
    }
}
