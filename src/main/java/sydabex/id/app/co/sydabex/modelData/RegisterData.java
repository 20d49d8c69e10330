/*
 * Mutable holder for one registration's device id, email, name, phone and push token. All five are
 * strings with plain getters and setters and no checks.
 */
package sydabex.id.app.co.sydabex.modelData;

/**
 * Plain holder for a device registration. fcmtoken may be null.
 */
public class RegisterData {
    /**
     * Every field stays null until its setter is called.
     */
    String device_id;
    String email;
    String name;
    String phone;
    String fcmtoken;

    public RegisterData() {
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFcmtoken() {
        return fcmtoken;
    }

    public void setFcmtoken(String fcmtoken) {
        this.fcmtoken = fcmtoken;
    }
}
