/*
 * An output stream that discards every byte while still validating its array arguments.
 */
package unnamed;

import java.io.OutputStream;

public final class NullOutputStream extends OutputStream {
    @Override // java.io.OutputStream
    public final void write(byte[] barr) {
        barr.getClass();
    }

    @Override // java.io.OutputStream
    public final void write(int i) {
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ByteStreams.nullOutputStream()";
    }

    @Override // java.io.OutputStream
    public final void write(byte[] barr, int i, int i2) {
        barr.getClass();
        // Passes start i, end i + i2 and the array length to r63.v; for example, offset 2 and
        // count 3 on a four-byte array give end 5.
        r63.v(i, i2 + i, barr.length);
    }
}
