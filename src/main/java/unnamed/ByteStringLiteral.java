/*
 * Byte string backed by the caller's array, stored without copying, so later writes to that array
 * show through getBytesInternal.
 */
package unnamed;

import java.io.Serializable;

public final class ByteStringLiteral extends LeafByteString implements Serializable {
    private static final long serialVersionUID = 0;
    public final byte[] bytes;

    public ByteStringLiteral(byte[] data) {
        super(0);
        // Throws NullPointerException on null data.
        data.getClass();
        this.bytes = data;
    }

    @Override
    public byte[] getBytesInternal() {
        return this.bytes;
    }
}
