/*
 * General callback pair: a result string on success, or an error message.
 */
package sydabex.id.app.co.sydabex.interfaceHandler;

public interface HandlerInterface {
    public void onSuccess(String result);
    public void onError(String message);
}
