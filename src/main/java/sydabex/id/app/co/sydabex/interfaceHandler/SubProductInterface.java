/*
 * Callback that delivers a JSON array result on success, or an error message.
 */
package sydabex.id.app.co.sydabex.interfaceHandler;

import org.json.JSONArray;

public interface SubProductInterface {
    public void onSuccess(JSONArray result);
    public void onError(String message);
}
