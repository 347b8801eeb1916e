/*
 * Base reader that gives no-op close and release, refuses buffer access and reset, and reports
 * mark support only for instances that are also ByteChunk.
 */
package unnamed;

import java.nio.ByteBuffer;

public abstract class AbstractByteReader implements ByteReader {
    @Override
    public void close() {
    }

    @Override
    public ByteBuffer getByteBuffer() {
        throw new UnsupportedOperationException();
    }

    /**
     * Fails when fewer bytes remain than required: with 3 readable bytes, required 4 throws.
     */
    public final void ensureAvailable(int required) {
        if (readableBytes() < required) {
            throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public boolean markSupported() {
        return this instanceof ByteChunk;
    }

    @Override
    public void release() {
    }

    @Override
    public void reset() {
        throw new UnsupportedOperationException();
    }
}
