/*
 * Holds a lifecycle state and one observer; dispatchEvent tells the observer about an event and
 * then stores the event's target state.
 */
package unnamed;

public final class LifecycleDispatcher {
    public LifecycleState3 state;
    public StateChangeListener lifecycleObserver;

    public final void dispatchEvent(LifecycleOwner lifecycleOwner, LifecycleEvent lifecycleEvent) {
        LifecycleState3 targetState = lifecycleEvent.getTargetState();
        LifecycleState3 lifecycleState = this.state;
        lifecycleState.getClass();
        // While the observer runs, state is the lower of the current and target states. A lower
        // target applies before the call and a higher one only after it. A null target leaves
        // state unchanged during the call and sets it to null afterward.
        if (targetState != null && targetState.compareTo(lifecycleState) < 0) {
            lifecycleState = targetState;
        }
        this.state = lifecycleState;
        this.lifecycleObserver.onStateChanged(lifecycleOwner, lifecycleEvent);
        this.state = targetState;
    }

    public final StateChangeListener getLifecycleObserver() {
        return this.lifecycleObserver;
    }

    public final LifecycleState3 getState() {
        return this.state;
    }

    public final void setLifecycleObserver(StateChangeListener stateChangeListener) {
        stateChangeListener.getClass();
        this.lifecycleObserver = stateChangeListener;
    }

    public final void setState(LifecycleState3 lifecycleState3) {
        lifecycleState3.getClass();
        this.state = lifecycleState3;
    }
}
