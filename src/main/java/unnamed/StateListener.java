/*
 * Receives a work generation id together with a boolean state.
 */
package unnamed;

public interface StateListener {
    void onStateChanged(WorkGenerationalId workGeneration, boolean state);
}
