/*
 * Holds one token triple as a Realm-persisted object; DataUser links to it through its acesssToken
 * field, so a saved user carries its token with it.
 */
package sydabex.id.app.co.sydabex.modelData;

import io.realm.RealmObject;

public class DataAccessToken extends RealmObject {

    String accessToken;
    Integer expiresIn;
    String refreshToken;

    /**
     * Realm needs a public no-argument constructor to build instances when reading; all three
     * fields stay null until set.
     */
    public DataAccessToken(){}
    public DataAccessToken(String accessToken, Integer expiresIn, String refreshToken){
        this.accessToken = accessToken;
        this.expiresIn = expiresIn;
        this.refreshToken = refreshToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public Integer getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(Integer expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
