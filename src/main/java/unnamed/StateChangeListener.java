/*
 * Observer that receives a state owner together with the event that occurred.
 */
package unnamed;

public interface StateChangeListener extends StateObserver {
    void onStateChanged(StateOwner owner, StateEvent event);
}
