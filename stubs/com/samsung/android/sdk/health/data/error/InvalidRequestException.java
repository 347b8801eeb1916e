// Stand-in for the Samsung Health Data SDK's InvalidRequestException (the SDK is not served here; the
// first commit holds only part of it): the error ErrorStatus.toException makes from its code.
package com.samsung.android.sdk.health.data.error;

public final class InvalidRequestException extends HealthDataException {
    public InvalidRequestException(Integer errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }
}
