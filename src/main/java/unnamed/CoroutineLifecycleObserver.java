/*
 * Ties a coroutine job to lifecycle events. On the start event it launches a SuspendTask2 through
 * AppUtils2.launchCoroutine and stores the job in jobRef.job. On the stop event it cancels that
 * stored job and clears the reference. On ON_DESTROY it resumes the continuation with the unit
 * value, so a caller suspended on it can continue.
 */
package unnamed;

public final class CoroutineLifecycleObserver implements StateChangeListener {
    public final LifecycleEvent startEvent;
    public final BorderSpec jobRef;
    public final e82 scope;
    public final LifecycleEvent stopEvent;
    public final ma1 continuation;
    public final CoroutineContextHolder block;
    public final SuspendFunction2 context;

    public CoroutineLifecycleObserver(LifecycleEvent startEvent, BorderSpec jobRef, e82 scope, LifecycleEvent stopEvent, ma1 continuation, CoroutineContextHolder block, SuspendFunction2 context) {
        this.startEvent = startEvent;
        this.jobRef = jobRef;
        this.scope = scope;
        this.stopEvent = stopEvent;
        this.continuation = continuation;
        this.block = block;
        this.context = context;
    }

    @Override
    public final void onStateChanged(ut5 lifecycleOwner, LifecycleEvent lifecycleEvent) {
        LifecycleEvent startEvent = this.startEvent;
        BorderSpec borderSpec = this.jobRef;
        // The start branch returns at once, so ON_DESTROY is never checked when it is also the
        // start event. A stop event equal to ON_DESTROY both cancels the job and resumes the
        // continuation.
        if (lifecycleEvent == startEvent) {
            SuspendFunction2 suspendFunction2 = this.context;
            CoroutineContextHolder block = this.block;
            SuspendTask2 task = new SuspendTask2(block, suspendFunction2, null, 20);
            // Overwrites jobRef.job, so the stop branch reaches only the job stored last.
            borderSpec.job = AppUtils2.launchCoroutine(this.scope, null, null, task, 3);
            return;
        } else if (lifecycleEvent == this.stopEvent) {
            CoroutineJob coroutineJob = (CoroutineJob) borderSpec.job;
            if (coroutineJob != null) {
                coroutineJob.cancel(null);
            }
            // Cleared even when no job was stored, so a repeated stop does nothing.
            borderSpec.job = null;
        }
        if (lifecycleEvent == LifecycleEvent.ON_DESTROY) {
            this.continuation.resumeWith(UnitSingleton.INSTANCE);
        }
    }
}
