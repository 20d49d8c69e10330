/*
 * Declares the HTTP endpoints of the app's backend as a Retrofit interface. Retrofit builds the
 * implementation and resolves each relative path against its base URL, and nothing is sent until a
 * returned Call is executed or enqueued. Every method yields a Call of the raw ResponseBody, so
 * callers parse the JSON themselves. Login, registration, token refresh and device-token calls
 * pass client credentials or nothing, while most other calls carry an Authorization header whose
 * full value the caller supplies.
 */
package sydabex.id.app.co.sydabex.services;

import com.google.gson.JsonObject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface APIService {
    /**
     * Form-encoded password login; the client id and secret go in the same form as the user's
     * credentials.
     */
    @POST("login")
    @FormUrlEncoded
    Call<ResponseBody> postLoginUser (@Field("client_id") String secretID,
                                      @Field("client_secret") String secretPassword,
                                      @Field("username") String username,
                                      @Field("password") String password);

    /**
     * Uses the same client pair as postLoginUser but exchanges a Facebook access token instead of
     * a username and password.
     */
    @POST("facebook/login")
    @FormUrlEncoded
    Call<ResponseBody> postLoginUserFB (@Field("client_id") String secretID,
                                      @Field("client_secret") String secretPassword,
                                      @Field("facebook_access_token") String facebook_access_token);

    /**
     * Registers a device with its contact details and push token under client credentials, without
     * an Authorization header.
     */
    @POST("register/device")
    @FormUrlEncoded
    Call<ResponseBody> postRegisterData (@Field("client_id") String secretID,
                                         @Field("client_secret") String secretPassword,
                                         @Field("device_id") String device_id,
                                         @Field("email") String email,
                                         @Field("phone") String phone,
                                         @Field("name") String name,
                                         @Field("firebase_token") String firebase_token);

    /**
     * Member sign-up sends only the form fields, with no client pair and no Authorization header;
     * both password fields are sent as given.
     */
    @POST("register")
    @FormUrlEncoded
    Call<ResponseBody> signupregistermember (@Field("name") String name,
                                            @Field("email") String email,
                                             @Field("password") String password,
                                             @Field("password_confirmation") String password_confirmation);

    //Send Item Data
    @POST("store/transaction/available/update")
    @Headers({
            "Content-type: application/json",
            "Accept: application/json"
    })
    Call<ResponseBody> doSaveData (@Body JsonObject dataJson, @Header("Authorization") String secret);

    //Send Item Data
    @POST("store/transaction/available/update")
    // Multipart, so Retrofit gives the body its multipart type and boundary.
    @Headers({
            "Accept: application/json"
    })
    @Multipart
    Call<ResponseBody> doUpdateItem (@Part("fcm") RequestBody fcm, @Part("email") RequestBody jsonIDKey, @Header("Authorization") String secret);

    /**
     * Reject is the only call in this interface sent as PUT; finalize and send below use POST with
     * the same single transaction_id form field.
     */
    @PUT("store/transaction/reject")
    @FormUrlEncoded
    Call<ResponseBody> doRejectOrder (@Field("transaction_id") String transactionid, @Header("Authorization") String secret);

    @POST("store/transaction/finalize")
    @FormUrlEncoded
    Call<ResponseBody> dofinalizeOrder (@Field("transaction_id") String transactionid, @Header("Authorization") String secret);

    @POST("store/transaction/send")
    @FormUrlEncoded
    Call<ResponseBody> doDeliveryOrder (@Field("transaction_id") String transactionid, @Header("Authorization") String secret);

    /**
     * Authenticated variant of doSendDeviceToken below: it sends the same two fields plus the
     * Authorization header, on a different path.
     */
    @POST("firebase/token/store")
    @FormUrlEncoded
    Call<ResponseBody> doSendAuthorDeviceToken (@Field("device_id") String device_id,
                                               @Field("firebase_token") String firebase_token,
                                                @Header("Authorization") String secret);

    @POST("unauthorized/firebase/token")
    @FormUrlEncoded
    Call<ResponseBody> doSendDeviceToken (@Field("device_id") String device_id,
                                          @Field("firebase_token") String firebase_token);

    /**
     * The {id} placeholder is replaced by the URL-encoded id, so these three lookups differ only
     * in path prefix: user transactions, store transactions, and one transaction's detail.
     */
    @GET("transactions/{id}")
    Call<ResponseBody> getTransactionUsers (@Path("id") String id,
                                            @Header("Authorization") String secret);

    @GET("store/transactions/{id}")
    Call<ResponseBody> getTransactionStore (@Path("id") String id,
                                            @Header("Authorization") String secret);


    @GET("transaction/{id}")
    Call<ResponseBody> getTransactionDetail (@Path("id") String id,
                                            @Header("Authorization") String secret);

    @POST("transaction/confirm")
    @FormUrlEncoded
    Call<ResponseBody> dokonfirmasiTransaksi (@Field("transaction_id") String transID,
                                            @Header("Authorization") String secret);

    /**
     * Token refresh needs no Authorization header; it sends the client pair plus the refresh token
     * as form fields.
     */
    @FormUrlEncoded
    @POST("refresh/token")
    Call<ResponseBody> doRefreshToken (@Field("client_id") String id,
                                       @Field("client_secret") String pass,
                                        @Field("refresh_token") String refresh_token);

    /**
     * Keyed by transaction_code, not the transaction_id used by the other transaction calls.
     */
    @POST("transaction/pay")
    @FormUrlEncoded
    Call<ResponseBody> doPayment (@Field("transaction_code") String transactionCode, @Header("Authorization") String secret);


    /**
     * The trailing slash is part of the path. Both coordinates go out as query strings.
     */
    @GET("nearest/store/")
    Call<ResponseBody> getNearestStore (@Query("latitude") String latitude,
                                        @Query("longitude") String longitude,
                                        @Header("Authorization") String secret);

    /**
     * Rating and review travel as strings in the form, so the caller converts any numeric rating
     * before calling.
     */
    @POST("transaction/rating")
    @FormUrlEncoded
    Call<ResponseBody> doRatingShop (@Field("transaction_id") String transactionid,
                                     @Field("rating") String rating,
                                        @Field("review") String review,
                                        @Header("Authorization") String secret);

    /**
     * doOrders and doOrdersAutomatic share the JSON headers and body shape and differ only in
     * endpoint; the JsonObject is serialized by the Retrofit instance's converter.
     */
    @POST("order")
    @Headers({
            "Content-type: application/json",
            "Accept: application/json"
    })
    Call<ResponseBody> doOrders (@Body JsonObject dataobject, @Header("Authorization") String secret);

    @POST("automatic/choose/store/order")
    @Headers({
            "Content-type: application/json",
            "Accept: application/json"
    })
    Call<ResponseBody> doOrdersAutomatic (@Body JsonObject dataobject, @Header("Authorization") String secret);


    @GET("review/store/{id}")
    Call<ResponseBody> getPreviewStoreData (@Path("id") String id,
                                            @Header("Authorization") String secret);

    /**
     * These three user endpoints take only the Authorization header and no parameters.
     */
    @GET("user/notification/unread/counter")
    Call<ResponseBody> getCounterNotif (@Header("Authorization") String secret);

    @GET("user/notification")
    Call<ResponseBody> getNotifData (@Header("Authorization") String secret);

    @GET("user")
    Call<ResponseBody> getProfileData (@Header("Authorization") String secret);

    /**
     * Banners, material groups, products, forgot-password and search are sent without any
     * Authorization header.
     */
    @GET("banners")
    Call<ResponseBody> getBannerhome ();

    @GET("material/group/{id}")
    Call<ResponseBody> getSubCategoryMaterial (@Path("id") String id);


    @GET("products/{id}")
    Call<ResponseBody> getProductBySubMaterial (@Path("id") String id);

    @POST("forgot/password")
    @FormUrlEncoded
    Call<ResponseBody> doForgotPassword (@Field("email") String email);

    /**
     * The search text fills a path segment rather than a query string, so Retrofit URL-encodes it
     * into the path.
     */
    @GET("product/search/{id}")
    Call<ResponseBody> getSearchProduct (@Path("id") String searchvalue);

    //Chat Section
    @POST("chat/send")
    @FormUrlEncoded
    Call<ResponseBody> doSendChatByID (@Field("chat_room_id") String chat_room_id,
                                       @Field("message") String message,
                                        @Header("Authorization") String secret);

    /**
     * Looks up a chat room by user and transaction, with both sent as query parameters rather than
     * in the path.
     */
    @GET("chat/room")
    Call<ResponseBody> getChatByID (@Query("user_id") String user_id,
                                    @Query("transaction_id") String transaction_id,
                                        @Header("Authorization") String secret);

    /**
     * Pages a room's conversation: the room id fills the path and page goes as a query string,
     * passed as a String such as "2".
     */
    @GET("chat/conversation/{id}")
    Call<ResponseBody> getChatListBYRoomID (@Path("id") String id,
                                            @Query("page") String page,
                                            @Header("Authorization") String secret);
}
