/*
 * Holds one banner's id, image URL and title as strings; the id can be set but has no getter here.
 */
package sydabex.id.app.co.sydabex.modelData;

/**
 * Plain holder for one home banner.
 */
public class DataBanner {
    String idBanner;
    String imageurl;
    String title;

    public DataBanner() {
    }

    public void setIdBanner(String idBanner) {
        this.idBanner = idBanner;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
