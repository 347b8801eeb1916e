/*
 * Growable char array whose build returns a copy trimmed to the current position.
 */
package unnamed;

import java.util.Arrays;

public final class CharBuffer extends ArrayBuilder {
    public char[] buffer;
    public int position;

    @Override
    public final Object build() {
        return Arrays.copyOf(this.buffer, getPosition$kotlinx_serialization_core());
    }

    @Override
    public int getPosition$kotlinx_serialization_core() {
        return this.position;
    }

    @Override
    public final void ensureCapacity(int i) {
        char[] cArr = this.buffer;
        // Grows to double the length, or to the requested size if that is larger. A length of 10
        // needing 15 becomes 20, and needing 25 becomes 25.
        if (cArr.length < i) {
            int length = cArr.length * 2;
            if (i >= length) {
                length = i;
            }
            this.buffer = Arrays.copyOf(cArr, length);
        }
    }
}
