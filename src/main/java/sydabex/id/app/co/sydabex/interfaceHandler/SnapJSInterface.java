/*
 * Callback that delivers a JSON object response on success, or an error message.
 */
package sydabex.id.app.co.sydabex.interfaceHandler;

import org.json.JSONObject;

public interface SnapJSInterface {
    public void onSuccess(JSONObject response);
    public void onError(String message);
}
