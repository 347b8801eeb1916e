// Stand-in for the Samsung Health Data SDK's AuthorizationException (the SDK is not served here; the
// first commit holds only part of it): the error ErrorStatus.toException makes from its code.
package com.samsung.android.sdk.health.data.error;

public final class AuthorizationException extends HealthDataException {
    public AuthorizationException(Integer errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
