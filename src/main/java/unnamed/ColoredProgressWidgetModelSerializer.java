package unnamed;

import com.ralvotia.waterminder.screen.home.multiLayerLayout.models.ColoredProgressWidgetModel;

/**
 * Serializer for the two-field model: colorInt at index 0, progress at index 1.
 */
public final class ColoredProgressWidgetModelSerializer implements GeneratedSerializer {

    public static final ColoredProgressWidgetModelSerializer INSTANCE   = new ColoredProgressWidgetModelSerializer();
    /**
     * The element count of 2 must match the two addElement calls below.
     */
    private static final           Descriptor                descriptor =
            new InlineSerialDescriptor("com.ralvotia.waterminder.screen.home.multiLayerLayout.models.ColoredProgressWidgetModel", INSTANCE, 2);

    static {
        InlineSerialDescriptor inlineSerialDescriptor = (InlineSerialDescriptor) descriptor;
        // Call order fixes the element indexes used in deserialize and serialize.
        inlineSerialDescriptor.addElement("colorInt", false);
        inlineSerialDescriptor.addElement("progress", false);
    }

    @Override
    public final HasDescriptor[] childSerializers() {
        return new HasDescriptor[]{IntSerializer.INSTANCE, FloatSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        Descriptor inlineDescriptor = descriptor;
        CompositeDecoder decoder2 = decoder.beginStructure(inlineDescriptor);
        int colorInt = 0;
        float progress = 0.0f;
        boolean decoding = true;
        // Bitmask of the fields seen: 1 for colorInt, 2 for progress. It is 3 when both arrived,
        // and is passed to the model constructor.
        int index = 0;
        while (decoding) {
            int index2 = decoder2.decodeElementIndex(inlineDescriptor);
            // -1 means the decoder has no more elements.
            if (index2 != -1) {
                if (index2 == 0) {
                    colorInt = decoder2.decodeIntElement(inlineDescriptor, 0);
                    index |= 1;
                } else if (index2 != 1) {
                    // Any other index aborts decoding without ending the structure.
                    Assertions.unknownField(index2);
                    return null;
                } else {
                    progress = decoder2.decodeFloatElement(inlineDescriptor, 1);
                    index |= 2;
                }
            } else {
                decoding = false;
            }
        }
        decoder2.endStructure(inlineDescriptor);
        return new ColoredProgressWidgetModel(index, colorInt, progress);
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder2 encoder, Object obj) {
        ColoredProgressWidgetModel value = (ColoredProgressWidgetModel) obj;
        encoder.getClass();
        value.getClass();
        Descriptor inlineDescriptor = descriptor;
        CompositeEncoder encoder2 = encoder.beginStructure(inlineDescriptor);
        // Indexes written here must match the descriptor order.
        encoder2.encodeIntElement(0, value.colorInt, inlineDescriptor);
        encoder2.encodeFloatElement(inlineDescriptor, 1, value.progress);
        encoder2.endStructure(inlineDescriptor);
    }
}
