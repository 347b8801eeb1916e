/*
 * Rebuilds ConnectionResponse objects by handing the Parcel to the class's own constructor, and
 * makes typed arrays of them. kind does not change either method's result.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.samsung.android.sdk.health.data.internal.ConnectionResponse;

/**
 * Parcelable creator of ConnectionResponse (the kind number its caller passes is kept; there is
 * one kind here).
 */
public final class ConnectionResponseCreator implements Parcelable.Creator<ConnectionResponse> {
    public final int kind;

    public ConnectionResponseCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public ConnectionResponse createFromParcel(Parcel parcel) {
        return new ConnectionResponse(parcel);
    }

    @Override
    public ConnectionResponse[] newArray(int size) {
        // The array's slots start out null; Parcelable.Creator fills them.
        return new ConnectionResponse[size];
    }
}
