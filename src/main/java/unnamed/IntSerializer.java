/*
 * Serializer for Int values that shares one INSTANCE and one DESCRIPTOR. deserialize reads one int
 * and boxes it, and serialize accepts any Number and writes its int value.
 */
package unnamed;

public final class IntSerializer implements HasDescriptor {

    public static final IntSerializer INSTANCE = new IntSerializer();
    public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.Int", ProgressState.RETRY);

    @Override // unnamed.HasDescriptor
    public Descriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return Integer.valueOf(decoder.decodeInt());
    }

    @Override
    public final void serialize(Encoder2 encoder, Object obj) {
        // Narrowing wraps large values: a Long of 4294967297 becomes 1, and a null obj throws
        // NullPointerException.
        int intValue = ((Number) obj).intValue();
        encoder.encodeInt(intValue);
    }
}
