/*
 * String-keyed bag of values of any type. It crosses a Parcel as a count followed by key/value
 * pairs, with each value written and read through r63, so both sides depend on that same encoding.
 * The getters cast to the caller's type without any check.
 */
package com.samsung.android.sdk.health.data.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import unnamed.MultiTypeCreator;
import unnamed.r63;

public class FieldDataMap implements Parcelable {
    public static final Creator<FieldDataMap> CREATOR = new MultiTypeCreator(3);
    public final HashMap<String, Object> values;

    @Override
    public int describeContents() {
        return 0;
    }

    public <T> void setValue(String key, T value) {
        // An existing key is overwritten, so the map holds at most one value per key.
        this.values.put(key, value);
    }

    public FieldDataMap() {
        this.values = new HashMap<>();
    }

    /**
     * Sizes the map from the count read first, then reads exactly that many key/value pairs in the
     * order writeToParcel wrote them.
     */
    public FieldDataMap(Parcel parcel) {
        int readInt = parcel.readInt();
        this.values = new HashMap<>(readInt);
        for (int i = 0; i < readInt; i++) {
            this.values.put(parcel.readString(), r63.readValue(parcel));
        }
    }

    public Boolean containsKey(String key) {
        return Boolean.valueOf(this.values.containsKey(key));
    }

    /**
     * The cast is unchecked. A wrong type therefore shows up as ClassCastException where the
     * caller uses the result, not here.
     */
    public <T> T getValue(String key) {
        return (T) this.values.get(key);
    }

    public <T> T getValueOrDefault(String key, T defaultValue) {
        Object value = this.values.get(key);
        // A key mapped to null also returns the default, even though containsKey reports true for
        // that key.
        return value == null ? defaultValue : (T) value;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.values.size());
        for (Map.Entry<String, Object> entry : this.values.entrySet()) {
            parcel.writeString((String) entry.getKey());
            r63.writeValue(parcel, entry.getValue());
        }
    }
}
