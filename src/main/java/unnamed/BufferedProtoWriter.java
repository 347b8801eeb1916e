/*
 * Encodes protobuf wire-format values (varints, tags and little-endian fixed-width numbers) into a
 * fixed byte array. position is the next write index and totalBytes a running count kept alongside
 * it, and every write method advances both by the bytes written. None of these methods checks the
 * space left, so callers must ensure room first: up to 10 bytes for writeVarint64, 5 for
 * writeVarint32, and 4 or 8 for the fixed writes.
 */
package unnamed;

public abstract class BufferedProtoWriter extends yp1 {
    public int position;
    public int totalBytes;
    public final byte[] buffer;
    public final int limit;

    public BufferedProtoWriter(int i) {
        if (i >= 0) {
            // Sizes below 20 are raised to 20, so a request of 0 still yields a 20-byte buffer;
            // limit records the actual length.
            this.buffer = new byte[Math.max(i, 20)];
            this.limit = this.buffer.length;
            return;
        }
        // Negative sizes fail instead of allocating.
        Logger4.fail("bufferSize must be >= 0");
        throw null;
    }

    public final void writeVarint64(long j) {
        byte[] bArr = this.buffer;
        // When yp1.c is set, bytes are stored through e0b.i and the count is added once from the
        // position difference; otherwise bytes go straight into the array and the count rises per
        // byte.
        if (yp1.c) {
            long j2 = this.position;
            // Emits seven bits per byte, low bits first, with the high bit marking that more bytes
            // follow; 300 becomes 0xAC then 0x02.
            while ((j & (-128)) != 0) {
                int i = this.position;
                this.position = i + 1;
                e0b.i(bArr, i, (byte) (((int) j) | 128));
                // The unsigned shift lets negative values end too, after ten bytes.
                j >>>= 7;
            }
            int i2 = this.position;
            this.position = i2 + 1;
            e0b.i(bArr, i2, (byte) j);
            this.totalBytes += (int) (this.position - j2);
            return;
        }
        while ((j & (-128)) != 0) {
            int i3 = this.position;
            this.position = i3 + 1;
            bArr[i3] = (byte) (((int) j) | 128);
            this.totalBytes++;
            j >>>= 7;
        }
        int i4 = this.position;
        this.position = i4 + 1;
        bArr[i4] = (byte) j;
        this.totalBytes++;
    }

    @Override // unnamed.yp1
    public final int getTotalBytesWritten() {
        return this.totalBytes;
    }

    public final void writeFixed32(int i) {
        // Writes the least significant byte first: 0x12345678 becomes 78 56 34 12.
        int i2 = this.position;
        this.position = i2 + 1;
        byte[] bArr = this.buffer;
        bArr[i2] = (byte) (i & 255);
        this.position = i2 + 2;
        bArr[i2 + 1] = (byte) ((i >> 8) & 255);
        this.position = i2 + 3;
        bArr[i2 + 2] = (byte) ((i >> 16) & 255);
        this.position = i2 + 4;
        bArr[i2 + 3] = (byte) ((i >> 24) & 255);
        this.totalBytes += 4;
    }

    public final void writeFixed64(long j) {
        int i = this.position;
        this.position = i + 1;
        byte[] bArr = this.buffer;
        bArr[i] = (byte) (j & 255);
        this.position = i + 2;
        bArr[i + 1] = (byte) ((j >> 8) & 255);
        this.position = i + 3;
        bArr[i + 2] = (byte) ((j >> 16) & 255);
        this.position = i + 4;
        bArr[i + 3] = (byte) ((j >> 24) & 255);
        this.position = i + 5;
        bArr[i + 4] = (byte) ((j >> 32) & 255);
        this.position = i + 6;
        bArr[i + 5] = (byte) ((j >> 40) & 255);
        this.position = i + 7;
        bArr[i + 6] = (byte) ((j >> 48) & 255);
        this.position = i + 8;
        bArr[i + 7] = (byte) ((j >> 56) & 255);
        this.totalBytes += 8;
    }

    public final void writeTag(int i, int i2) {
        // The tag is the field number shifted left three bits with the wire type in the low bits;
        // field 1 with wire type 2 gives 10.
        writeVarint32(i2 | (i << 3));
    }

    public final void writeVarint32(int i) {
        byte[] bArr = this.buffer;
        if (yp1.c) {
            long j = this.position;
            while ((i & (-128)) != 0) {
                int i2 = this.position;
                this.position = i2 + 1;
                e0b.i(bArr, i2, (byte) ((i | 128) & 255));
                // Unsigned shift again, so a negative int takes five bytes here.
                i >>>= 7;
            }
            int i3 = this.position;
            this.position = i3 + 1;
            e0b.i(bArr, i3, (byte) i);
            this.totalBytes += (int) (this.position - j);
            return;
        }
        while ((i & (-128)) != 0) {
            int i4 = this.position;
            this.position = i4 + 1;
            bArr[i4] = (byte) ((i | 128) & 255);
            this.totalBytes++;
            i >>>= 7;
        }
        int i5 = this.position;
        this.position = i5 + 1;
        bArr[i5] = (byte) i;
        this.totalBytes++;
    }
}
