/*
 * Unchecked exception carrying an optional numeric error code and a message. The two-argument and
 * five-argument constructors both lead to the three-argument one, which builds the superclass
 * message and stores both fields for the getters.
 */
package com.samsung.android.sdk.health.data.error;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class HealthDataException extends RuntimeException {
    public final Integer errorCode;
    public final String errorMessage;

    /**
     * When bit 4 of mask is set, the given cause is dropped and null is used. So mask 4 means "no
     * cause", which the two-argument constructor relies on.
     */
    public HealthDataException(Integer errorCode, String errorMessage, Throwable cause, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(errorCode, errorMessage, (mask & 4) != 0 ? null : cause);
    }

    public HealthDataException(Integer errorCode, String errorMessage) {
        this(errorCode, errorMessage, null, 4, null);
    }

    public HealthDataException(Integer errorCode, String errorMessage, Throwable cause) {
        // Example: code 1001 with "bad" gives the message "1001: bad", and a null code gives
        // "null: bad".
        super(errorCode + ": " + errorMessage, cause);
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public final Integer getErrorCode() {
        return this.errorCode;
    }

    public final String getErrorMessage() {
        return this.errorMessage;
    }
}
