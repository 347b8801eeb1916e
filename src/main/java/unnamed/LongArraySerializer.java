/*
 * Serializes long arrays element by element through ArraySerializerBase. Writing loops over the
 * first size entries. Reading starts from empty or from an existing array, wraps it in a
 * LongArrayAccumulator through toBuilder, and appends each decoded value in readElement. The
 * shared INSTANCE uses LongElementSerializer for the elements.
 */
package unnamed;

public final class LongArraySerializer extends ArraySerializerBase {
    public static final LongArraySerializer INSTANCE = new LongArraySerializer(LongElementSerializer.INSTANCE);

    public LongArraySerializer(ElementSerializer elementSerializer) {
        super(elementSerializer);
    }

    @Override // unnamed.ArraySerializerBase
    public final int collectionSize(Object obj) {
        long[] array = (long[]) obj;
        array.getClass();
        return array.length;
    }

    @Override // unnamed.ArraySerializerBase
    public final Object toBuilder(Object obj) {
        long[] array = (long[]) obj;
        array.getClass();
        LongArrayAccumulator builder = new LongArrayAccumulator();
        builder.buffer = array;
        // Position starts at the array's length, so values decoded later are placed after the
        // existing ones.
        builder.position = array.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override // unnamed.ArraySerializerBase
    public final void readElement(ElementDecoder decoder, int index, Object obj) {
        LongArrayAccumulator builder = (LongArrayAccumulator) obj;
        builder.getClass();
        long value = decoder.readLongElement(getDescriptor(), index);
        // The buffer is read only after prepareForAppend, so the write goes into whatever array
        // that call leaves. For example, at position 3 the value is stored at index 3 and position
        // becomes 4.
        ArrayBuilderHelper.prepareForAppend(builder);
        long[] buffer = builder.buffer;
        int position = builder.getPosition$kotlinx_serialization_core();
        builder.position = position + 1;
        buffer[position] = value;
    }

    @Override // unnamed.ArraySerializerBase
    public final Object empty() {
        return new long[0];
    }

    @Override // unnamed.ArraySerializerBase
    public final void writeContent(ElementEncoder encoder, Object obj, int size) {
        long[] array = (long[]) obj;
        encoder.getClass();
        array.getClass();
        // Only indices 0 to size-1 are written; entries beyond size are ignored.
        for (int i = 0; i < size; i++) {
            encoder.writeLongElement(getDescriptor(), i, array[i]);
        }
    }
}
