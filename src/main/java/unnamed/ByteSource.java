/*
 * Fills part of a caller's buffer, from offset for up to length bytes.
 */
package unnamed;

public interface ByteSource {
    int read(byte[] buffer, int offset, int length);
}
