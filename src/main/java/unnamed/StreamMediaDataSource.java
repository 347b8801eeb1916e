/*
 * Adapts a seekable input stream to Android's MediaDataSource and tracks the stream offset in
 * position, so reads in sequence skip the seek. Size is reported as -1, unknown, and close does
 * nothing.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

public final class StreamMediaDataSource extends MediaDataSource {
    public final SeekableDataInputStream stream;
    /**
     * The offset the stream is at, or -1 after a failed read; -1 forces the next read to seek.
     */
    public long position;

    public StreamMediaDataSource(SeekableDataInputStream seekableDataInputStream) {
        this.stream = seekableDataInputStream;
    }

    @Override
    public final void close() {
    }

    @Override
    public long getSize() throws IOException {
        return -1;
    }

    @Override
    public final int readAt(long target, byte[] buffer, int offset, int size) {
        SeekableDataInputStream source = this.stream;
        InputStream inputStream = source.inputStream;
        if (size == 0) {
            return 0;
        }
        try {
            if (target < 0) {
                return -1;
            }
            long current = this.position;
            if (current != target) {
                // Rejects a forward jump beyond what the stream reports as available; e.g. at
                // position 100 with 50 available, target 150 returns -1.
                if (current >= 0 && target >= current + inputStream.available()) {
                    return -1;
                }
                source.seekTo(target);
                this.position = target;
            }
            // Shortens the read to the bytes the stream reports as available.
            if (size > inputStream.available()) {
                size = inputStream.available();
            }
            int read = source.read(buffer, offset, size);
            if (read >= 0) {
                this.position += (long) read;
                return read;
            }
        } catch (IOException ignored) {
        }
        // Both an IOException and a negative read end here with -1.
        this.position = -1;
        return -1;
    }
}
