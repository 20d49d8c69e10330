/*
 * Callback that delivers an int count on success, or an error message.
 */
package sydabex.id.app.co.sydabex.interfaceHandler;

public interface NotifCounterInterface {
    public void onSuccess(int count);
    public void onError(String message);
}
