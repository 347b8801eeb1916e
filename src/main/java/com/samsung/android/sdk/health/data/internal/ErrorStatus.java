/*
 * Parcelable error reply holding an int code and a message. writeToParcel writes the code, then
 * the message, and the Parcel constructor reads them in that same order. toException turns the
 * reply into a HealthDataException subtype chosen by the thousands digit of the code.
 */
package com.samsung.android.sdk.health.data.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.samsung.android.sdk.health.data.error.AuthorizationException;
import com.samsung.android.sdk.health.data.error.HealthDataException;
import com.samsung.android.sdk.health.data.error.InvalidRequestException;
import com.samsung.android.sdk.health.data.error.PlatformInternalException;
import com.samsung.android.sdk.health.data.error.ResolvablePlatformException;

import unnamed.ErrorStatusCreator;

public class ErrorStatus implements Parcelable {
    public static final Creator<ErrorStatus> CREATOR = new ErrorStatusCreator(3);
    public final int errorCode;
    public final String errorMessage;

    @Override
    public int describeContents() {
        return 0;
    }

    public ErrorStatus(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    /**
     * Must read the fields in the order writeToParcel writes them: the int code first, then the
     * string message.
     */
    public ErrorStatus(Parcel parcel) {
        this.errorCode = parcel.readInt();
        this.errorMessage = parcel.readString();
    }

    public static ErrorStatus of(int errorCode, String errorMessage) {
        return new ErrorStatus(errorCode, errorMessage);
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }

    /**
     * Results by code: 1005 gives InvalidRequestException and 2100 gives AuthorizationException.
     * 3002 gives a ResolvablePlatformException whose hasResolution is always true. 9001 gives a
     * PlatformInternalException that keeps the same code and message.
     */
    public final HealthDataException toException() {
        // The thousands digit of the code selects the error category
        int i = this.errorCode / 1000;
        String message = this.errorMessage;
        if (i == 1) {
            return new InvalidRequestException(this.errorCode, message);
        }
        if (i != 2) {
            if (i != 3) {
                // Any other quotient, as with 4000, 500 or -1500, discards both the code and the
                // message. The result is code 9003 with "Unknown error".
                return i != 9 ? new PlatformInternalException(Integer.valueOf(9003), "Unknown error") : new PlatformInternalException(Integer.valueOf(this.errorCode), message);
            }
            return new ResolvablePlatformException(this.errorCode, message, true);
        }
        return new AuthorizationException(this.errorCode, message);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.errorCode);
        parcel.writeString(this.errorMessage);
    }
}
