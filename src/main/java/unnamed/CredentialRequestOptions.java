/*
 * Holds the request Bundle, the candidate-query Bundle and the allowed-provider set for a
 * credential request. The constructor stamps both Bundles with auto-select disabled and a type
 * priority of 500. The getters return the stored objects themselves, and the type and priority
 * hint are constants that do not depend on the arguments.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Bundle;

import java.util.Set;

public abstract class CredentialRequestOptions {
    public final Set<ComponentName> allowedProviders;
    public final Bundle candidateQueryData;
    public final Bundle requestData;

    public CredentialRequestOptions(Bundle requestData, Bundle candidateQueryData, Set<ComponentName> allowedProviders) {
        this.requestData = requestData;
        this.candidateQueryData = candidateQueryData;
        this.allowedProviders = allowedProviders;
        // Both Bundles are changed in place, so the caller's Bundles carry these keys afterwards;
        // a null Bundle throws here.
        requestData.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", false);
        candidateQueryData.putBoolean("androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", false);
        requestData.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 500);
        candidateQueryData.putInt("androidx.credentials.BUNDLE_KEY_TYPE_PRIORITY_VALUE", 500);
    }

    public final Set<ComponentName> getAllowedProviders() {
        return this.allowedProviders;
    }

    public final Bundle getCandidateQueryData() {
        return this.candidateQueryData;
    }

    public final Bundle getRequestData() {
        return this.requestData;
    }

    public final String getType() {
        return "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL";
    }

    /**
     * Must match the priority value the constructor writes into both Bundles.
     */
    public final int getTypePriorityHint() {
        return 500;
    }
}
