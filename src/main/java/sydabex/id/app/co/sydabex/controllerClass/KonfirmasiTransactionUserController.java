/*
 * Sends an order id to the dokonfirmasiTransaksi endpoint with the stored Bearer token and reports
 * the result to a LoginInterface. A progress dialog built on the static activity shows while the
 * call runs. A 200 reports a fixed success string, and 401, 500 or a network failure report
 * "error". Any other unlisted status calls no callback. The two-argument constructor writes the
 * static context and activity, which all instances share, so the activity must be set before
 * doKonfirmasiorder runs.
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

public class KonfirmasiTransactionUserController {

    /**
     * Static, so every instance shares the value set by the last two-argument constructor.
     */
    public static Context context;
    public static Activity activity;

    /**
     * Leaves the static fields as they were, null or set by an earlier instance.
     */
    public KonfirmasiTransactionUserController(){

    }

    public KonfirmasiTransactionUserController(Context mContext, Activity mActivity){
        this.context = mContext;
        this.activity = mActivity;
    }

    public void doKonfirmasiorder(String orderid,final LoginInterface loginInterface){
        // Built on the static activity, which must be set and still alive.
        AlertDialog dialog = new SpotsDialog(this.activity,"");
        dialog.show();

        Realm realm = Realm.getDefaultInstance();
        APIService apiService = RetrofitClient.getClient().create(APIService.class);
        // Needs a stored token row; with none, the next line throws before the request is sent and
        // the dialog stays up.
        DataAccessToken dataToken = realm.where(DataAccessToken.class).findFirst();
        String accesToken = dataToken.getAccessToken();
        // For example, a stored token abc gives the header value "Bearer abc".
        String token = "Bearer "+accesToken;
        System.out.println("get access token finalize order");
        apiService.dokonfirmasiTransaksi(orderid, token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Statuses other than 200, 400, 401 and 500 call no callback; only the dialog is
                // dismissed.
                switch (response.code()){
                    case 200:
                        loginInterface.onSuccess("sukses");
                        break;
                    // A 400 passes the server's "message" field to onError. If that body is not
                    // JSON with the field, onError gets "error".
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
                // Dismissed after the callback, for handled and unhandled statuses alike.
                dialog.dismiss();
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                System.out.println("nilai respon body error : " + call.toString());
                // In the failure path the dialog closes before onError runs.
                dialog.dismiss();
                loginInterface.onError("error");
            }
        });
    }
}
