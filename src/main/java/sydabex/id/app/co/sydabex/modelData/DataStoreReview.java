/*
 * Plain holder for one review's fields, all kept as strings with no parsing or validation.
 */
package sydabex.id.app.co.sydabex.modelData;

public class DataStoreReview {
    String idReview;
    String nama;
    /**
     * The rating is text, not a number, so a caller that compares or averages ratings must parse
     * it first; "4.5" stays the string "4.5".
     */
    String ratingValue;
    String descriptionReview;
    /**
     * The date is kept as unparsed text in whatever format the caller supplies.
     */
    String dateReview;

    /**
     * Leaves every field null; values then arrive only through the setters.
     */
    public DataStoreReview() {
    }

    public DataStoreReview(String idReview, String nama, String ratingValue, String descriptionReview, String dateReview) {
        this.idReview = idReview;
        this.nama = nama;
        this.ratingValue = ratingValue;
        this.descriptionReview = descriptionReview;
        this.dateReview = dateReview;
    }

    public String getIdReview() {
        return idReview;
    }

    public void setIdReview(String idReview) {
        this.idReview = idReview;
    }

    public String getNama() {
        return nama;
    }

    public void setNama(String nama) {
        this.nama = nama;
    }

    public String getRatingValue() {
        return ratingValue;
    }

    public void setRatingValue(String ratingValue) {
        this.ratingValue = ratingValue;
    }

    public String getDescriptionReview() {
        return descriptionReview;
    }

    public void setDescriptionReview(String descriptionReview) {
        this.descriptionReview = descriptionReview;
    }

    public String getDateReview() {
        return dateReview;
    }

    public void setDateReview(String dateReview) {
        this.dateReview = dateReview;
    }
}
