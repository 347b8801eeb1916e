/*
 * Creates threads named by a fixed prefix plus a counter shared atomically by this factory. The
 * first thread is "WM.task-1" or "androidx.work-1", depending on isTaskPrefix.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final boolean isTaskPrefix;
    public final AtomicInteger threadCount = new AtomicInteger(0);

    public NamedThreadFactory(boolean isTaskPrefix) {
        this.isTaskPrefix = isTaskPrefix;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable r) {
        return new Thread(r, (this.isTaskPrefix ? "WM.task-" : "androidx.work-") + this.threadCount.incrementAndGet());
    }
}
