/*
 * Packs a complication provider's component, a complication type and a slot number into a
 * Parcelable. writeToParcel and the nested Creator must handle the same fields in the same order:
 * component, type name, slot.
 */
package com.ralvotia.waterminder.service.complication;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.wear.watchface.complications.data.ComplicationType;

public final class ComplicationToggleArgs implements Parcelable {
    public static final Parcelable.Creator<ComplicationToggleArgs> CREATOR = new Creator();
    private final ComplicationType complication;
    private final ComponentName providerComponent;
    private final int slot;

    public ComplicationToggleArgs(ComponentName providerComponent, ComplicationType complication, int slot) {
        this.providerComponent = providerComponent;
        this.complication = complication;
        this.slot = slot;
    }

    public final ComplicationType getComplication() {
        return this.complication;
    }

    public final int getSlot() {
        return this.slot;
    }

    public final ComponentName getProviderComponent() {
        return this.providerComponent;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.providerComponent, flags);
        // The type is written by its enum constant name so createFromParcel can restore it with
        // valueOf; a parcel holding a name that no constant matches cannot be read back.
        dest.writeString(this.complication.name());
        dest.writeInt(this.slot);
    }

    public static final class Creator implements android.os.Parcelable.Creator<ComplicationToggleArgs> {

        @Override
        public final ComplicationToggleArgs createFromParcel(Parcel parcel) {
            // Fields are read back in writing order; this class's class loader is passed so the
            // ComponentName can be created.
            return new ComplicationToggleArgs((ComponentName) parcel.readParcelable(ComplicationToggleArgs.class.getClassLoader()), ComplicationType.valueOf(parcel.readString()), parcel.readInt());
        }

        @Override
        public final ComplicationToggleArgs[] newArray(int i) {
            return new ComplicationToggleArgs[i];
        }
    }
}
