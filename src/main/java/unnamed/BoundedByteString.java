/*
 * Exposes a window of a shared byte array as a byte string, reading through bytesOffset and
 * bytesLength. The constructor validates the range before storing it. byteAt checks each index,
 * while internalByteAt does not. For serialization it writes a plain LiteralByteString built from
 * toByteArray, and direct deserialization of this class is refused.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;

public final class BoundedByteString extends LiteralByteString {
    private static final long serialVersionUID = 1L;

    public final int bytesOffset;
    public final int bytesLength;

    public BoundedByteString(byte[] bArr, int i, int i2) {
        super(bArr);
        // The span from i to i + i2 is validated against the array length. For example, offset 2
        // and length 3 end at 5, which exceeds a 4-byte array.
        ByteSource.checkRange(i, i + i2, bArr.length);
        this.bytesOffset = i;
        this.bytesLength = i2;
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException {
        throw new InvalidObjectException("BoundedByteStream instances are not to be serialized directly");
    }

    @Override
    public final byte byteAt(int i) {
        int length = this.bytesLength;
        // Negative if the index is below zero or at/after the end
        if ((length - (i + 1) | i) < 0) {
            // With length 4, i = -1 takes this branch. For i = 4, the check computes 4 - 5 = -1
            // and falls through to the upper-bound message.
            if (i < 0) {
                throw new ArrayIndexOutOfBoundsException(StringUtils.concatInt(i, "Index < 0: "));
            }
            throw new ArrayIndexOutOfBoundsException(StringJoin.concatInts(i, length, "Index > length: ", ", "));
        }
        return this.bytes[this.bytesOffset + i];
    }

    @Override
    public final void copyTo(int i, byte[] bArr) {
        // Copies i bytes from the start of the window into the start of bArr.
        System.arraycopy(this.bytes, getOffsetIntoBytes(), bArr, 0, i);
    }

    @Override
    public int getOffsetIntoBytes() {
        return this.bytesOffset;
    }

    @Override
    public final byte internalByteAt(int i) {
        // No bounds check here, so callers must pass an index from 0 to size() - 1.
        return this.bytes[this.bytesOffset + i];
    }

    @Override
    public final int size() {
        return this.bytesLength;
    }

    public Object writeReplace() {
        // Serializes as a LiteralByteString of the window's bytes, which is why readObject refuses
        // this class.
        return new LiteralByteString(toByteArray());
    }
}
