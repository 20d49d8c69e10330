/*
 * Mutable holder for one store entry. Coordinates and distance are kept as text, and latitude and
 * longitude can be set but not read back here. selected is the only non-string field.
 */
package sydabex.id.app.co.sydabex.modelData;

/**
 * Plain holder for one nearby store. Every value is kept as the String given.
 */
public class DataStore {
    String idStore;
    String name;
    String address;
    String imageurl;
    String distancem;
    String latitude;
    String longitude;
    /**
     * Defaults to false until setSelected is called.
     */
    boolean selected;

    public DataStore() {
    }

    public String getIdStore() {
        return idStore;
    }

    public void setIdStore(String idStore) {
        this.idStore = idStore;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getDistancem() {
        return distancem;
    }

    public void setDistancem(String distancem) {
        this.distancem = distancem;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
