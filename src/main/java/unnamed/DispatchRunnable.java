/*
 * Runnable that passes its stored DispatchState to the owner's dispatch method when run.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public final int type;
    public final BaseDispatchTask owner;
    public final DispatchState item;

    public DispatchRunnable(BaseDispatchTask baseDispatchTask, DispatchState dispatchState, int n) {
        this.type = n;
        this.owner = baseDispatchTask;
        this.item = dispatchState;
    }

    @Override
    public final void run() {
        // Type 0 falls out of the switch to the same dispatch call as every other type, so the
        // type never changes the outcome.
        switch (this.type) {
            default: {
                this.owner.dispatch(this.item);
                return;
            }
            case 0: 
        }
        this.owner.dispatch(this.item);
    }
}
