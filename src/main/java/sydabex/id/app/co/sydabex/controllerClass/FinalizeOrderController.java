/*
 * Sends an order id to the dofinalizeOrder endpoint with the stored Bearer token and reports the
 * result through a LoginInterface. A progress dialog built on the static activity shows while the
 * call runs. A 200 reports a fixed success string, and a 400 reports a fixed message without
 * reading the server body. A 401, 500 or network failure reports "error".
 */
package sydabex.id.app.co.sydabex.controllerClass;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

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

public class FinalizeOrderController {
    /**
     * Static, so every instance shares the value set by the last two-argument constructor.
     */
    public static Context context;
    public static Activity activity;

    public FinalizeOrderController(){

    }

    public FinalizeOrderController(Context mContext, Activity mActivity){
        this.context = mContext;
        this.activity = mActivity;
    }

    public void doFinalizeOrder(String orderid,final LoginInterface loginInterface){
        // Built on the static activity, which must be set and still alive.
        AlertDialog dialog = new SpotsDialog(this.activity,"");
        dialog.show();
        Realm realm = Realm.getDefaultInstance();
        APIService apiService = RetrofitClient.getClient().create(APIService.class);
        // Needs a stored token row; with none, the next line throws before the request is sent.
        DataAccessToken dataToken = realm.where(DataAccessToken.class).findFirst();
        String accesToken = dataToken.getAccessToken();
        String token = "Bearer "+accesToken;
        System.out.println("get access token finalize order");
        apiService.dofinalizeOrder(orderid, token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Statuses other than 200, 400, 401 and 500 call no callback; the dialog is still
                // dismissed.
                switch (response.code()){
                    case 200:
                        loginInterface.onSuccess("sukses");
                        break;
                    case 400:
                        System.out.println("masuk kesini");
                        // The server's error body is ignored here; every 400 gives this same fixed
                        // message.
                        loginInterface.onError("Pembeli perlu melakukan konfirmasi transaksi ");
                        break;
                    case 401:
                        loginInterface.onError("error");
                        break;
                    case 500:
                        loginInterface.onError("error");
                        break;
                }
                dialog.dismiss();
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                System.out.println("nilai respon body error : " + call.toString());
                // The dialog closes before onError runs, unlike the response path, where it closes
                // after the callback.
                dialog.dismiss();
                loginInterface.onError("error");
            }
        });
    }
}
