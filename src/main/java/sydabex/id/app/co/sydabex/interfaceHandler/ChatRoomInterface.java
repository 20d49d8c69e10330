/*
 * Callback that reports a chat room id as an Integer, or an error message.
 */
package sydabex.id.app.co.sydabex.interfaceHandler;

public interface ChatRoomInterface {
    public void onSuccess(Integer chatRoomId);
    public void onError(String message);
}
