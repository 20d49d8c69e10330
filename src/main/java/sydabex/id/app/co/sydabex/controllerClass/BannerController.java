/*
 * Fetches the banner list without authentication and passes the response's "data" array to a
 * SubProductInterface. A progress dialog built on the static context stays up until the call ends.
 * The static context and activity are set by the two-argument constructor and shared by every
 * instance. A 401, 500 or network failure reports "error", while a 400 or any other status reports
 * nothing.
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

public class BannerController {

    /**
     * Static, so every instance shares the value set by the last two-argument constructor.
     */
    public static Context context ;
    public static Activity activity;


    public BannerController(){

    }

    public BannerController(Context mContext,Activity mActivity){
        this.context = mContext;
        this.activity = mActivity;
    }

    public void doGetBanner(final SubProductInterface subProductInterface){
        // Uses the static context, so a constructor with a live context must have run first.
        AlertDialog dialog = new SpotsDialog(this.context,"");
        dialog.show();
        APIService apiService = RetrofitClient.getClient().create(APIService.class);
        apiService.getBannerhome().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                switch (response.code()){
                    case 200:

                        // The body must be a JSON object whose "data" is an array, e.g.
                        // {"data":[...]}. A read or parse failure prints the stack trace and calls
                        // no callback.
                        try {
                            String res = response.body().string();
                            JSONObject jsonObject = new JSONObject(res);
                            JSONArray dataObject = jsonObject.getJSONArray("data");
                            subProductInterface.onSuccess(dataObject);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    // A 400 calls no callback; only the dialog is dismissed.
                    case 400:
                        break;
                    case 401:
                        subProductInterface.onError("error");
                        break;
                    case 500:
                        subProductInterface.onError("error");
                        break;
                }

                // Reached for every status, handled or not, so the dialog always closes after a
                // response.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                System.out.println("nilai respon body error : " + call.toString());
                dialog.dismiss();
                // The dialog is already closed when onError runs.
                subProductInterface.onError("error");
            }
        });

    }

}
