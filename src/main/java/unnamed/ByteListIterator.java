/*
 * Walks a ByteString3 from front to back, returning one byte per nextByte call. The size is read
 * once at construction, so iteration stops at that length.
 */
package unnamed;

public final class ByteListIterator extends UnmodifiableListIterator2 {
    public final ByteString3 bytes;
    public int position;
    public final int size;

    public ByteListIterator(ByteString3 bytes) {
        super(0);
        this.bytes = bytes;
        this.position = 0;
        this.size = bytes.size();
    }

    @Override
    public final byte nextByte() {
        int position = this.position;
        if (position < this.size) {
            this.position = position + 1;
            return this.bytes.byteAt(position);
        }
        // Past the end, the error is reported through IteratorErrors instead of reading out of
        // range.
        IteratorErrors.noSuchElement();
        return 0;
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }
}
