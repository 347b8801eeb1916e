/*
 * Joins two result consumers that share one AtomicInteger. Each forwards its result to its
 * delegate and then counts it, and the call that brings the shared count to 2 runs onAllDone.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class JoinedCallback implements ResultConsumer {
    public final int index;
    public final ResultConsumer delegate;
    public final AtomicInteger completedCount;
    public final CompletionAction onAllDone;

    @Override
    public final void accept(TaskResult task) {
        // Mode 0 treats the delegate as a PrimaryResultConsumer, and any other mode treats it as a
        // SecondaryResultConsumer.
        switch (this.index) {
            case 0:
                ((PrimaryResultConsumer) this.delegate).accept(task);
                // incrementAndGet is atomic, so with the count starting at 0 and one result per
                // consumer, only the second finisher sees 2; a third call would see 3 and would
                // not run it again.
                if (this.completedCount.incrementAndGet() == 2) {
                    this.onAllDone.run();
                    return;
                }
                return;
            default:
                ((SecondaryResultConsumer) this.delegate).accept(task);
                if (this.completedCount.incrementAndGet() == 2) {
                    this.onAllDone.run();
                    return;
                }
                return;
        }
    }

    public JoinedCallback(ResultConsumer dispatchResult, AtomicInteger parcel, CompletionAction dispatchResult2, int mode) {
        this.index = mode;
        this.delegate = dispatchResult;
        this.completedCount = parcel;
        this.onAllDone = dispatchResult2;
    }
}
