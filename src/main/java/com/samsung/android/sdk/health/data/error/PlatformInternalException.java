/*
 * Subtype of HealthDataException with the same three constructor shapes. Each one leads to the
 * three-argument form, which passes the code, message and cause straight to the parent.
 */
package com.samsung.android.sdk.health.data.error;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PlatformInternalException extends HealthDataException {
    /**
     * Setting mask bit 4 replaces the cause with null, which is how the two-argument constructor
     * gets an exception with no cause.
     */
    public PlatformInternalException(Integer errorCode, String errorMessage, Throwable cause, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(errorCode, errorMessage, (mask & 4) != 0 ? null : cause);
    }

    public PlatformInternalException(Integer errorCode, String errorMessage) {
        this(errorCode, errorMessage, null, 4, null);
    }

    public PlatformInternalException(Integer errorCode, String errorMessage, Throwable cause) {
        super(errorCode, errorMessage, cause);
    }
}
