/*
 * Public-key credential result that keeps the authentication response JSON and passes a fixed
 * credential type and the request bundle to the superclass. The constructor rejects a response
 * string that is empty or cannot be parsed as JSON.
 */
package unnamed;

import android.os.Bundle;

import org.json.JSONObject;

public final class PublicKeyCredentialResponse extends CredentialBase {

    public final String authenticationResponseJson;

    public PublicKeyCredentialResponse(String authenticationResponseJson, Bundle requestData) {
        super("androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL", requestData);

        this.authenticationResponseJson = authenticationResponseJson;

        // The flag becomes true only if the string is non-empty and JSONObject parses it; "{}"
        // passes, "abc" fails, and a null string throws NullPointerException at isEmpty.
        boolean valid = false;
        if (!authenticationResponseJson.isEmpty()) {
            try {
                new JSONObject(authenticationResponseJson);
                valid = true;
            } catch (Exception e) {
                // Invalid JSON is reported below.
            }
        }
        if (!valid) {
            MultiHandler.throwIllegalArgument("authenticationResponseJson must not be empty, and must be a valid JSON");
            throw null;
        }
    }

    /**
     * Returns the authentication response JSON.
     */
    public final String getAuthenticationResponseJson() {
        return authenticationResponseJson;
    }
}
