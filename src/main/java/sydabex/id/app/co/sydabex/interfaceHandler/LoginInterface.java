/*
 * Callback with a string result or an error message; ActivityChat also uses it for the reply to a
 * sent message.
 */
package sydabex.id.app.co.sydabex.interfaceHandler;

public interface LoginInterface {
    public void onSuccess(String result);
    public void onError(String message);
}
