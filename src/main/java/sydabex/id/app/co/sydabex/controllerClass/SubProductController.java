/*
 * Fetches the products under a sub-material id and passes the response's "data" array to a
 * SubProductInterface. A progress dialog over the static activity is shown meanwhile. The request
 * carries no access token. Statuses 401 and 500 and transport failures report "error", and the
 * dialog is closed in both callbacks.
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

public class SubProductController {
    /**
     * Static and shared by all instances; doGetProduct builds its dialog from it, so the
     * two-argument constructor must have run.
     */
    public static Context context;
    public static Activity activity;

    public SubProductController(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public SubProductController() {
    }


    /**
     * idSubMaterial is passed unchanged to getProductBySubMaterial; the method returns before any
     * result.
     */
    public void doGetProduct(String idSubMaterial, final SubProductInterface subProduct) {
        AlertDialog dialog = new SpotsDialog(activity, "");
        dialog.show();


        APIService api = RetrofitClient.getClient().create(APIService.class);

        Call<ResponseBody> call = api.getProductBySubMaterial(idSubMaterial);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Of the handled statuses, 200, 401 and 500 call the listener.
                switch (response.code()) {

                    case 200: {

                        try {

                            // Expects {"data":[...]}; a data value that is not an array makes
                            // getJSONArray throw JSONException.
                            String responeString = response.body().string();

                            JSONObject j = new JSONObject(responeString);

                            // get data array
                            JSONArray c = j.getJSONArray("data");


                            subProduct.onSuccess(c);


                        } catch (IOException e) {
                            e.printStackTrace();

                        } catch (JSONException e) {
                            e.printStackTrace();

                        }

                    }
                    break;

                    case 500: {
                        subProduct.onError("error");
                    }
                    break;

                    case 400: {
                    }
                    break;
                    case 401: {
                        subProduct.onError("error");
                    }
                    break;

                }
                // Closes the dialog after the switch for every status.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                System.out.println("nilai respon body error : " + call.toString());

                dialog.dismiss();

                subProduct.onError("error");
            }
        });


    }
}
