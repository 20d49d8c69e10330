/*
 * Callback that delivers notifications as a JSON array, or an error message.
 */
package sydabex.id.app.co.sydabex.interfaceHandler;

import org.json.JSONArray;

public interface NotificationInterface {
    public void onSuccess(JSONArray notifications);
    public void onError(String message);
}
