/*
 * Wraps three authorized chat calls: finding the chat room id for a customer and transaction,
 * sending a message to a room, and loading one page of a room's messages. Each method reads the
 * first stored DataAccessToken from the default Realm and sends it as a Bearer header. Each
 * reports through its own callback interface, and none shows a progress dialog. A 200 goes to
 * onSuccess with the parsed data. Any other status goes to onError with the server's "message"
 * when the error body carries one. A network failure reports "error". The static context and
 * activity are set by the constructor but not read by these methods.
 */
package sydabex.id.app.co.sydabex.controllerClass;

import android.app.Activity;
import android.content.Context;

import io.realm.Realm;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sydabex.id.app.co.sydabex.interfaceHandler.ChatListHandlerInterface;
import sydabex.id.app.co.sydabex.interfaceHandler.ChatRoomInterface;
import sydabex.id.app.co.sydabex.interfaceHandler.LoginInterface;
import sydabex.id.app.co.sydabex.modelData.DataAccessToken;
import sydabex.id.app.co.sydabex.services.APIService;
import sydabex.id.app.co.sydabex.services.RetrofitClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatController {
    /**
     * Static, so it is shared by every instance and overwritten by each two-argument constructor.
     */
    public static Context context;
    public static Activity activity;

    public ChatController(){

    }

    public ChatController(Context mContext, Activity mActivity){
        this.context = mContext;
        this.activity = mActivity;
    }

    /**
     * Looks up the chat room for a customer and transaction pair. It needs a stored
     * DataAccessToken, because findFirst returns null otherwise.
     */
    public void doGetChatID(String customer_id, String transaction_id, final ChatRoomInterface chatRoomInterface){
        APIService apiService = RetrofitClient.getClient().create(APIService.class);
        Realm realm = Realm.getDefaultInstance();
        DataAccessToken dataToken = realm.where(DataAccessToken.class).findFirst();
        String accesToken = dataToken.getAccessToken();
        // The Authorization value, e.g. a stored token abc gives "Bearer abc".
        String token = "Bearer "+accesToken;
        System.out.println("get access token for snyc chat data");
        apiService.getChatByID(customer_id,transaction_id,token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                switch (response.code()){
                    case 200:
                        try{
                            String res = response.body().string();
                            JSONObject jsonObject = new JSONObject(res);
                            // "data" must be numeric, e.g. {"data":42} passes 42 to onSuccess.
                            // getInt also accepts a numeric string such as "42". Anything else
                            // throws JSONException, which is printed and calls no callback.
                            Integer dataObject = jsonObject.getInt("data");
                            chatRoomInterface.onSuccess(dataObject);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        break;
                    // Every non-200 status lands here. If the error body is null, not JSON or has
                    // no "message", the exception is swallowed and no callback runs.
                    default:
                        JSONObject err;
                        try {
                            err = new JSONObject(response.errorBody().string());
                            System.out.println("j eror "+err);
                            chatRoomInterface.onError(err.getString("message").toString());

                        } catch (Exception e) {

                        }
                        break;
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                System.out.println("nilai respon body error : " + call.toString());
                // Only a transport failure reaches here; HTTP error statuses go through
                // onResponse.
                chatRoomInterface.onError("error");
            }
        });


    }

    /**
     * Posts a message to a room and reports a fixed success string on 200. The server's reply body
     * is not read.
     */
    public void doSendByChatId(String chat_room_id,String message, final LoginInterface loginInterface){
        APIService apiService = RetrofitClient.getClient().create(APIService.class);
        Realm realm = Realm.getDefaultInstance();
        // Needs a stored token row, as in doGetChatID; without one, reading the token throws
        // before the request is sent.
        DataAccessToken dataToken = realm.where(DataAccessToken.class).findFirst();
        String accesToken = dataToken.getAccessToken();
        String token = "Bearer "+accesToken;
        System.out.println("get access token for send chaat");

        apiService.doSendChatByID(chat_room_id,message,token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                switch (response.code()){
                    case 200:

                        loginInterface.onSuccess("sukses");
                        break;
                    // Same error handling as doGetChatID: the server's message when readable,
                    // otherwise no callback.
                    default:
                        JSONObject err;
                        try {
                            err = new JSONObject(response.errorBody().string());
                            System.out.println("j eror "+err);
                            loginInterface.onError(err.getString("message").toString());

                        } catch (Exception e) {

                        }
                        break;
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                System.out.println("nilai respon body error : " + call.toString());
                loginInterface.onError("error");
            }
        });

    }

    /**
     * Loads one page of a room's messages. The page number is sent as a string and the server's
     * last page number is passed along, so the caller can tell whether more pages exist.
     */
    public void doGetListChatByID(String chat_room_id,String page,final ChatListHandlerInterface chatListHandlerInterface){
        APIService apiService = RetrofitClient.getClient().create(APIService.class);
        Realm realm = Realm.getDefaultInstance();
        DataAccessToken dataToken = realm.where(DataAccessToken.class).findFirst();
        String accesToken = dataToken.getAccessToken();
        String token = "Bearer "+accesToken;
        System.out.println("get access token for list chat by room");
        apiService.getChatListBYRoomID(chat_room_id,page, token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                switch (response.code()){
                    case 200:

                        try {
                            String res = response.body().string();
                            JSONObject jsonObject = new JSONObject(res);
                            // Expects nested JSON such as
                            // {"data":{"chat":{"data":[...],"last_page":3}}}, which calls
                            // onSuccess with the inner array and 3. If any level is absent, a
                            // JSONException is printed and no callback runs.
                            JSONObject dataObject = jsonObject.getJSONObject("data");
                            JSONObject dataObjectchild = dataObject.getJSONObject("chat");
                            JSONArray  dataObjectchildgrandchild = dataObjectchild.getJSONArray("data");
                            int lastPage = dataObjectchild.getInt("last_page");
                            chatListHandlerInterface.onSuccess(dataObjectchildgrandchild,lastPage);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
                    // Same swallowed-error behaviour as the other two methods when the error body
                    // has no readable "message".
                    default:
                        JSONObject err;
                        try {
                            err = new JSONObject(response.errorBody().string());
                            System.out.println("j eror "+err);
                            chatListHandlerInterface.onError(err.getString("message").toString());

                        } catch (Exception e) {

                        }
                        break;
                }
            }
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                System.out.println("nilai respon body error : " + call.toString());
                chatListHandlerInterface.onError("error");
            }
        });
    }
}
