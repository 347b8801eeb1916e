/*
 * A handler bound to one ma1 continuation that reports true from getOnCancelling. When h runs, it
 * takes the cancellation throwable from the continuation and the current job, and then either lets
 * the continuation's d take it over or cancels the continuation directly.
 */
package unnamed;

public final class CancellableJobHandler extends de5 {
    public final ma1 continuation;

    public CancellableJobHandler(ma1 continuation) {
        this.continuation = continuation;
    }

    @Override
    public boolean getOnCancelling() {
        return true;
    }

    @Override
    public final void h(Throwable cause) {
        oe5 job = this.getJob();
        ma1 continuation = this.continuation;
        // The passed cause is ignored; the throwable comes from continuation.q applied to this
        // handler's job.
        Throwable cancellation = continuation.q(job);
        // cancel directly unless the dispatched continuation takes over the cancellation
        if (!continuation.v() || !((ResumableContinuation) continuation.d).deferCancellation(cancellation)) {
            continuation.c(cancellation);
            if (!continuation.v()) {
                continuation.o();
            }
        }
    }
}
