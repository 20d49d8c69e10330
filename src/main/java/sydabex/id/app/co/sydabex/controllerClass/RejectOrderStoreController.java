/*
 * Tells the backend to reject an order by transaction id, authorised with the Bearer token from
 * the default Realm. doRejectTransaction shows a dialog on the static activity, enqueues the call,
 * and reports through a LoginInterface. It sends "sukses" on a 200 and "error" on a 401, a 500 or
 * a failed request. The reply body is never read.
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

public class RejectOrderStoreController {
    public static Context context;
    public static Activity activity;

    public RejectOrderStoreController() {
    }

    public RejectOrderStoreController(Context mContext, Activity mActivity) {
        this.context = mContext;
        this.activity = mActivity;
    }

    /**
     * Returns at once; the outcome arrives later through loginInterface.
     */
    public void doRejectTransaction(String idTransaction, final LoginInterface loginInterface) {

        AlertDialog dialog = new SpotsDialog(activity, "");
        dialog.show();

        APIService apiService = RetrofitClient.getClient().create(APIService.class);

        Realm realm = Realm.getDefaultInstance();

        // A stored token is required; findFirst returns null when none is saved.
        DataAccessToken dataAccessToken = realm.where(DataAccessToken.class).findFirst();

        String token = "Bearer " + dataAccessToken.getAccessToken();
        System.out.println("get access token reject");
        Call<ResponseBody> call = apiService.doRejectOrder(idTransaction, token);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                switch (response.code()) {
                    case 200:
                        // Success depends only on the status code, and the body is ignored.
                        loginInterface.onSuccess("sukses");
                        break;
                    case 400:
                        break;
                    case 401:
                        loginInterface.onError("error");
                        break;
                    case 500:
                        loginInterface.onError("error");
                        break;
                }
                // Dismissed after every status, handled or not.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                System.out.println("nilai respon body error : " + call.toString());
                dialog.dismiss();
                loginInterface.onError("error");
            }
        });


    }
}
