/*
 * Suspends a coroutine until a ListenableFuture finishes. A future that is already done is read at
 * once, with an ExecutionException replaced by its cause. Otherwise a cancellable waiter on the
 * intercepted continuation is completed by a listener run inline, and cancelling the waiter runs a
 * callback holding the worker runner and the future. Every throwable, checked or not, leaves
 * through rethrowUnchecked.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

public abstract class WorkerWrapperTags {

    /**
     * Log tag built once when the class loads.
     */
    public static final String TAG = LogFactory.createTag("WorkerWrapper");

    /**
     * Casts to an unchecked type parameter so that checked exceptions escape without a throws
     * clause. It never returns; the RuntimeException return type only lets callers write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final Object await(ListenableFuture listenableFuture, ListenableWorkerRunner listenableWorkerRunner, CoroutineFrame continuation) {
        try {
            try {
                if (listenableFuture.isDone()) {
                    // Read the finished future without giving up on interrupts, restoring the flag afterwards
                    boolean interrupted = false;
                    while (true) {
                        Object value;
                        try {
                            value = listenableFuture.get();
                        } catch (InterruptedException e) {
                            interrupted = true;
                            continue;
                        } catch (Throwable e) {
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                            throw e;
                        }
                        if (interrupted) {
                            Thread.currentThread().interrupt();
                        }
                        return value;
                    }
                }
            } catch (ExecutionException e) {
                // Callers see the failure the future raised rather than the ExecutionException
                // wrapper.
                Throwable cause = e.getCause();
                throw cause;
            }
            CancellableWaiter cancellableWaiter = new CancellableWaiter(1, CoroutineIntrinsics.intercepted(continuation));
            cancellableWaiter.prepare();
            listenableFuture.addListener(new FutureCompletionListener(listenableFuture, cancellableWaiter), InlineExecutor.INSTANCE);
            cancellableWaiter.onCancellation(new IndexedItemCallback(10, listenableWorkerRunner, listenableFuture));
            // The completion listener and the cancellation callback are both registered before the
            // result is read.
            Object result = cancellableWaiter.getResult();
            CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
            return result;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }
}
