/*
 * Job that also completes with a value: await, getCompleted and getOnAwait hand off to the Job's
 * internal equivalents. completeExceptionally ends it with a failure. getOnCancelComplete returns
 * true, and the constructor's flag is passed to the Job as its active state.
 */
package unnamed;

public final class DeferredValue extends Job implements CompletableValue {
    @Override // unnamed.CompletableValue
    public final Object await(Continuation2 continuation) {
        // The suspension marker fetched after this is not compared, so awaitInternal's result is
        // returned as is.
        Object result = awaitInternal(continuation);
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        return result;
    }

    public final boolean completeExceptionally(Throwable exception) {
        // The throwable is wrapped in an AbstractResumeState built with false; the result is
        // whatever tryComplete reports.
        return tryComplete(new AbstractResumeState(false, exception));
    }

    @Override // unnamed.CompletableValue
    public Object getCompleted() {
        return getCompletedInternal$kotlinx_coroutines_core();
    }

    @Override // unnamed.CompletableValue
    public SelectClause2 getOnAwait() {
        return super.getOnAwaitInternal();
    }

    @Override
    public boolean getOnCancelComplete$kotlinx_coroutines_core() {
        return true;
    }

    public DeferredValue(boolean active) {
        super(active);
    }
}
