/*
 * Converts between org.json trees and Java collections. The checkJsonTo helpers read one field
 * with a default for missing or JSON-null values. toMap, toList and fromJson recurse together to
 * turn a whole JSONObject or JSONArray into nested HashMaps and ArrayLists, while toJSON and
 * toJson go the other way from Maps.
 */
package sydabex.id.app.co.sydabex.utitlity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConvertorUtility {

    /**
     * isNull is true both for a missing key and for an explicit JSON null, so either returns 0.0;
     * a present value that is not numeric still throws JSONException.
     */
    public static double checkJsonToDouble(JSONObject jsonObject, String key) throws JSONException {
        double value = 0.0;
        if(jsonObject.isNull(key)){

        }else{
            value = jsonObject.getDouble(key);
        }
        return value;
    }

    /**
     * Same rule as checkJsonToDouble with a default of 0; getInt truncates a fractional number,
     * e.g. 2.7 gives 2.
     */
    public static int checkJsonToInt(JSONObject jsonObject, String key) throws JSONException {
        int value = 0;
        if(jsonObject.isNull(key)){

        }else{
            value = jsonObject.getInt(key);
        }

        return value;
    }



    /**
     * Same rule with the empty string as default; a number or nested value comes back as its text.
     */
    public static String checkJsonToString(JSONObject jsonObject, String key) throws JSONException {
        String value = "";
        if(jsonObject.isNull(key)){

        }else{
            value = jsonObject.getString(key);
        }

        return value;
    }




    /**
     * Flattens only the top level: getString turns a nested object or array into its JSON text,
     * e.g. {"a":{"b":1}} gives a -> {"b":1}. Input that is not a JSON object throws.
     */
    public static HashMap<String, String> convertData(String myJson) throws JSONException {

        HashMap<String, String> map = new HashMap<String, String>();
        JSONObject jObject = new JSONObject(myJson);
        Iterator<?> keys = jObject.keys();

        while( keys.hasNext() ){
            String key = (String)keys.next();
            String value = jObject.getString(key);
            map.put(key, value);

        }
        return  map;
    }
    /**
     * Map values are converted recursively with keys turned into strings, but an Iterable's
     * elements are put into the array as they are.
     */
    public static Object toJSON(Object object) throws JSONException {
        if (object instanceof Map) {
            JSONObject json = new JSONObject();
            Map map = (Map) object;
            for (Object key : map.keySet()) {
                json.put(key.toString(), toJSON(map.get(key)));
            }
            return json;
        } else if (object instanceof Iterable) {
            JSONArray json = new JSONArray();
            for (Object value : ((Iterable)object)) {
                json.put(value);
            }
            return json;
        } else {
            return object;
        }
    }


    /**
     * A put that throws JSONException, such as for a NaN double, is caught, and that key is left
     * out of the result.
     */
    public static JSONObject toJson(Map<String, Object> map) {
        JSONObject json = new JSONObject();
        for (String key : map.keySet()) {
            try {
                Object object = map.get(key);
                if (object instanceof Map) {
                    json.put(key, toJson((Map<String, Object>) object));
                    continue;
                } else if (object instanceof List) {
                    json.put(key, new JSONArray((List) object));
                    continue;
                }
                json.put(key, map.get(key));
            } catch (JSONException e) {
            }
        }
        return json;
    }

    /**
     * names() returns null when the object has no keys.
     */
    public static boolean isEmptyObject(JSONObject object) {
        return object.names() == null;
    }

    /**
     * Both getters throw JSONException when the key is missing or holds the wrong JSON type.
     */
    public static HashMap<String, Object> getMap(JSONObject object, String key) throws JSONException {
        return toMap(object.getJSONObject(key));
    }

    public static ArrayList getList(JSONObject object, String key) throws JSONException {
        return toList(object.getJSONArray(key));
    }

    public static HashMap<String, Object> toMap(JSONObject object) throws JSONException {
        HashMap<String, Object> map = new HashMap<String, Object>();

        Iterator keysItr = object.keys();
        while (keysItr.hasNext()) {
            String key = (String) keysItr.next();
            Object value = object.get(key);
            map.put(key, fromJson(value));
        }
        return map;
    }

    public static ArrayList toList(JSONArray array) throws JSONException {
        ArrayList list = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            list.add(fromJson(array.get(i)));
        }
        return list;
    }

    /**
     * JSONObject.NULL becomes Java null, so {"a":null,"b":[1,{"c":2}]} turns into a map with
     * a=null and b=[1,{c=2}].
     */
    private static Object fromJson(Object json) throws JSONException {
        if (json == JSONObject.NULL) {
            return null;
        } else if (json instanceof JSONObject) {
            return toMap((JSONObject) json);
        } else if (json instanceof JSONArray) {
            return toList((JSONArray) json);
        } else {
            return json;
        }
    }
}
