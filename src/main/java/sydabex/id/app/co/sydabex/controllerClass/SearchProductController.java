/*
 * Searches products by keyword and passes the response's "data" array to a SubProductInterface
 * while a progress dialog is shown. Unlike the sibling controllers that show a dialog, it builds
 * the dialog from the static context rather than the activity. It sends no access token. A 200
 * status delivers the array, other statuses forward the error body's "message", and a transport
 * failure sends "error".
 */
package sydabex.id.app.co.sydabex.controllerClass;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import dmax.dialog.SpotsDialog;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sydabex.id.app.co.sydabex.interfaceHandler.SubProductInterface;
import sydabex.id.app.co.sydabex.services.APIService;
import sydabex.id.app.co.sydabex.services.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchProductController {
    /**
     * Static and shared by all instances; the dialog below depends on it being set.
     */
    public static Context context;
    public static Activity activity;

    public SearchProductController(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }


    public SearchProductController() {
    }

    /**
     * keyword is passed unchanged to getSearchProduct, so an empty keyword is sent as is.
     */
    public void doSearchProduct(final String keyword,final SubProductInterface subProductInterface) {

        // Uses the static context, which only the two-argument constructor sets.
        AlertDialog dialog = new SpotsDialog(context, "");
        dialog.show();

        APIService api = RetrofitClient.getClient().create(APIService.class);
        Call<ResponseBody> get = api.getSearchProduct(keyword);
        get.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200) {

                    try {
                        String responeString = response.body().string();

                        JSONObject j = new JSONObject(responeString);

                        // get data object
                        JSONArray c = j.getJSONArray("data");

                        subProductInterface.onSuccess(c);


                    } catch (IOException e) {
                        e.printStackTrace();

                    } catch (JSONException e) {
                        e.printStackTrace();

                    }


                } else {

                    JSONObject jObjError = null;
                    try {

                        // The error body's "message" is forwarded, e.g. {"message":"Not found"}
                        // gives onError("Not found").
                        jObjError = new JSONObject(response.errorBody().string());
                        System.out.println("j eror " + jObjError);
                        subProductInterface.onError(jObjError.getString("message").toString());

                    } catch (Exception e) {

                    }


                }
                // Closes the dialog after either branch, once the listener has been called.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                System.out.println("nilai respon body error : " + call.toString());
                dialog.dismiss();
                subProductInterface.onError("error");
            }
        });

    }
}
