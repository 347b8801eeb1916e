/*
 * Runnable that hands two stored flags to a handler when run, with kind picking the route: 0
 * passes them with a SurfaceEdgeOnClose target's handler to CallbackDispatch, any other kind calls
 * deliver on a CallbackOwner target's handler.
 */
package unnamed;

public final class DeferredCallbackTask implements Runnable {
    public final Object target;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int kind;

    /**
     * The target's type must match kind, or run throws ClassCastException.
     */
    public DeferredCallbackTask(int i, Object obj, boolean z, boolean z2) {
        this.kind = i;
        this.target = obj;
        this.firstFlag = z;
        this.secondFlag = z2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                CallbackDispatch.dispatch(((SurfaceEdgeOnClose) this.target).handler, this.firstFlag, this.secondFlag);
                return;
            default:
                ((CallbackOwner) this.target).handler.deliver(this.firstFlag, this.secondFlag);
                return;
        }
    }
}
