/*
 * Runnable that, depending on flag, either calls dispatch on its target or passes the target to
 * DispatchTarget.dispatchPending.
 */
package unnamed;

public final class DispatchRunnable2 implements Runnable {
    public final int flag;
    public final DispatchTarget target;

    public DispatchRunnable2(DispatchTarget target, int flag) {
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final void run() {
        int flag = this.flag;
        DispatchTarget target = this.target;
        // Flags 0 and 1 both call dispatch; every other value, negatives included, uses
        // dispatchPending.
        switch (flag) {
            case 0:
                target.dispatch();
                break;
            case 1:
                target.dispatch();
                break;
            default:
                DispatchTarget.dispatchPending(target);
        }

    }
}
