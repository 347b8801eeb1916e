/*
 * Credential response holding a JSON string, stored both in a field and in the Bundle passed to
 * the base class with the digital-credential type string.
 */
package unnamed;

import android.os.Bundle;

import org.json.JSONObject;

public final class DigitalCredentialResponse extends CreateCredentialResponseInfo {

    public final String mResponseJson;


    public String getResponseJson() {
        return mResponseJson;
    }

    public DigitalCredentialResponse(String responseJson) {
        super("androidx.credentials.TYPE_DIGITAL_CREDENTIAL", createBundle(responseJson));
        mResponseJson = responseJson;
        // Construction succeeds only for a non-empty string that JSONObject can parse. An empty
        // string or a parse failure reaches Checks.fail, and a null string throws
        // NullPointerException here.
        if (responseJson.length() != 0) {
            try {
                new JSONObject(responseJson);
                return;
            } catch (Exception e) {
                // Invalid JSON falls through to the error below.
            }
        }
        Checks.fail("responseJson must not be empty, and must be a valid JSON");
        // If Checks.fail returns, throw null raises a NullPointerException, so invalid input never
        // produces an instance.
        throw null;
    }


    private static Bundle createBundle(String responseJson) {
        Bundle data = new Bundle();
        data.putString("androidx.credentials.BUNDLE_KEY_RESPONSE_JSON", responseJson);
        return data;
    }
}
