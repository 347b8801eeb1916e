/*
 * Holds state for reading nested elements from an extractor input, and reads fixed-size big-endian
 * unsigned integers through an 8-byte scratch buffer.
 */
package unnamed;

import java.util.ArrayDeque;

public final class BufferedByteReader {
    public int elementId;
    public CodecFormat currentTrack;
    public int elementSize;
    public long timestamp;
    public final byte[] scratch = new byte[8];
    public final ArrayDeque pendingElements = new ArrayDeque();
    public final VariableIntReader buffer = new VariableIntReader();

    /**
     * readSize must be between 0 and 8 because scratch holds 8 bytes. For example, bytes 0x01 0x02
     * give (1<<8)|2 = 258, and a size of 0 returns 0.
     */
    public final long readBytesAsLong(ExtractorInput input, int readSize) {
        byte[] scratch = this.scratch;
        input.readFully(scratch, 0, readSize);
        long value = 0;
        for (int i = 0; i < readSize; i++) {
            // Masking with 255 stops a negative byte from sign-extending into the higher bits
            // already gathered.
            value = (value << 8) | ((long) (scratch[i] & 255));
        }
        return value;
    }
}
