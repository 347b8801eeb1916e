/*
 * Serializer for android.util.SizeF that works only with saved-state Bundles. serialize writes the
 * SizeF into the encoder's Bundle under the encoder's current key, and deserialize reads it back
 * from the decoder's Bundle under the decoder's key. Any other kind of encoder or decoder goes to
 * MultiHandler.fail with a message built from the serial name.
 */
package unnamed;

import android.os.Bundle;
import android.util.SizeF;

public final class SizeFSerializer implements HasDescriptor {
    public static final SizeFSerializer INSTANCE = new SizeFSerializer();
    /**
     * The class descriptor lists no element descriptors.
     */
    public static final ClassDescriptor descriptor = CommonHelpers.buildClassDescriptor("android.util.SizeF", new Descriptor[0]);

    @Override
    public Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        // The Bundle and key come from the saved-state decoder. The getClass calls throw
        // NullPointerException if either one is null.
        if (decoder instanceof SavedStateDecoder) {
            SavedStateDecoder savedStateDecoder = (SavedStateDecoder) decoder;
            Bundle bundle = savedStateDecoder.getSavedState$savedstate();
            bundle.getClass();
            String key = savedStateDecoder.getKey$savedstate();
            key.getClass();
            SizeF sizeF = bundle.getSizeF(key);
            // getSizeF returns null when nothing is stored under the key, and that case is passed
            // to MapCapacity.keyNotFound.
            if (sizeF != null) {
                return sizeF;
            }
            MapCapacity.keyNotFound(key);
            throw null;
        }
        MultiHandler.fail(ListUtils2.unsupportedDecoderMessage(INSTANCE.getDescriptor().getSerialName(), decoder));
        return null;
    }

    @Override
    public final void serialize(Encoder2 encoder, Object obj) {
        SizeF sizeF = (SizeF) obj;
        encoder.getClass();
        sizeF.getClass();
        // The SizeF is checked for null before any Bundle is touched, so a null value fails even
        // with a saved-state encoder.
        if (encoder instanceof SavedStateEncoder) {
            SavedStateEncoder savedStateEncoder = (SavedStateEncoder) encoder;
            Bundle bundle = savedStateEncoder.getSavedState$savedstate();
            bundle.getClass();
            String key = savedStateEncoder.getKey$savedstate();
            key.getClass();
            bundle.putSizeF(key, sizeF);
            return;
        }
        MultiHandler.fail(ListUtils2.unsupportedEncoderMessage(encoder, INSTANCE.getDescriptor().getSerialName()));
    }
}
