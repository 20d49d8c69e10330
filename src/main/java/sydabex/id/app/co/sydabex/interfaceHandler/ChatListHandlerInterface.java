/*
 * Callback that receives chat messages as a JSON array with an int that ActivityChat treats as the
 * total page count, or an error text.
 */
package sydabex.id.app.co.sydabex.interfaceHandler;

import org.json.JSONArray;

public interface ChatListHandlerInterface {
    public void onSuccess(JSONArray messages, int pagination);
    public void onError(String message);
}
