/*
 * Stores and clears the signed-in user's data and access token in the default Realm. Each instance
 * opens its own Realm in the constructor and uses it for every method, so it must be used on the
 * thread that created it. Removals and the user check run as synchronous transactions. The two
 * inserts run asynchronously and report "success" or a failure text through HandlerInterface once
 * the write commits or fails.
 */
package sydabex.id.app.co.sydabex.helperPackage;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmResults;

import sydabex.id.app.co.sydabex.interfaceHandler.HandlerInterface;
import sydabex.id.app.co.sydabex.modelData.DataAccessToken;
import sydabex.id.app.co.sydabex.modelData.DataUser;

public class UserHelper {
    private Realm realm = null;
    /**
     * Holds "not null" or "null" after getAccessToken() runs, and is empty until then.
     */
    public String resultUser = new String();
    private static final String TAG = "UsersHelper";
    public Context context;

    public UserHelper(Context ctx) {

        this.context = ctx;
        if (realm == null) {
            realm = Realm.getDefaultInstance();

        }
    }

    /**
     * Deletes every stored user and token synchronously before the asynchronous insert, so the new
     * token replaces any earlier one. Any saved DataUser is deleted too, so save the user after
     * the token, not before.
     */
    public void inserLocalToken(final DataAccessToken accessToken, final HandlerInterface handlerInterface) {
        removeAcessToken();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The async transaction runs on a background Realm, so the token is copied field
                // by field into a new managed object; only the refresh token, access token and
                // expiry are copied.
                DataAccessToken accessToken1 = realm.createObject(DataAccessToken.class);
                accessToken1.setRefreshToken(accessToken.getRefreshToken());
                accessToken1.setAccessToken(accessToken.getAccessToken());
                accessToken1.setExpiresIn(accessToken.getExpiresIn());
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                System.out.println("sucess to save token local data");
                handlerInterface.onSuccess("success");

            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                System.out.println("error to save: " + error.toString());
                handlerInterface.onError("faled");

            }
        });

    }

    /**
     * Deletes every stored DataUser and leaves tokens in place.
     */
    public void removeDluUserYang() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<DataUser> dataUsers = realm.where(DataUser.class).findAll();
                dataUsers.deleteAllFromRealm();
            }
        });
    }

    /**
     * Adds a new DataUser row without removing existing ones, so two calls store two users unless
     * removeDluUserYang or removeAcessToken runs in between.
     */
    public void insertLocalUserLocalData(final DataUser dataUser, final HandlerInterface handlerInterface) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                DataUser user = realm.createObject(DataUser.class);
                System.out.println("get name for the data " + dataUser.getName());
                user.setIdUser(dataUser.getIdUser());
                user.setName(dataUser.getName());
                user.setBirth_date(dataUser.getBirth_date());
                user.setImage_url(dataUser.getImage_url());
                user.setVerify_code(dataUser.getVerify_code());
                user.setPhone(dataUser.getPhone());
                user.setAddress(dataUser.getAddress());
                user.setUpdated_at(dataUser.getUpdated_at());
                user.setEmail(dataUser.getEmail());
                user.setCreated_at(dataUser.getCreated_at());
                user.setVerified(dataUser.getVerified());
                user.setGender(dataUser.getGender());
                user.setRole(dataUser.getRole());
                user.setFacebook_id(dataUser.getFacebook_id());
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                System.out.println("sucess save  the user data");
                handlerInterface.onSuccess("success");
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                handlerInterface.onError("failed");
                System.out.println("error : " + error.toString());
            }
        });
    }

    /**
     * Deletes all DataUser rows as well as all DataAccessToken rows, in one synchronous
     * transaction.
     */
    public void removeAcessToken() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<DataUser> users = realm.where(DataUser.class).findAll();
                RealmResults<DataAccessToken> tokens = realm.where(DataAccessToken.class).findAll();
                users.deleteAllFromRealm();
                tokens.deleteAllFromRealm();
            }
        });
    }

    /**
     * Checks whether any DataUser row exists, not whether a token exists, and writes the answer to
     * resultUser. The transaction is synchronous, so resultUser is set when this returns: one
     * stored user gives "not null", none gives "null".
     */
    public void getAccessToken() {

        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<DataUser> users = realm.where(DataUser.class)
                        .findAll();
                System.out.println("nilai result" + users);
                if (users.size() != 0) {
                    resultUser = "not null";
                } else {
                    resultUser = "null";

                }

            }
        });

    }

    /**
     * Has the same effect as removeAcessToken: both the user and token tables end up empty after
     * one synchronous transaction.
     */
    public void clearDB() {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<DataUser> users = realm.where(DataUser.class)
                        .findAll();
                RealmResults<DataAccessToken> tokens = realm.where(DataAccessToken.class)
                        .findAll();
                // Users and tokens are each deleted when any are stored.
                if (users.size() != 0 && users != null) {
                    users.deleteAllFromRealm();
                }
                if (tokens.size() != 0 && tokens != null) {
                    tokens.deleteAllFromRealm();
                }
            }
        });

    }
}
