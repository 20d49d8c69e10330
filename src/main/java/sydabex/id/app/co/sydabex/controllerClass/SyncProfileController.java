/*
 * Downloads the signed-in user's profile, turns it into a DataUser and stores it locally through
 * UserHelper. It reports the role to a SyncProfileInterface. The request carries the stored access
 * token and runs under a progress dialog titled "Sync profile" over the static activity. Store
 * accounts keep two extra fields that other roles skip. On a 200 response the success callback
 * comes from UserHelper's HandlerInterface, not straight from the HTTP reply, so success means the
 * local insert reported success.
 */
package sydabex.id.app.co.sydabex.controllerClass;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import dmax.dialog.SpotsDialog;

import io.realm.Realm;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONException;

import sydabex.id.app.co.sydabex.helperPackage.UserHelper;
import sydabex.id.app.co.sydabex.interfaceHandler.HandlerInterface;
import sydabex.id.app.co.sydabex.interfaceHandler.SyncProfileInterface;
import sydabex.id.app.co.sydabex.modelData.DataAccessToken;
import sydabex.id.app.co.sydabex.modelData.DataUser;
import sydabex.id.app.co.sydabex.services.APIService;
import sydabex.id.app.co.sydabex.services.RetrofitClient;
import sydabex.id.app.co.sydabex.utitlity.ConvertorUtility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SyncProfileController {

    /**
     * Static and shared by all instances; both the dialog and the UserHelper below are built from
     * these fields.
     */
    public static Context context;
    public static Activity activity;


    public SyncProfileController(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public SyncProfileController() {

    }

    /**
     * Returns once the request is enqueued; the role or an error arrives later through the
     * listener.
     */
    public void doSyncProfile(final SyncProfileInterface syncProfileInterface) {


        AlertDialog dialog = new SpotsDialog(activity, "Sync profile");
        dialog.show();
        APIService api = RetrofitClient.getClient().create(APIService.class);

        Realm realm = Realm.getDefaultInstance();

        // findFirst returns null when no token row is stored, so a token must already be saved, or
        // the next line throws.
        DataAccessToken dataAccessToken = realm.where(DataAccessToken.class).findFirst();

        String getUserToken = "Bearer " + dataAccessToken.getAccessToken();
        System.out.println("get access token for sync profile");


        Call<ResponseBody> get = api.getProfileData(getUserToken);
        get.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // Of the handled statuses, 200, 401 and 500 lead to a listener call.
                switch (response.code()) {

                    case 200: {
                        try {

                            // The body is read once here; a read failure skips to the IOException
                            // branch, which reports "error".
                            String getStringBody = response.body().string();
                            try {

                                HashMap hashMap = null;
                                // The response is converted to a map. Its "data" value, the
                                // profile's JSON text, is then converted again.
                                hashMap = ConvertorUtility.convertData(getStringBody);

                                // Receives the static context, so the two-argument constructor
                                // must have set it first.
                                UserHelper userHelper = new UserHelper(context);

                                System.out.println("map data : " + hashMap.get("data"));

                                // If the outer map has no "data" key, toString throws
                                // NullPointerException, which the catch below turns into
                                // onError("error").
                                HashMap dataHashMap = ConvertorUtility.convertData(hashMap.get("data").toString());

                                DataUser s = new DataUser();
                                // The comparison ignores case, so "store" also takes this branch;
                                // a missing role throws NullPointerException, handled by the catch
                                // below.
                                if (((String) dataHashMap.get("role")).equalsIgnoreCase("Store")) {
                                    // id and successTransaction must be decimal strings. Other
                                    // text is reported as a parse error below.
                                    s.setIdUser(Integer.parseInt((String) dataHashMap.get("id")));
                                    s.setName(dataHashMap.get("name").toString());
                                    s.setImage_url(dataHashMap.get("image").toString());
                                    s.setPhone(dataHashMap.get("phone").toString());
                                    s.setEmail(dataHashMap.get("email").toString());
                                    // successTransaction and rating are read only for Store
                                    // accounts; the other branch never looks at them.
                                    s.setVerified(Integer.parseInt((String) dataHashMap.get("successTransaction")));
                                    s.setGender(dataHashMap.get("rating").toString());
                                    s.setRole(dataHashMap.get("role").toString());
                                    s.setAddress(dataHashMap.get("address").toString());
                                    // facebook_id is optional. The other keys are cast and
                                    // dereferenced, so a missing one is a parse error below.
                                    if (dataHashMap.containsKey("facebook_id")) {
                                        s.setFacebook_id(dataHashMap.get("facebook_id").toString());
                                    }

                                } else {

                                    // Non-Store roles need only id, name, image, phone, email,
                                    // role and address, plus the optional facebook_id.
                                    s.setIdUser(Integer.parseInt((String) dataHashMap.get("id")));
                                    s.setName(dataHashMap.get("name").toString());
                                    s.setImage_url(dataHashMap.get("image").toString());
                                    s.setPhone(dataHashMap.get("phone").toString());
                                    s.setEmail(dataHashMap.get("email").toString());
                                    s.setRole(dataHashMap.get("role").toString());
                                    s.setAddress(dataHashMap.get("address").toString());

                                    if (dataHashMap.containsKey("facebook_id")) {
                                        s.setFacebook_id(dataHashMap.get("facebook_id").toString());
                                    }

                                }

                                // Called before insertLocalUserLocalData, so the insert runs only
                                // after this call returns.
                                userHelper.removeDluUserYang();
                                userHelper.insertLocalUserLocalData(s, new HandlerInterface() {
                                    @Override
                                    public void onSuccess(String msgSuccess) {

                                        // Passes back the role text as received, e.g. "Store", so
                                        // the caller can decide what to show next; dataHashMap is
                                        // effectively final, which lets this callback read it.
                                        syncProfileInterface.onSuccess(dataHashMap.get("role").toString());

                                    }

                                    @Override
                                    public void onError(String msgError) {
                                        // A failed local save reaches onError with "failed".
                                        syncProfileInterface.onError("failed");
                                    }
                                });


                            } catch (JSONException | NumberFormatException | NullPointerException e) {
                                // Parse errors, a non-numeric number or a missing key report
                                // "error" and skip the local save.
                                syncProfileInterface.onError("error");
                                e.printStackTrace();

                            }


                        } catch (IOException e) {
                            // Reading the body failed, so nothing is parsed or saved and the
                            // listener gets "error".
                            syncProfileInterface.onError("error");
                            e.printStackTrace();
                        }


                    }
                    break;

                    case 500: {
                        syncProfileInterface.onError("error");
                    }
                    break;

                    case 400: {
                    }
                    break;
                    case 401: {
                        syncProfileInterface.onError("error");
                    }
                    break;

                }
                // Runs after the switch, so the dialog closes once the status has been handled,
                // whichever status arrived.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // No HTTP response exists here, e.g. on a lost connection; the dialog closes and
                // the listener gets the fixed text "error".
                System.out.println("nilai respon body error : " + call.toString());
                dialog.dismiss();
                syncProfileInterface.onError("error");
            }
        });


    }


}
