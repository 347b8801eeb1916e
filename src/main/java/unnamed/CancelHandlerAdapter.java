/*
 * Adapts one of three target types to a cancellation callback, picked by an integer kind fixed at
 * construction. On cancel, kind 0 cancels a scheduled future without interrupting it, and kind 1
 * passes the cause to a unary function. Any other kind disposes the target. toString labels each
 * kind to match.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class CancelHandlerAdapter implements CancellationCallback {
    public final int kind;
    public final Object target;

    /**
     * The target must be of the type that the kind casts to, or onCancel and toString throw
     * ClassCastException.
     */
    public CancelHandlerAdapter(Object obj, int id) {
        this.kind = id;
        this.target = obj;
    }

    @Override // unnamed.CancellationCallback
    public final void onCancel(Throwable th) {
        switch (this.kind) {
            case 0:
                ((ScheduledFuture) this.target).cancel(false);
                return;
            case 1:
                ((UnaryFunction) this.target).invoke(th);
                return;
            default:
                ((Disposable) this.target).dispose();
                return;
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return "CancelFutureOnCancel[" + ((ScheduledFuture) this.target) + "]";
            case 1:
                return "CancelHandler.UserSupplied[" + ((UnaryFunction) this.target).getClass().getSimpleName() + "@" + DebugStrings.hexAddress(this) + "]";
            default:
                return "DisposeOnCancel[" + ((Disposable) this.target) + "]";
        }
    }
}
