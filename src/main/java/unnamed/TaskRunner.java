/*
 * Runnable that finishes a broadcast receiver's pending result, with the kind deciding whether a
 * null result is tolerated.
 */
package unnamed;

import android.content.BroadcastReceiver;

// 按 kind 结束任务；kind 1 允许任务为空
public final class TaskRunner implements Runnable {
    public final int kind;
    public final BroadcastReceiver.PendingResult task;

    public TaskRunner(BroadcastReceiver.PendingResult pendingTask, int i) {
        this.kind = i;
        this.task = pendingTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 and any value above 1 call finish directly and throw on a null result;
                // only kind 1 checks for null first.
                this.task.finish();
                return;
            case 1:
                BroadcastReceiver.PendingResult pendingTask = this.task;
                if (pendingTask != null) {
                    pendingTask.finish();
                    return;
                }
                return;
            default:
                this.task.finish();
                return;
        }
    }
}
