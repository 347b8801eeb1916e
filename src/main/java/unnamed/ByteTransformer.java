/*
 * Contract that turns a key byte array into another, given two integers.
 */
package unnamed;

public interface ByteTransformer {
    byte[] transform(int meta, byte[] key, int encrypt);
}
