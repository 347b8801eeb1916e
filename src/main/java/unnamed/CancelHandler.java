/*
 * Completion handler for one of several awaited jobs that share an AwaitAll counter. A failure
 * resumes the waiting continuation with the error at most once, because only the call that wins
 * tryResume gets a token; that call then disposes every registered handle through the disposer. A
 * success decrements the shared counter, and only the handler that brings the counter to zero
 * gathers all results and resumes the continuation.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class CancelHandler extends JobSupport {
    /**
     * Gives atomic access to the disposer, so it can be set on one thread and read on another
     * during failure handling.
     */
    public static final AtomicReferenceFieldUpdater DISPOSER_UPDATER = AtomicReferenceFieldUpdater.newUpdater(CancelHandler.class, Object.class, "_disposer$volatile");
    private volatile Object _disposer$volatile;
    public final CancellableContinuation continuation;
    public final AwaitAll awaitAll;
    public Disposable handle;

    public CancelHandler(AwaitAll awaitAll, CancellableContinuation cancellableContinuation) {
        this.awaitAll = awaitAll;
        this.continuation = cancellableContinuation;
    }

    public final CancelDisposer getDisposer() {
        return (CancelDisposer) DISPOSER_UPDATER.get(this);
    }

    public final Disposable getHandle() {
        Disposable disposable = this.handle;
        if (disposable != null) {
            return disposable;
        }
        // Reached only when setHandle was never called; the handle must be set before this getter
        // is used.
        Objects2.throwUninitialized("handle");
        throw null;
    }

    @Override
    public boolean getOnCancelling() {
        return false;
    }

    @Override
    public final void invoke(Throwable th) {
        int i = 0;
        CancellableContinuation cancellableContinuation = this.continuation;
        if (th != null) {
            AngleWrapper token = cancellableContinuation.tryResume(new AbstractResumeState(false, th), null);
            // A null token means the continuation was already resumed, so a later failure does
            // nothing here.
            if (token != null) {
                cancellableContinuation.completeResume(token);
                CancelDisposer disposer = getDisposer();
                if (disposer != null) {
                    disposer.disposeAll();
                    return;
                }
                return;
            }
            return;
        }
        AtomicIntegerFieldUpdater updater = AwaitAll.counterUpdater();
        AwaitAll awaitAll = this.awaitAll;
        // Results are collected in deferreds order, not completion order. With three deferreds the
        // list holds deferreds[0]'s result first, whichever finished last.
        if (updater.decrementAndGet(awaitAll) == 0) {
            AwaitableJob[] deferreds = awaitAll.deferreds;
            ArrayList arrayList = new ArrayList(deferreds.length);
            int length = deferreds.length;
            while (i < length) {
                arrayList.add(deferreds[i].getCompleted());
                i++;
            }
            cancellableContinuation.resumeWith(arrayList);
        }
    }

    public final void setDisposer(CancelDisposer cancelDisposer) {
        DISPOSER_UPDATER.set(this, cancelDisposer);
    }

    public final void setHandle(Disposable disposable) {
        this.handle = disposable;
    }
}
