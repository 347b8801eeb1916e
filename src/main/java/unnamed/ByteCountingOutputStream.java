/*
 * Discards every byte written and only counts how many there were, so getLength gives the size
 * that a sequence of writes would produce.
 */
package unnamed;

import java.io.OutputStream;

public final class ByteCountingOutputStream extends OutputStream {
    public long count;

    public long getLength() {
        return this.count;
    }

    @Override
    public final void write(byte[] bArr) {
        this.count += bArr.length;
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) {
        // Offset and length must be non-negative and end within the array; the i3 >= 0 check
        // catches an i + i2 that overflows int.
        if (i >= 0 && i <= bArr.length && i2 >= 0) {
            int i3 = i + i2;
            if (i3 <= bArr.length && i3 >= 0) {
                this.count += i2;
                return;
            }
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final void write(int i) {
        this.count++;
    }
}
