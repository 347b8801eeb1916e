/*
 * Keeps process-wide state in static fields: the credentials, a list of transformed events and a
 * retry count. Instance accessors on INSTANCE read and write those fields. The credential and
 * event getters end in an exception when their field is unset, so each setter must run before its
 * getter. The static getCredentials wraps that getter and returns null instead of failing. Two
 * fixed sets of HTTP status codes are built once at class load.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class CredentialsStore {

    public static CloudBridgeCredentials credentials;
    public static List transformedEvents;

    public static int currentRetryCount;
    /**
     * HTTP statuses 200 and 202, filled in the static block.
     */
    public static final HashSet SUCCESS_CODES;
    /**
     * HTTP statuses 503, 504 and 429, filled in the static block.
     */
    public static final HashSet RETRY_CODES;
    /**
     * Every accessor touches only static fields, so all instances see the same values.
     */
    public static final CredentialsStore INSTANCE;

    /**
     * Returns the credentials' string form, or null when none have been set.
     */
    public static final String getCredentials() {
        String clientKey = null;

        try {
            CloudBridgeCredentials credentials = INSTANCE.getCredentials$facebook_core_release();
            if (credentials != null) {
                clientKey = credentials.toString();
            }
        } catch (UninitializedPropertyAccessException exception) {
            // credentials have not been set yet
        }

        return clientKey;
    }

    public final void setCredentials$facebook_core_release(CloudBridgeCredentials credentials) {
        CredentialsStore.credentials = credentials;
    }

    public final CloudBridgeCredentials getCredentials$facebook_core_release() {
        CloudBridgeCredentials value = credentials;
        if (value == null) {
            Intrinsics.throwUninitializedPropertyAccessException("credentials");
            // The null case ends in an exception either way: if the helper returned, throw null
            // would raise a NullPointerException.
            throw null;
        }

        return value;
    }

    public final int getCurrentRetryCount$facebook_core_release() {
        return currentRetryCount;
    }

    public final void setCurrentRetryCount$facebook_core_release(int count) {
        currentRetryCount = count;
    }

    public final List<Map<String, Object>> getTransformedEvents$facebook_core_release() {
        List events = transformedEvents;
        if (events == null) {
            Intrinsics.throwUninitializedPropertyAccessException("transformedEvents");
            throw null;
        }

        return events;
    }

    public final void setTransformedEvents$facebook_core_release(List<Map<String, Object>> events) {
        transformedEvents = events;
    }

    static {
        INSTANCE = new CredentialsStore();
        SUCCESS_CODES = SetsKt.hashSetOf(new Integer[]{200, 202});
        RETRY_CODES = SetsKt.hashSetOf(new Integer[]{503, 504, 429});
    }
}
