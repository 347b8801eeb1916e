/*
 * This is the kotlinx.serialization serializer for ColoredProgressWidgetModel, written as a
 * two-element structure: an int colorInt at index 0 and a float progress at index 1. A single
 * shared INSTANCE backs a static descriptor whose element names and order are fixed in the static
 * block. childSerializers, deserialize and serialize all depend on that same index order. Decoding
 * accepts the fields in whatever order the decoder yields them, records which ones arrived in a
 * bitmask, and passes that mask to the model's constructor together with the values.
 */
package unnamed;

import com.ralvotia.waterminder.screen.home.multiLayerLayout.models.ColoredProgressWidgetModel;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class ColoredProgressWidgetModelSerializer implements GeneratedSerializer {

    public static final ColoredProgressWidgetModelSerializer INSTANCE   = new ColoredProgressWidgetModelSerializer();
    /**
     * The descriptor is built with INSTANCE as its serializer, so INSTANCE must be declared and
     * initialised first; the element count of 2 must match the two addElement calls below.
     */
    private static final           SerialDescriptor          descriptor =
            new PluginGeneratedSerialDescriptor("com.ralvotia.waterminder.screen.home.multiLayerLayout.models.ColoredProgressWidgetModel", INSTANCE, 2);

    static {
        PluginGeneratedSerialDescriptor inlineSerialDescriptor = (PluginGeneratedSerialDescriptor) descriptor;
        // Both elements are marked non-optional; the order of these calls fixes the indices 0 and
        // 1 used by the encode and decode calls.
        inlineSerialDescriptor.addElement("colorInt", false);
        inlineSerialDescriptor.addElement("progress", false);
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        // Order matches the descriptor: IntSerializer for colorInt, then FloatSerializer for
        // progress.
        return new KSerializer<?>[]{IntSerializer.INSTANCE, FloatSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        // getClass() serves as a null check, so a null decoder throws NullPointerException before
        // any reading starts.
        decoder.getClass();
        SerialDescriptor inlineDescriptor = descriptor;
        CompositeDecoder decoder2 = decoder.beginStructure(inlineDescriptor);
        int colorInt = 0;
        float progress = 0.0f;
        boolean decoding = true;
        // Despite its name, index is a bitmask of the fields seen: bit 1 for colorInt and bit 2
        // for progress. For example, input holding only progress yields 2, and input holding both
        // fields yields 3.
        int index = 0;
        while (decoding) {
            // -1 is the decoder's DECODE_DONE value, which ends the loop; 0 and 1 select an
            // element.
            int index2 = decoder2.decodeElementIndex(inlineDescriptor);
            if (index2 != -1) {
                if (index2 == 0) {
                    colorInt = decoder2.decodeIntElement(inlineDescriptor, 0);
                    index |= 1;
                } else if (index2 != 1) {
                    // Any other index aborts decoding with UnknownFieldException, without ending the structure.
                    throw new UnknownFieldException(index2);
                } else {
                    progress = decoder2.decodeFloatElement(inlineDescriptor, 1);
                    index |= 2;
                }
            } else {
                decoding = false;
            }
        }
        decoder2.endStructure(inlineDescriptor);
        // Any field that is absent keeps its default of 0 or 0.0f, and the bitmask goes to the
        // constructor alongside the values.
        return new ColoredProgressWidgetModel(index, colorInt, progress);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ColoredProgressWidgetModel value = (ColoredProgressWidgetModel) obj;
        encoder.getClass();
        // Both the encoder and the value are null-checked before the structure is opened, so
        // nothing is written for null input.
        value.getClass();
        SerialDescriptor inlineDescriptor = descriptor;
        CompositeEncoder encoder2 = encoder.beginStructure(inlineDescriptor);
        encoder2.encodeIntElement(inlineDescriptor, 0, value.colorInt);
        encoder2.encodeFloatElement(inlineDescriptor, 1, value.progress);
        encoder2.endStructure(inlineDescriptor);
    }
}
