/*
 * Thread factory that wraps each task in a TaskRunnable3 together with this factory, and names
 * each thread after threadName plus a running count.
 */
package unnamed;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory2 implements ThreadFactory {
    public static final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final AtomicLong counter = new AtomicLong();
    public final StrictMode.ThreadPolicy policy;
    public final int priority;
    public final String threadName;

    public NamedThreadFactory2(String str, int i, StrictMode.ThreadPolicy threadPolicy) {
        this.threadName = str;
        this.priority = i;
        this.policy = threadPolicy;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        final Thread newThread = defaultFactory.newThread(new TaskRunnable3(23, this, runnable));
        Locale locale = Locale.ROOT;
        // The count starts at 0 and is shared by every thread from this factory, so with
        // threadName "db" the first two threads are "db Thread #0" and "db Thread #1".
        final long andIncrement = this.counter.getAndIncrement();
        newThread.setName(this.threadName + " Thread #" + andIncrement);
        return newThread;
    }
}
