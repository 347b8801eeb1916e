/*
 * UTF-8 helpers. They pick a platform helper from the unsafe capabilities found at class load,
 * count a string's encoded length, and fold the bytes of a partial sequence into one int, or -1
 * when a byte check fails.
 */
package unnamed;

public abstract class Utf8Support {
    /**
     * Variant 1 is chosen only when both unsafe array and byte buffer operations exist and libcore
     * memory does not; otherwise variant 0.
     */
    public static final Ac4Util platformHelper = ((UnsafeUtil.hasUnsafeArrayOperations && UnsafeUtil.hasUnsafeByteBufferOperations && !MemoryClassDetector.isLibcoreMemoryAvailable()) ? new Ac4Util(1) : new Ac4Util(0));

    public static int decodeIncompleteSequence(int i, byte[] bArr, int i2) {
        // The byte before i comes first, and i2 minus i says how many bytes follow it.
        byte b = bArr[i - 1];
        int i3 = i2 - i;
        if (i3 != 0) {
            if (i3 != 1) {
                if (i3 != 2) {
                    KindedDispatcher.preventInstantiation();
                    return 0;
                }
                return decodeThreeByteTail(b, bArr[i], bArr[i + 1]);
            }
            return decodeTwoByteTail(b, bArr[i]);
        } else if (b > -12) {
            return -1;
        } else {
            return b;
        }
    }

    public static int utf8Length(String str) {
        int length = str.length();
        int i = 0;
        // ASCII-only prefix: each such char is one byte, already counted because i2 starts at
        // length.
        while (i < length && str.charAt(i) < 128) {
            i++;
        }
        int i2 = length;
        while (i < length) {
            char charAt = str.charAt(i);
            if (charAt < 2048) {
                // (127 - c) >>> 31 is 1 only when c exceeds 127. For 'é' (233), 127 - 233 = -106,
                // whose sign bit gives 1, for 2 bytes in all.
                i2 += (127 - charAt) >>> 31;
                i++;
            } else {
                // From the first char at or above 2048 on, this inner loop counts the rest of the
                // string and leaves i at the end, which also ends the outer loop.
                int length2 = str.length();
                int i3 = 0;
                while (i < length2) {
                    char charAt2 = str.charAt(i);
                    if (charAt2 < 2048) {
                        i3 += (127 - charAt2) >>> 31;
                    } else {
                        i3 += 2;
                        // A surrogate that combines into a code point at or above 65536 counts 2
                        // extra plus its partner's 1 from length, which makes 4. A lone surrogate
                        // throws.
                        if (55296 <= charAt2 && charAt2 <= 57343) {
                            if (Character.codePointAt(str, i) < 65536) {
                                throw new UnpairedSurrogateException2(i, length2);
                            }
                            i++;
                        }
                    }
                    i++;
                }
                i2 += i3;
            }
        }
        // A total below length can only come from int overflow, so the true value is reported with
        // 2^32 added. Trace for "aé€": 3 + 1 + 2 = 6.
        if (i2 >= length) {
            return i2;
        }
        KindedDispatcher.throwUtf8LengthOverflow(((long) i2) + 4294967296L);
        return 0;
    }

    public static int decodeTwoByteTail(int i, int i2) {
        if (i > -12 || i2 > -65) {
            return -1;
        }
        // Signed inputs decide the result. For i = -30 and i2 = -100, both checks pass, and
        // (-25600) ^ (-30) = 25570, because the sign-extended upper bits cancel.
        return (i2 << 8) ^ i;
    }

    public static int decodeThreeByteTail(int i, int i2, int i3) {
        if (i > -12 || i2 > -65 || i3 > -65) {
            return -1;
        }
        return (i2 << 8) ^ i ^ (i3 << 16);
    }
}
