/*
 * Reads sample sizes that are packed at a fixed bit width in a sample size box. The constructor
 * reads the entry width and the sample count, and each readSampleSize call reads the next entry
 * from the shared stream position.
 */
package unnamed;

public final class PackedSampleSizeReader implements SampleSizeReader {

    public int currentByte;
    public final int sampleCount;
    public int nibbleIndex;
    public final BitReader2 packedDataHolder;
    public final int entryFieldSizeBits;

    public PackedSampleSizeReader(DataBox sampleSizeBox) {
        packedDataHolder = sampleSizeBox.data;
        // Skip the box header; the low byte of the next word holds the field size
        packedDataHolder.setPosition(12);
        // Only the low byte is kept, so a word of 0x00000010 gives 16-bit entries.
        entryFieldSizeBits = packedDataHolder.readInt() & 0xFF;
        sampleCount = packedDataHolder.readInt();
    }

    @Override
    public int getSampleCount() {
        return sampleCount;
    }

    @Override
    public int getFixedSampleSize() {
        // Returns -1 because each entry carries its own size.
        return -1;
    }

    @Override
    public final int readSampleSize() {
        if (entryFieldSizeBits == 8) {
            return packedDataHolder.readUnsignedByte();
        } else if (entryFieldSizeBits == 16) {
            return packedDataHolder.readUnsignedShort();
        } else {
            // Widths other than 8 or 16 are read as 4-bit values, two per byte, high half first.
            // For example, byte 0xA3 yields 10 on the first call and 3 on the second, without
            // reading a new byte.
            int i = nibbleIndex++;
            if (i % 2 == 0) {
                currentByte = packedDataHolder.readUnsignedByte();
                return (currentByte & 0xF0) >> 4;
            } else {
                return currentByte & 0x0F;
            }
        }
    }
}
