/*
 * Declares one conversion of a JSONObject, with a context, into a JsonModel, which may throw
 * JSONException.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonParser {
    JsonModel parseJson(ParseContext context, JSONObject json) throws JSONException;
}
