/*
 * Suspends a coroutine until a fixed array of jobs has finished. awaitAll starts each job and
 * attaches one AwaitAllNode completion handler per job, all tied to a shared cancellable
 * continuation. It then links every node to a single DisposeHandlersOnCancel so all handlers can
 * be removed together. The count of unfinished jobs starts at the array length and is exposed
 * through a static atomic field updater for code outside this class.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AwaitAll {
    /**
     * The updater works on notCompletedCount$volatile by reflection, so that field must stay a
     * volatile int with exactly this name.
     */
    public static final AtomicIntegerFieldUpdater UPDATER = AtomicIntegerFieldUpdater.newUpdater(AwaitAll.class, "notCompletedCount$volatile");
    public final AwaitableJob[] disposables;
    private volatile int notCompletedCount$volatile;

    public AwaitAll(AwaitableJob[] awaitableJobArr) {
        this.disposables = awaitableJobArr;
        this.notCompletedCount$volatile = awaitableJobArr.length;
    }

    public static final AtomicIntegerFieldUpdater access$getUpdater() {
        return getNotCompletedCount$volatile$FU();
    }

    private final int getNotCompletedCount() {
        return this.notCompletedCount$volatile;
    }

    private static final AtomicIntegerFieldUpdater getNotCompletedCount$volatile$FU() {
        return UPDATER;
    }

    private final void setNotCompletedCount(int i) {
        this.notCompletedCount$volatile = i;
    }

    // Suspends until every job has completed; the completion handlers are disposed on cancellation.
    public final Object awaitAll(CoroutineContinuation continuation) {
        CancellableContinuation cancellable = new CancellableContinuation(1, CoroutineIntrinsics.intercepted(continuation));
        cancellable.initCancellability();
        AwaitableJob[] jobs = this.disposables;
        int length = jobs.length;
        AwaitAllNode[] nodes = new AwaitAllNode[length];
        int i = 0;
        for (int i1 = 0; i1 < length; i1++) {
            CoroutineJob job = jobs[i1];
            job.start();
            AwaitAllNode node = new AwaitAllNode(this, cancellable);
            node.setHandle(JobHandles.invokeOnCompletion(job, true, node));
            nodes[i1] = node;
        }
        // The disposer is built only after the loop because it needs the complete node array; each
        // node then gets a reference back to it.
        DisposeHandlersOnCancel disposer = new DisposeHandlersOnCancel(nodes);
        for (; i < length; i++) {
            nodes[i].setDisposer(disposer);
        }
        // If the continuation already finished while handlers were being attached, they are
        // disposed at once; otherwise disposal waits for cancellation.
        if (cancellable.isCompleted()) {
            disposer.disposeAll();
        } else {
            cancellable.invokeOnCancellation(disposer);
        }
        Object result = cancellable.getResult();
        CoroutineIntrinsics.getCOROUTINE_SUSPENDED();
        return result;
    }
}
