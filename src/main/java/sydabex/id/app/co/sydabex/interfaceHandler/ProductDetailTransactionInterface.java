/*
 * Callback that delivers a JSON array of items together with a transaction JSON object, or an
 * error message.
 */
package sydabex.id.app.co.sydabex.interfaceHandler;

import org.json.JSONArray;
import org.json.JSONObject;

public interface ProductDetailTransactionInterface {
    public void onSuccess(JSONArray items, JSONObject transaction);
    public void onError(String message);
}
