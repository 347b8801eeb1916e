/*
 * Parcelable wrapper around one value of any type. The value is written and read through r63, so
 * it takes a single slot in the Parcel.
 */
package com.samsung.android.sdk.health.data.internal;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.MultiTypeCreator;
import unnamed.r63;

public final class ParcelableObject implements Parcelable {
    public static final Creator<ParcelableObject> CREATOR = new MultiTypeCreator(4);
    public final Object value;

    @Override
    public int describeContents() {
        return 0;
    }

    public ParcelableObject(Object value) {
        this.value = value;
    }

    public ParcelableObject(Parcel parcel) {
        // Reads the value back with the same r63 encoding that writeToParcel uses, so the two must
        // stay matched.
        this.value = r63.readValue(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        r63.writeValue(parcel, this.value);
    }
}
