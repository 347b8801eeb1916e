/*
 * Runs owner.task once at owner.deadlineNanos. Any non-zero kind moves onto owner.executor to run
 * kind 0, and kind 0 either reschedules itself or fires the task.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class SchedulerTask implements Runnable {
    public final int kind;
    public final SchedulerOwner owner;

    public SchedulerTask(SchedulerOwner schedulerOwner, int i) {
        this.kind = i;
        this.owner = schedulerOwner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                if (this.owner.scheduled) {
                    SchedulerOwner schedulerOwner = this.owner;
                    long remainingNanos = schedulerOwner.deadlineNanos - schedulerOwner.ticker.read();
                    // An early wake-up schedules a kind 1 task for the remaining time. With a
                    // deadline of 1000 and the ticker at 400, it waits 600 more nanoseconds.
                    if (remainingNanos > 0) {
                        this.owner.future = this.owner.scheduler.schedule(new SchedulerTask(this.owner, 1), remainingNanos, TimeUnit.NANOSECONDS);
                    } else {
                        // The flag and future are cleared before task.run, so the owner shows
                        // nothing pending while the task runs.
                        this.owner.scheduled = false;
                        this.owner.future = null;
                        this.owner.task.run();
                    }
                } else {
                    this.owner.future = null;
                }
                return;
            default:
                this.owner.executor.execute(new SchedulerTask(this.owner, 0));
                return;
        }
    }
}
