/*
 * Wraps a ByteSink and forwards each write to it, counting down a byte budget and counting up the
 * bytes written.
 */
package unnamed;

public final class BoundedOutputWriter {

    public int bytesWritten;

    public final ByteSink stream;

    public int remaining;

    public BoundedOutputWriter(ByteSink stream, int remaining) {
        this.stream = stream;
        this.remaining = remaining;
    }

    /**
     * The sink write runs before the counters change, so if it throws, neither counter moves.
     * Otherwise both move by len and their sum stays at the starting budget: start 100, write 30,
     * and remaining is 70 with bytesWritten 30.
     */
    public final void writeBytes(byte[] b, int off, int len) {
        stream.write(b, off, len);
        remaining -= len;
        bytesWritten += len;
    }
}
