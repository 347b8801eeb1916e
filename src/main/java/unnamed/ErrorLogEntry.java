/*
 * Holds an error message with a timestamp in seconds, rendered as JSON by getParameters and by
 * toString.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorLogEntry {
    public String fileName;
    public String message;
    public Long timestamp;

    public ErrorLogEntry() {
    }

    public ErrorLogEntry(String str) {
        this.timestamp = Long.valueOf(System.currentTimeMillis() / 1000);
        this.message = str;
        // A timestamp of 1000 gives "error_log_1000.json".
        this.fileName = "error_log_" + this.timestamp.longValue() + ".json";
    }

    public final JSONObject getParameters() {
        JSONObject jSONObject = new JSONObject();
        try {
            // Entries made with the no-argument constructor have no timestamp, so the key is left
            // out.
            if (this.timestamp != null) {
                jSONObject.put("timestamp", this.timestamp);
            }
            jSONObject.put("error_message", this.message);
            return jSONObject;
        } catch (JSONException unused) {
            return null;
        }
    }

    @Override
    public final String toString() {
        JSONObject parameters = getParameters();
        return parameters == null ? super.toString() : parameters.toString();
    }
}
