/*
 * Serializes a SparseArray of Parcelable values, but only through saved-state encoders and
 * decoders. It writes the array into, and reads it back from, the Bundle they hold under their
 * current key. Any other encoder or decoder kind is rejected with an illegal-argument error built
 * from the serial name.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

public final class SparseArraySerializer implements HasDescriptor {
    public static final SparseArraySerializer INSTANCE;
    public static final ClassDescriptor descriptor;

    static {
        INSTANCE = new SparseArraySerializer();
        // The descriptor has no element descriptors because the array is stored whole in the
        // Bundle rather than encoded element by element.
        descriptor = CommonHelpers.buildDescriptor("android.util.SparseArray<android.os.Parcelable>", new Descriptor[0]);
    }

    @Override
    public final SparseArray deserialize(Decoder decoder2) {
        decoder2.getClass();
        if (decoder2 instanceof SavedStateDecoder) {
            final SavedStateDecoder savedStateDecoder = (SavedStateDecoder)decoder2;
            final Bundle savedState$savedstate = savedStateDecoder.getSavedState$savedstate();
            savedState$savedstate.getClass();
            final String keyToUse$savedstate = savedStateDecoder.getKey$savedstate();
            final ClassRef parcelableClass = ClassReference.forClass(Parcelable.class);
            keyToUse$savedstate.getClass();
            final Class javaClass = MediaUtils.getJavaClass(parcelableClass);
            SparseArray array;
            // From API 34 the class-checked Bundle lookup is used with Parcelable as the expected
            // type; older versions use the untyped getter.
            if (Build.VERSION.SDK_INT >= 34) {
                array = ApiCompat.getSparseParcelableArray(savedState$savedstate, keyToUse$savedstate, javaClass);
            }
            else {
                array = savedState$savedstate.getSparseParcelableArray(keyToUse$savedstate);
            }
            // A missing or null entry is reported through keyNotFound instead of being returned as
            // an empty array.
            if (array == null) {
                MapCapacity.keyNotFound(keyToUse$savedstate);
                throw null;
            }
            return array;
        }
        MultiHandler.throwIllegalArgumentFor(ArrayUtils.decoderErrorMessage(SparseArraySerializer.INSTANCE.getDescriptor().getSerialName(), decoder2));
        return null;
    }

    @Override
    public Descriptor getDescriptor() {
        return SparseArraySerializer.descriptor;
    }

    @Override
    public final void serialize(final Encoder2 encoder2, final Object o) {
        this.writeArray(encoder2, (SparseArray)o);
    }

    /**
     * Both arguments must be non-null; the getClass calls throw NullPointerException before
     * anything is written.
     */
    public final void writeArray(final Encoder2 encoder2, final SparseArray sparseArray) {
        encoder2.getClass();
        sparseArray.getClass();
        if (encoder2 instanceof SavedStateEncoder) {
            final Bundle savedState$savedstate = ((SavedStateEncoder)encoder2).getSavedState$savedstate();
            savedState$savedstate.getClass();
            final String keyToUse$savedstate = ((SavedStateEncoder)encoder2).getKey$savedstate();
            keyToUse$savedstate.getClass();
            savedState$savedstate.putSparseParcelableArray(keyToUse$savedstate, sparseArray);
            return;
        }
        MultiHandler.throwIllegalArgumentFor(ArrayUtils.encoderErrorMessage(encoder2, SparseArraySerializer.INSTANCE.getDescriptor().getSerialName()));
    }
}
