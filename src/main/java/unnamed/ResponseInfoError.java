/*
 * An error that adds a response-info entry to the JSON its superclass builds, and uses that JSON,
 * indented by two spaces, as its string form.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseInfoError extends BaseError {

    public final ResponseInfo responseInfo;

    public ResponseInfoError(int i, String str, String str2, BaseError baseError, ResponseInfo responseInfo) {
        super(i, str, str2, baseError);
        this.responseInfo = responseInfo;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        ResponseInfo responseInfo = getResponseInfo();
        // A missing response info is stored as the string "null", because putting a Java null into
        // a JSONObject removes the key. This keeps the key present in every case.
        if (responseInfo == null) {
            json.put("Response Info", "null");
        } else {
            json.put("Response Info", responseInfo.toJson());
        }
        return json;
    }

    public ResponseInfo getResponseInfo() {
        return this.responseInfo;
    }

    @Override
    public final String toString() {
        try {
            return toJson().toString(2);
        } catch (JSONException e) {
            // toString never throws: a JSON failure yields a fixed message instead.
            return "Error forming toString output.";
        }
    }
}
