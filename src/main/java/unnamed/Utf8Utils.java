/*
 * Selects the UTF-8 encoder once, when the class loads, and computes encoded byte lengths.
 */
package unnamed;

public abstract class Utf8Utils {

    /**
     * Variant 1 is used only with both unsafe array and buffer access present and no real Android
     * platform; otherwise variant 0 is used.
     */
    public static final CursorListHelper encoder = UnsafeSupport.HAS_ARRAY_ACCESS && UnsafeSupport.HAS_BUFFER_ACCESS && !PlatformDetector.isRealAndroid() ? new Utf8Encoder(1) : new Utf8Encoder(0);

    public static int encodedLength(String str) {
        int i2;
        int length = str.length();
        // Skips the leading ASCII run, whose chars each take one byte already counted in length.
        int i3 = 0;
        while (true) {
            i2 = 127;
            if (i3 >= length || str.charAt(i3) >= 128) {
                break;
            }
            i3++;
        }
        int i4 = length;
        while (true) {
            if (i3 >= length) {
                break;
            }
            char charAt = str.charAt(i3);
            if (charAt < 2048) {
                // (127 - c) >>> 31 is 1 for c above 127, so two-byte chars add one extra byte; 'é'
                // (233) gives 2 bytes in total.
                i4 += (i2 - charAt) >>> 31;
                i3++;
            } else {
                int length2 = str.length();
                int i5 = 0;
                while (i3 < length2) {
                    char charAt2 = str.charAt(i3);
                    if (charAt2 < 2048) {
                        i5 += (i2 - charAt2) >>> 31;
                    } else {
                        // Chars from 2048 up add 2 extra bytes (3 in total). A surrogate whose
                        // code point stays below 65536 is unpaired and throws. A valid pair skips
                        // its low half, so the pair counts 2 + 2 + 2 = 4 bytes.
                        i5 += 2;
                        if (55296 <= charAt2 && charAt2 <= 57343) {
                            if (Character.codePointAt(str, i3) < 65536) {
                                throw new UnpairedSurrogateException3(i3, length2);
                            } else {
                                i3++;
                            }
                        }
                    }
                    i3++;
                    i2 = 127;
                }
                i4 += i5;
            }
        }
        // The total falls below length only if the int sum overflowed, and the error reports the
        // value corrected by adding 2^32.
        if (i4 >= length) {
            return i4;
        }
        KindedDispatcher.throwUtf8LengthOverflow(((long) i4) + 4294967296L);
        return 0;
    }
}
