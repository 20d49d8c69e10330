/*
 * Persists one cart line as a Realm object: product identity, display fields, a quantity in
 * counter and a unit price in price. Quantity and price are stored separately, and nothing here
 * multiplies them, so a line total such as 3 × 15000 = 45000 is left to callers. The two full
 * constructors differ only in available, which the shorter one leaves null.
 */
package sydabex.id.app.co.sydabex.modelData;

import io.realm.RealmObject;

public class ProductCart extends RealmObject {

    String idProduct;
    String nameProduct;
    String urlImage;
    String unitProduct;
    /**
     * Availability is text, not a boolean; its values are whatever the caller stores.
     */
    String available;
    /**
     * Boxed Integer, null until a constructor or setter fills it; unboxing null throws
     * NullPointerException.
     */
    Integer counter;
    Integer price;

    public String getAvailable() {
        return available;
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    /**
     * Realm needs this public no-argument constructor; every field starts null.
     */
    public ProductCart() {
    }

    public ProductCart(String idProduct, String nameProduct, String urlImage, String unitProduct, String available, Integer counter, Integer price) {
        this.idProduct = idProduct;
        this.nameProduct = nameProduct;
        this.urlImage = urlImage;
        this.unitProduct = unitProduct;
        this.available = available;
        this.counter = counter;
        this.price = price;
    }

    public ProductCart(String idProduct, String nameProduct, String urlImage, String unitProduct, Integer counter, Integer price) {
        this.idProduct = idProduct;
        this.nameProduct = nameProduct;
        this.urlImage = urlImage;
        this.unitProduct = unitProduct;
        this.counter = counter;
        this.price = price;
    }

    public String getIdProduct() {
        return idProduct;
    }

    public void setIdProduct(String idProduct) {
        this.idProduct = idProduct;
    }

    public String getNameProduct() {
        return nameProduct;
    }

    public void setNameProduct(String nameProduct) {
        this.nameProduct = nameProduct;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }

    public String getUnitProduct() {
        return unitProduct;
    }

    public void setUnitProduct(String unitProduct) {
        this.unitProduct = unitProduct;
    }

    public Integer getCounter() {
        return counter;
    }

    public void setCounter(Integer counter) {
        this.counter = counter;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }
}
