/*
 * Pairs an id string with an int type tag meant to be one of the three constants below; nothing
 * here checks that it is.
 */
package sydabex.id.app.co.sydabex.modelData;

public class DataHomeConfiguration {

    /**
     * Values for type. The no-argument constructor leaves type at 0, which reads as HEADER_TYPE.
     */
    public static final int HEADER_TYPE = 0;
    public static final int EVENT_TYPE = 1;
    public static final int FOOTER_TYPE = 2;

    String idHome;
    int type;

    /**
     * type is stored as given, so passing 3 or -1 yields a value that matches none of the
     * constants.
     */
    public DataHomeConfiguration(String idHome, int type) {
        this.idHome = idHome;
        this.type = type;
    }

    public DataHomeConfiguration() {

    }

    public String getIdHome() {
        return idHome;
    }

    public void setIdHome(String idHome) {
        this.idHome = idHome;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
