/*
 * Task that runs an async callable to get a ListenableFuture and hands that future to the owner's
 * setFuture. pendingToString describes the pending task by the callable's text.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public final class FutureCallableTask extends ListenableTask {
    public final TaskOwner futureHolder;
    public final t50 callable;

    public void setValue(ListenableFuture listenableFuture) {
        this.futureHolder.setFuture(listenableFuture);
    }

    public FutureCallableTask(TaskOwner taskOwner, t50 asyncCallable, Executor executor) {
        super(taskOwner, executor);
        this.futureHolder = taskOwner;
        // A null callable throws NullPointerException during construction.
        asyncCallable.getClass();
        this.callable = asyncCallable;
    }

    @Override
    public final Object computeValue() {
        ListenableFuture call = this.callable.call();
        // r63.t is passed the returned future and a message, formatted with the callable, that
        // covers the case where call returns null.
        r63.t(call, "AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", this.callable);
        return call;
    }

    @Override
    public final String pendingToString() {
        return this.callable.toString();
    }

    @Override
    public void setValue(Object obj) {
        // Narrows the base class's generic setValue to the ListenableFuture overload; any other
        // type throws ClassCastException.
        setValue((ListenableFuture) obj);
    }
}
