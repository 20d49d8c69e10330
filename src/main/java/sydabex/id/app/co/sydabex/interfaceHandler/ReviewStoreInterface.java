/*
 * Callback that delivers one review as a JSON object, or an error message.
 */
package sydabex.id.app.co.sydabex.interfaceHandler;

import org.json.JSONObject;

public interface ReviewStoreInterface {
    public void onSuccess(JSONObject review);
    public void onError(String message);
}
