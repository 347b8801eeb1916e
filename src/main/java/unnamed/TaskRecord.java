/*
 * Groups an Observable, a Scheduler and a Runnable in three final fields set once by the
 * constructor.
 */
package unnamed;

public final class TaskRecord {
    public final Observable source;
    public final Scheduler target;
    public final Runnable callback;

    public TaskRecord(Observable source, Scheduler target, Runnable callback) {
        this.source = source;
        this.target = target;
        this.callback = callback;
    }
}
