/*
 * Runnable that runs one subclass hook inside a mode-specific wrapper. Mode 0 writes through a
 * WriteChannel and reports failures instead of throwing; any other mode runs doRun with a
 * ScopedContext attached.
 */
package unnamed;

import java.io.IOException;

public abstract class WriteTask implements Runnable {
    public final int mode;
    public final Object target;

    public abstract void doRun();

    public abstract void doWrite();

    public WriteTask(Object obj, int mode2) {
        this.mode = mode2;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                WriteChannel writeChannel = (WriteChannel) obj;
                try {
                    // A missing sink is raised as an IOException, so it reaches the same error
                    // reporter as failures inside doWrite; no exception leaves run in this mode.
                    if (writeChannel.sink == null) {
                        throw new IOException("Unable to perform write due to unavailable sink.");
                    }
                    doWrite();
                    return;
                } catch (Exception e) {
                    writeChannel.errorReporter.reportError(e);
                    return;
                }
            default:
                ScopedContext scopedContext = (ScopedContext) obj;
                ScopedContext previous = scopedContext.attach();
                try {
                    doRun();
                    return;
                } finally {
                    // finally restores the previously attached context even when doRun throws.
                    scopedContext.detach(previous);
                }
        }
    }
}
