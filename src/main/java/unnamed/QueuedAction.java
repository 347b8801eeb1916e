/*
 * Action whose scheduling depends on kind, which is fixed by the constructor used.
 */
package unnamed;

public final class QueuedAction extends ActionBase
{
    public final int kind;
    
    public Object owner;
    
    /**
     * The no-argument form leaves owner null. Before schedule runs, owner must be set to a
     * StateHolder whose state is an ActionState.
     */
    public QueuedAction() {
        this.kind = 0;
    }
    
    public QueuedAction(final ActionOwner action) {
        this.kind = 1;
        this.owner = action;
    }
    
    // kind 0 adds itself to the shared state's queue, kind 1 hands itself to its owner
    @Override
    public final void schedule() {
        switch (this.kind) {
            case 0: {
                final ActionState state = (ActionState) ((StateHolder) this.owner).state;
                // prepare runs before the action is added, so it is already prepared once it is in
                // the shared queue.
                this.prepare();
                state.queue.add(this);
                return;
            }
            default: {
                ((ActionOwner) this.owner).onQueued(this);
                return;
            }
        }
    }
}
