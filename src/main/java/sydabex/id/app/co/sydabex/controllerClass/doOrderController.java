/*
 * Submits an order to the server while a spinner dialog is shown, and reports the outcome through
 * a LoginInterface. The two methods differ only in the endpoint they call, doOrders or
 * doOrdersAutomatic. Both read the bearer token from Realm and enqueue the request, then treat
 * status 200 as success and any other status or a network failure as an error. The static activity
 * must be set by the two-argument constructor before either method runs, because the dialog is
 * built from it.
 */
package sydabex.id.app.co.sydabex.controllerClass;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.google.gson.JsonObject;

import dmax.dialog.SpotsDialog;

import io.realm.Realm;

import okhttp3.ResponseBody;

import sydabex.id.app.co.sydabex.interfaceHandler.LoginInterface;
import sydabex.id.app.co.sydabex.modelData.DataAccessToken;
import sydabex.id.app.co.sydabex.services.APIService;
import sydabex.id.app.co.sydabex.services.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class doOrderController {
    /**
     * Static fields are shared by every instance and overwritten by each two-argument
     * construction.
     */
    public static Activity activity;
    public static Context context;

    public doOrderController(){

    }

    public doOrderController(Context context, Activity activity){
        this.context = context;
        this.activity = activity;
    }

    /**
     * jsonObject is passed unchanged to service.doOrders together with the bearer token.
     */
    public void doOrder(JsonObject jsonObject, LoginInterface loginInterface) {
        final AlertDialog dialog = new SpotsDialog(activity, "");
        dialog.show();
        Realm realm = Realm.getDefaultInstance();
        // Requires a stored DataAccessToken; on an empty table findFirst returns null and the next
        // line throws.
        DataAccessToken dataToken = realm.where(DataAccessToken.class).findFirst();
        String token = "Bearer " + dataToken.getAccessToken();
        System.out.println("get access token for sync transaction user token");

        APIService service = RetrofitClient.getClient().create(APIService.class);
        Call<ResponseBody> productTransaction = service.doOrders(jsonObject,token);
        productTransaction.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                int statusCode = response.code();
                switch (statusCode){
                    case 200:
                        // The success string carries no data from the response, whose body is
                        // never read here.
                        loginInterface.onSuccess("sukse");
                        break;
                    // Every other status reports an error.
                    case 500:
                        loginInterface.onError("error");
                        break;
                    case 400:
                    // default shares the 400 branch, and because case order does not affect
                    // matching, 401 still takes its own branch even though it appears after
                    // default.
                    default:
                        loginInterface.onError("error");
                        break;
                    case 401:
                        loginInterface.onError("error");
                        break;
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                System.out.println("nilai respon body error : "+ call.toString());
                dialog.dismiss();
                loginInterface.onError("error");
            }
        });
    }

    /**
     * Same flow as doOrder but through doOrdersAutomatic, with identical status handling, so the
     * two switches stay in step only if both are edited together.
     */
    public void doOrderAutomatioc(JsonObject jsonObject, LoginInterface loginInterface) {
        final AlertDialog dialog = new SpotsDialog(activity, "");
        dialog.show();
        Realm realm = Realm.getDefaultInstance();
        DataAccessToken dataToken = realm.where(DataAccessToken.class).findFirst();
        String token = "Bearer " + dataToken.getAccessToken();
        System.out.println("get access token for sync transaction user token");

        APIService service = RetrofitClient.getClient().create(APIService.class);
        Call<ResponseBody> productTransaction = service.doOrdersAutomatic(jsonObject,token);
        productTransaction.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                int statusCode = response.code();
                switch (statusCode){
                    case 200:
                        loginInterface.onSuccess("sukse");
                        break;
                    case 500:
                        loginInterface.onError("error");
                        break;
                    case 400:
                    default:
                        loginInterface.onError("error");
                        break;
                    case 401:
                        loginInterface.onError("error");
                        break;
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                System.out.println("nilai respon body error : "+ call.toString());
                dialog.dismiss();
                loginInterface.onError("error");
            }
        });
    }

}
