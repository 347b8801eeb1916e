/*
 * Holds one shared ByteChunk over a zero-length byte array.
 */
package unnamed;

public abstract class EmptyBytes {
    public static final ByteChunk EMPTY = new ByteChunk(new byte[0], 0, 0);
}
