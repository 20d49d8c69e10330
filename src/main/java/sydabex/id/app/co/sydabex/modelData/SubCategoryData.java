/*
 * Mutable holder for a sub-category's id, name and image URL; all three stay null until set.
 */
package sydabex.id.app.co.sydabex.modelData;

/**
 * Plain holder for one sub-category. idCat is the id as text.
 */
public class SubCategoryData {
    /**
     * Because the id is a string, a caller that needs a number must parse it first.
     */
    String idCat;
    String name;
    String urlImage;

    public SubCategoryData() {
    }

    public String getIdCat() {
        return idCat;
    }

    public void setIdCat(String idCat) {
        this.idCat = idCat;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public void setUrlImage(String urlImage) {
        this.urlImage = urlImage;
    }
}
