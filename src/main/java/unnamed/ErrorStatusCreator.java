/*
 * Implements the creator Android uses to rebuild parcelled objects; both calls read or size
 * ErrorStatus whatever kind is.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.samsung.android.sdk.health.data.internal.ErrorStatus;

/**
 * Parcelable creator of the Samsung Health SDK's parcelables; kind 3 reads an ErrorStatus.
 */
public final class ErrorStatusCreator implements Parcelable.Creator<ErrorStatus> {
    public final int kind;

    public ErrorStatusCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ErrorStatus createFromParcel(Parcel parcel) {
        return new ErrorStatus(parcel);
    }

    @Override
    public ErrorStatus[] newArray(int size) {
        // Returns an array of nulls of the requested size, as the Creator contract requires.
        return new ErrorStatus[size];
    }
}
