/*
 * A thread factory with two modes, chosen by kind. Kind 0 builds default threads, names them with
 * a running count taken from an AtomicLong held in state, and wraps each runnable in a
 * ContinuationRunnable. Any other kind delegates to a ThreadFactory held in state, after wrapping
 * the runnable in a CallbackWrapper.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class ContinuationThreadFactory implements ThreadFactory {

    public final int kind;

    public final Object state;

    public ContinuationThreadFactory(Object state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                Thread thread = Executors.defaultThreadFactory().newThread(new ContinuationRunnable(runnable, 0));
                // getAndIncrement gives each new thread the next number, so the first name ends in
                // 0, the next in 1, and so on.
                thread.setName("awaitEvenIfOnMainThread task continuation executor" + ((AtomicLong) this.state).getAndIncrement());
                return thread;
            default:
                // Here state must be a ThreadFactory, otherwise the cast throws
                // ClassCastException.
                return ((ThreadFactory) this.state).newThread(new CallbackWrapper(5, runnable));
        }
    }
}
