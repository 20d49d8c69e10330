/*
 * Mutable holder for one product's name, id, image and price. Every value is a string, so any use
 * of the price as a number has to parse it first.
 */
package sydabex.id.app.co.sydabex.modelData;

/**
 * Plain holder for one product of a sub-category. priceproduct is a whole number as text.
 */
public class SubDetailCategoryData {
    String nameProduct;
    String idproduct;
    String imageProduct;
    /**
     * For example, "15000" must be converted to a number before it can be added to other prices.
     */
    String priceproduct;

    public SubDetailCategoryData() {
    }

    public String getNameProduct() {
        return nameProduct;
    }

    public void setNameProduct(String nameProduct) {
        this.nameProduct = nameProduct;
    }

    public String getIdproduct() {
        return idproduct;
    }

    public void setIdproduct(String idproduct) {
        this.idproduct = idproduct;
    }

    public String getImageProduct() {
        return imageProduct;
    }

    public void setImageProduct(String imageProduct) {
        this.imageProduct = imageProduct;
    }

    public String getPriceproduct() {
        return priceproduct;
    }

    public void setPriceproduct(String priceproduct) {
        this.priceproduct = priceproduct;
    }
}
