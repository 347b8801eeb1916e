/*
 * Holds a shared logger and the "-bin" bytes, and tests byte arrays for a suffix.
 */
package unnamed;

import java.util.logging.Logger;

public abstract class MetadataHelper {
    public static final Logger logger = Logger.getLogger(MetadataHelper.class.getName());
    public static final byte[] binarySuffix = "-bin".getBytes(CharsetHolder.charset);

    public static boolean endsWith(byte[] bArr, byte[] bArr2) {
        // Compares the last suffix-length bytes, for example indices 3 to 6 of a 7-byte array. A
        // longer suffix gives false and an empty one gives true.
        int length = bArr.length - bArr2.length;
        if (length < 0) {
            return false;
        }
        for (int i = length; i < bArr.length; i++) {
            if (bArr[i] != bArr2[i - length]) {
                return false;
            }
        }
        return true;
    }
}
