package sydabex.id.app.co.sydabex.modelData;

/**
 * Plain holder for one chat message. tipe is 0 for the user's own message and 1 for the other
 * party.
 */
public class DataChat {
    String idChat;
    String message;
    String time;
    String type;
    int tipe;

    public DataChat() {
    }

    public void setIdChat(String idChat) {
        this.idChat = idChat;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTipe() {
        return tipe;
    }

    public void setTipe(int tipe) {
        this.tipe = tipe;
    }
}
