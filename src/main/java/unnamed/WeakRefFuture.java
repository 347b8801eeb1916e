/*
 * Future that hands completion, listeners and waiting to an AbstractFutureImpl while holding its
 * FutureOwner only through a weak reference. fail completes it with an exception through the
 * delegate. A successful cancel also clears the owner's value and task and detaches the owner's
 * listener target, when the owner is still reachable.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakRefFuture implements ListenableFuture {
    public final AbstractFutureImpl delegate = new AbstractFutureImpl(this);

    public final boolean fail(Throwable th) {
        return delegate.setException(th);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        delegate.addListener(runnable, executor);
    }

    @Override
    public final boolean isCancelled() {
        // Reports cancelled only when the delegate's stored value is a Cancellation.
        return (delegate.value instanceof Cancellation);
    }

    @Override
    public final boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public final String toString() {
        return delegate.toString();
    }

    public final WeakReference ownerRef;

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The owner is read before cancelling; if the delegate refuses to cancel or the owner was
        // already collected, only the delegate's result is returned and nothing is cleared.
        FutureOwner owner = (FutureOwner) ownerRef.get();
        boolean cancel = delegate.cancel(mayInterruptIfRunning);
        if (!cancel || owner == null) {
            return cancel;
        }
        owner.value = null;
        owner.task = null;
        owner.listener.setTarget(null);
        return true;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }

    public WeakRefFuture(FutureOwner futureOwner) {
        ownerRef = new WeakReference(futureOwner);
    }
}
