/*
 * Runnable that acts on the stream of a SerializingCallWrapper: index 0 flushes it and every other
 * index closes it.
 */
package unnamed;

public final class CleanupRunnable implements Runnable {
    public final int index;
    public final SerializingCallWrapper target;

    public CleanupRunnable(SerializingCallWrapper target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void run() {
        SerializingCallWrapper target = this.target;
        switch (index) {
            case 0:
                target.stream.flush();
                return;
            // Any index other than 0, including negatives, closes the stream.
            default:
                target.stream.close();
                return;
        }
    }
}
