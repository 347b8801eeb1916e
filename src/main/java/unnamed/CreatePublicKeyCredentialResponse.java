/*
 * Wraps a registration response JSON string as a public key credential response. Construction
 * rejects the string unless it is non-empty and parses as a JSON object.
 */
package unnamed;

import android.os.Bundle;

import org.json.JSONObject;

public final class CreatePublicKeyCredentialResponse extends CreateCredentialResponseInfo {

    public final String registrationResponseJson;

    public CreatePublicKeyCredentialResponse(String registrationResponseJson, Bundle data) {
        super("androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL", data);
        this.registrationResponseJson = registrationResponseJson;
        
        if (registrationResponseJson.length() == 0) {
            MultiHandler.throwIllegalArgument("registrationResponseJson must not be empty, and must be a valid JSON");
            throw null;
        }
        
        // Parsing serves only as a validity check: the parsed object is discarded and the original
        // string is kept.
        try {
            new JSONObject(registrationResponseJson);
        } catch (Exception e) {
            MultiHandler.throwIllegalArgument("registrationResponseJson must not be empty, and must be a valid JSON");
            throw null;
        }
    }
    public final String getRegistrationResponseJson() {
        return this.registrationResponseJson;
    }
}
