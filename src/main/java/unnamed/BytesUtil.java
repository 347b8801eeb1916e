/*
 * Holds shared byte helpers: an empty byte array, the UTF-8 charset, a null check that reports
 * through NullChecks.fail, and a long-to-int hash.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class BytesUtil {
    public static final byte[] EMPTY_BYTES;
    public static final Charset UTF_8;

    static {
        Charset.forName("US-ASCII");
        UTF_8 = Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        byte[] empty = new byte[0];
        EMPTY_BYTES = empty;
        ByteBuffer.wrap(empty);
        CodedInputStream2 stream = new CodedInputStream2(empty, 0, 0, false);
        try {
            stream.pushLimit(0);
        } catch (ProtocolException3 e) {
            ArgumentChecks.failWithCause(e);
        }
    }

    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            NullChecks.fail(str);
        }
    }

    public static int hashLong(long j) {
        // Folds the high 32 bits onto the low ones with XOR; for j = 0x100000002, (1 ^ 2) gives 3.
        return (int) ((j >>> 32) ^ j);
    }
}
