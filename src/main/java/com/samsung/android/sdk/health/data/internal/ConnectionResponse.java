/*
 * Parcelable reply carrying a single int, the service version. The no-argument constructor, and so
 * Builder.build, fixes it at 1000000. The Parcel constructor and writeToParcel read and write just
 * that one int, so a round trip keeps the value.
 */
package com.samsung.android.sdk.health.data.internal;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ConnectionResponseCreator;

public class ConnectionResponse implements Parcelable {
    public static final Creator<ConnectionResponse> CREATOR = new ConnectionResponseCreator(4);
    public final int serviceVersion;

    @Override
    public int describeContents() {
        return 0;
    }

    public ConnectionResponse() {
        this.serviceVersion = 1000000;
    }

    public ConnectionResponse(Parcel parcel) {
        this.serviceVersion = parcel.readInt();
    }

    public static Builder builder() {
        return new Builder();
    }

    public int getServiceVersion() {
        return this.serviceVersion;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.serviceVersion);
    }

    /**
     * Builder has no setters, so every response it builds reports version 1000000.
     */
    public static class Builder {
        public ConnectionResponse build() {
            return new ConnectionResponse();
        }
    }
}
