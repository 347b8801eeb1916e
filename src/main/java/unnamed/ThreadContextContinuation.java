/*
 * Wraps a continuation so that resuming it first writes a stored value for a given context into
 * the holder returned by CoroutineContextHolder.g(). Only resumeWith and a successful
 * tryResumeWith touch that holder; every other call, including getContext, goes straight to the
 * delegate.
 */
package unnamed;

public final class ThreadContextContinuation implements ContinuationHandle {
    public final CoroutineContextHolder context;
    public final ContinuationHandle delegate;
    public final Object contextValue;

    public ThreadContextContinuation(CoroutineContextHolder context, ContinuationHandle delegate, Object obj) {
        this.context = context;
        this.delegate = delegate;
        this.contextValue = obj;
    }

    @Override // unnamed.ContinuationHandle
    public final void resumeWithState(SegmentNode segmentNode, int i) {
        this.delegate.resumeWithState(segmentNode, i);
    }

    @Override // unnamed.ContinuationHandle
    public final void resumeWith(Object obj) {
        // The value is written before the delegate resumes, not after.
        CoroutineContextHolder.g().set(this.context, this.contextValue);
        this.delegate.resumeWith(obj);
    }

    @Override // unnamed.ContinuationHandle
    public final boolean tryResumeWith(Object obj, Object obj2) {
        boolean zTryResumeWith = this.delegate.tryResumeWith(obj, obj2);
        // Written only on success; a failed attempt leaves the holder as it was.
        if (zTryResumeWith) {
            CoroutineContextHolder.g().set(this.context, this.contextValue);
        }
        return zTryResumeWith;
    }

    @Override // unnamed.ContinuationHandle
    public final void resumeWithCancellation(Disposable disposable) {
        this.delegate.resumeWithCancellation(disposable);
    }

    @Override // unnamed.ContinuationHandle
    public ConfigStore2 getContext() {
        return this.delegate.getContext();
    }
}
