/*
 * Byte array builder whose backing array grows on demand. The position marks the used prefix, and
 * toByteArray copies only that prefix.
 */
package unnamed;

import java.util.Arrays;

public final class GrowableByteBuffer extends ArrayBuilder {
    public byte[] buffer;
    public int position = 0;

    @Override // unnamed.ArrayBuilder
    public Object toByteArray() {
        // Trims to position, so spare capacity in buffer is never returned.
        byte[] copy = Arrays.copyOf(this.buffer, getPosition$kotlinx_serialization_core());
        copy.getClass();
        return copy;
    }

    @Override // unnamed.ArrayBuilder
    public void ensureCapacity(int i) {
        byte[] bArr = this.buffer;
        if (bArr.length >= i) {
            return;
        }
        // Grows by doubling, or straight to i when doubling is not enough: length 8 with i=20
        // gives 20, and length 8 with i=10 gives 16.
        int length = bArr.length * 2;
        if (i >= length) {
            length = i;
        }
        byte[] copy = Arrays.copyOf(bArr, length);
        copy.getClass();
        this.buffer = copy;
    }

    @Override // unnamed.ArrayBuilder
    public int getPosition$kotlinx_serialization_core() {
        return this.position;
    }
}
