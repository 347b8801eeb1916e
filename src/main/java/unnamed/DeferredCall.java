/*
 * A Runnable in two kinds: kind 0 runs a wrapped task unless skip is set, and kind 1 passes its
 * two stored flags to a TickTimer's onTick.
 */
package unnamed;

public final class DeferredCall implements Runnable {
    public final int kind;
    public final Object target;
    public boolean skip;
    public boolean ran;

    public DeferredCall(Runnable task) {
        this.kind = 0;
        this.target = (Object) task;
    }

    public DeferredCall(TickTimer timer, boolean isFirstTick, boolean autoStart) {
        this.kind = 1;
        this.target = (Object) timer;
        this.skip = isFirstTick;
        this.ran = autoStart;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                if (!this.skip) {
                    // ran becomes true before the task runs, so it stays true even if the task
                    // throws; it does not block a second run.
                    this.ran = true;
                    ((Runnable) this.target).run();
                }
                break;
            default:
                ((TickTimer) this.target).onTick(this.skip, this.ran);
                break;
        }
    }
}
