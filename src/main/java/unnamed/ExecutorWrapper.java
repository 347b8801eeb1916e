/*
 * Executor that routes each runnable by a type code fixed at construction. Code 0 posts to a zzg
 * built on a Looper, 1 wraps the runnable in CallbackWrapper for another Executor, and 2 posts to
 * a HandlerHolder's handler. Any other code enqueues the runnable on the task queue of the
 * AppMeasurementService reached through an EventStore.
 */
package unnamed;

import android.os.Looper;

import com.google.android.gms.internal.common.zzg;

import java.util.concurrent.Executor;

public final class ExecutorWrapper implements Executor {
    public final int type;
    public final Object delegate;

    /**
     * The delegate must match the type code, because execute casts it without checking; a mismatch
     * throws ClassCastException on the first execute.
     */
    public ExecutorWrapper(Object delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }

    public ExecutorWrapper(Looper looper) {
        type = 0;
        delegate = new zzg(looper);
    }

    @Override
    public final void execute(Runnable runnable) {
        int type = this.type;
        Object delegate = this.delegate;
        switch (type) {
            case 0:
                {
                    ((zzg) delegate).post(runnable);
                    return;
                }
            case 1:
                ((Executor) delegate).execute(new CallbackWrapper(0, runnable));
                return;
            case 2:
                {
                    ((HandlerHolder) delegate).handler.post(runnable);
                    return;
                }
            default:
                {
                    BackgroundTaskQueue queue = ((AppMeasurementService) ((EventStore) delegate).service).taskQueue;
                    AppMeasurementService.checkNonNull(queue);
                    queue.enqueue(runnable);
                    return;
                }
        }
    }
}
