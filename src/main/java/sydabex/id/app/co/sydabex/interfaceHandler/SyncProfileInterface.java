/*
 * Callback that delivers a string result on success, or an error message.
 */
package sydabex.id.app.co.sydabex.interfaceHandler;

public interface SyncProfileInterface {
    public void onSuccess(String result);
    public void onError(String message);
}
