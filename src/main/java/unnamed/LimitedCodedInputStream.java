/*
 * Tracks a byte limit within a coded input buffer. pushLimit narrows currentLimit to a length
 * measured from the bytes read so far and hides any buffered bytes beyond it in
 * bufferSizeAfterLimit.
 */
package unnamed;

public final class LimitedCodedInputStream extends CodedInputStreamBase {
    public int bufferPos;
    public int bufferSizeAfterLimit;
    public int currentLimit;

    @Override
    public final int getLastTag() {
        return 0;
    }

    @Override
    public final int getTotalBytesRead() {
        return 0;
    }

    public final void pushLimit(int i) throws InvalidProtocolBufferException {
        if (i < 0) {
            throw InvalidProtocolBufferException.negativeSize();
        }
        int totalBytesRead = getTotalBytesRead() + i;
        if (totalBytesRead < 0) {
            throw InvalidProtocolBufferException.sizeOverflow();
        }
        int i2 = this.currentLimit;
        // A new limit may only shrink the window; reaching past the current one means the
        // enclosing data is too short.
        if (totalBytesRead > i2) {
            throw InvalidProtocolBufferException.truncatedMessage();
        }
        this.currentLimit = totalBytesRead;
        int i3 = this.bufferPos + this.bufferSizeAfterLimit;
        this.bufferPos = i3;
        // Example: bufferPos 10, no hidden bytes and a new limit of 6 hide 4 bytes and drop
        // bufferPos to 6.
        if (i3 > totalBytesRead) {
            int i4 = i3 - totalBytesRead;
            this.bufferSizeAfterLimit = i4;
            this.bufferPos = i3 - i4;
        } else {
            this.bufferSizeAfterLimit = 0;
        }
    }

    @Override
    public final int getBytesUntilLimit() {
        int i = this.currentLimit;
        // Integer.MAX_VALUE marks no limit, which is reported as -1.
        return i == Integer.MAX_VALUE ? -1 : i - getTotalBytesRead();
    }
}
