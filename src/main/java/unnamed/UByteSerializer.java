/*
 * Serializes an unsigned byte as an inline value on top of the signed byte serializer. The raw
 * byte is written and read unchanged, so unsigned 200 is stored as the signed byte -56.
 */
package unnamed;

public final class UByteSerializer implements HasDescriptor {

    public static final UByteSerializer INSTANCE = new UByteSerializer();

    public static final InlineClassDescriptor DESCRIPTOR = Preconditions.createInlineDescriptor("kotlin.UByte", ByteSerializer.INSTANCE);

    @Override
    public final void serialize(Encoder2 encoder2, Object obj) {
        byte b = ((UByteValue) obj).data;
        // getClass serves only as a null check before the encoder is used.
        encoder2.getClass();
        encoder2.encodeInline(getDescriptor()).encodeByte(b);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        return new UByteValue(decoder.decodeInline(getDescriptor()).decodeByte());
    }

    @Override
    public final Descriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
