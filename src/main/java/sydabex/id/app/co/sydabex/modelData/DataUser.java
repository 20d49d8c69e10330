/*
 * Stores a user profile as a Realm-persisted object, with the access token held as a linked
 * DataAccessToken rather than copied into flat fields. Two full constructors differ only in
 * whether address is given, and the one without it leaves address null. Most values, including
 * coordinates and timestamps, are kept as strings exactly as supplied, while idUser and verified
 * are boxed Integers that may be null. toString renders every field, the linked token included, in
 * one line.
 */
package sydabex.id.app.co.sydabex.modelData;

import io.realm.RealmObject;

public class DataUser extends RealmObject {

    /**
     * Boxed, so it can be null; unboxing a null into an int throws NullPointerException.
     */
    private Integer idUser;
    /**
     * An Integer rather than a boolean, so the stored value is whatever number the caller passes;
     * no mapping to true or false happens here.
     */
    private Integer verified;
    private String name;
    private String email;
    private String address;
    private String birth_date;
    private String phone;
    private String gender;
    /**
     * Coordinates are text; nothing here parses or range-checks them.
     */
    private String latitude;
    private String longitude;
    private String verify_code;
    private String image_url;
    private String created_at;
    private String updated_at;
    private String facebook_id;
    private String role;
    /**
     * A RealmObject-typed field, which Realm stores as a link to a separate DataAccessToken
     * object.
     */
    private DataAccessToken acesssToken;

    /**
     * Realm needs this public no-argument constructor; every field starts null.
     */
    public DataUser(){}

    /**
     * Takes all seventeen fields in declaration order; since most parameters are Strings, swapping
     * two arguments still compiles and silently stores values in the wrong fields.
     */
    public DataUser(Integer idUser, Integer verified, String name, String email,
                    String address, String birth_date, String phone, String gender,
                    String latitude, String longitude, String verify_code, String image_url,
                    String created_at, String updated_at, String facebook_id,String role, DataAccessToken acesssToken) {
        this.idUser = idUser;
        this.verified = verified;
        this.name = name;
        this.email = email;
        this.address = address;
        this.birth_date = birth_date;
        this.phone = phone;
        this.gender = gender;
        this.latitude = latitude;
        this.longitude = longitude;
        this.verify_code = verify_code;
        this.image_url = image_url;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.facebook_id = facebook_id;
        this.role = role;
        this.acesssToken = acesssToken;
    }

    public String getAddress() {
        return address;
    }

    /**
     * The only way to give an address to a user built with the shorter constructor.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Same as the full constructor minus address, which stays null, so getAddress() returns null
     * for users built this way.
     */
    public DataUser(Integer idUser, Integer verified, String name, String email,
                    String birth_date, String phone, String gender,
                    String latitude, String longitude, String verify_code, String image_url,
                    String created_at, String updated_at, String facebook_id,String role, DataAccessToken acesssToken) {
        this.idUser = idUser;
        this.verified = verified;
        this.name = name;
        this.email = email;
        this.birth_date = birth_date;
        this.phone = phone;
        this.gender = gender;
        this.latitude = latitude;
        this.longitude = longitude;
        this.verify_code = verify_code;
        this.image_url = image_url;
        this.created_at = created_at;
        this.updated_at = updated_at;
        this.facebook_id = facebook_id;
        this.role = role;
        this.acesssToken = acesssToken;
    }

    public Integer getIdUser() {
        return idUser;
    }

    public void setIdUser(Integer idUser) {
        this.idUser = idUser;
    }

    public Integer getVerified() {
        return verified;
    }

    public void setVerified(Integer verified) {
        this.verified = verified;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirth_date() {
        return birth_date;
    }

    public void setBirth_date(String birth_date) {
        this.birth_date = birth_date;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getFacebook_id() {
        return facebook_id;
    }

    public void setFacebook_id(String facebook_id) {
        this.facebook_id = facebook_id;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * Returns the linked token object itself, so its values are read through DataAccessToken's
     * getters.
     */
    public DataAccessToken getAcesssToken() {
        return acesssToken;
    }

    /**
     * Replaces the link; passing null leaves the user with no token.
     */
    public void setAcesssToken(DataAccessToken acesssToken) {
        this.acesssToken = acesssToken;
    }

    /**
     * Concatenates every field, and null values print as "null"; acesssToken is appended through
     * its own toString rather than expanded field by field.
     */
    @Override
    public String toString() {
        return "DataUser{" +
                "idUser=" + idUser +
                ", verified=" + verified +
                ", name='" + name + '\'' +
                ", email='" + email + '\'' +
                ", address='" + address + '\'' +
                ", birth_date='" + birth_date + '\'' +
                ", phone='" + phone + '\'' +
                ", gender='" + gender + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", verify_code='" + verify_code + '\'' +
                ", image_url='" + image_url + '\'' +
                ", created_at='" + created_at + '\'' +
                ", updated_at='" + updated_at + '\'' +
                ", facebook_id='" + facebook_id + '\'' +
                ", role='" + role + '\'' +
                ", acesssToken=" + acesssToken +
                '}';
    }
}
