/*
 * Serializes char arrays element by element. Writing encodes each char as an indexed element, and
 * reading fills a CharBuffer builder that starts either from an existing array or empty.
 */
package unnamed;

public final class CharArraySerializer extends PrimitiveArraySerializer {
    public static final CharArraySerializer INSTANCE = new CharArraySerializer(CharSerializer.INSTANCE);

    public CharArraySerializer(DescriptorSchemeHandler elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public final int collectionSize(Object obj) {
        char[] chars = (char[]) obj;
        return chars.length;
    }

    @Override
    public final void writeContent(CompositeEncoder encoder, Object obj, int i) {
        char[] chars = (char[]) obj;
        for (int i2 = 0; i2 < i; i2++) {
            encoder.encodeCharElement(getDescriptor(), i2, chars[i2]);
        }
    }

    @Override
    public final Object toBuilder(Object obj) {
        char[] chars = (char[]) obj;
        // The builder reuses the given array, with its position at the end, so new reads append
        // after the existing chars.
        CharBuffer charBuffer = new CharBuffer();
        charBuffer.buffer = chars;
        charBuffer.position = chars.length;
        charBuffer.ensureCapacity(10);
        return charBuffer;
    }

    @Override
    public final Object empty() {
        return new char[0];
    }

    @Override
    public final void readElement(CompositeDecoder decoder, int i, Object obj) {
        CharBuffer charBuffer = (CharBuffer) obj;
        char ch = decoder.decodeCharElement(getDescriptor(), i);
        // The decoded char goes to the buffer's current position, not to slot i, after making
        // room; e.g. position 3 stores into chars[3] and advances to 4.
        PrimitiveArrayBuilder.ensureDefaultCapacity(charBuffer);
        char[] chars = charBuffer.buffer;
        int position = charBuffer.getPosition$kotlinx_serialization_core();
        charBuffer.position = position + 1;
        chars[position] = ch;
    }
}
