/*
 * Sends a caller-built JSON payload to the save endpoint with the stored access token and maps the
 * HTTP status to a LoginInterface callback. A progress dialog is shown over the static activity
 * while the call runs, so the two-argument constructor must have run first. The dialog is closed
 * when a response arrives, whatever its status, and on transport failure.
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

public class SaveStoreProductController {

    /**
     * Static and shared by all instances; each two-argument construction overwrites it.
     */
    public static Context context;
    public static Activity activity;

    public SaveStoreProductController(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public SaveStoreProductController() {
    }


    /**
     * dataJson is passed unchanged to doSaveData; this method adds only the Bearer token.
     */
    public void doSaveAvailbility(JsonObject dataJson, final LoginInterface loginInterface) {
        AlertDialog dialog = new SpotsDialog(activity, "");
        dialog.show();


        Realm realm = Realm.getDefaultInstance();
        // findFirst returns null when no token row is stored, and the next line then throws.
        DataAccessToken dataAccessToken = realm.where(DataAccessToken.class).findFirst();

        String getUserToken = "Bearer " + dataAccessToken.getAccessToken();
        System.out.println("get access token for change availability");


        APIService api = RetrofitClient.getClient().create(APIService.class);

        Call<ResponseBody> call = api.doSaveData(dataJson, getUserToken);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Only 200, 400, 401 and 500 reach the listener; another status, e.g. 404, only
                // closes the dialog.
                switch (response.code()) {

                    case 200: {
                        // The success text is fixed; the response body is never read, so callers
                        // get no data back.
                        loginInterface.onSuccess("sukse");
                    }
                    break;

                    case 500: {
                        loginInterface.onError("error");
                    }
                    break;

                    case 400: {
                        loginInterface.onError("error");
                    }
                    break;
                    case 401: {
                        loginInterface.onError("error");
                    }
                    break;

                }
                // Runs after every switch branch, so the dialog closes once the listener has been
                // told.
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
