/*
 * Gives every Listener2 callback an empty body so subclasses override only the events they handle.
 */
package unnamed;

public abstract class NoOpListener implements Listener2 {
    @Override
    public void onOpen() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onEvent(Event2 event) {
    }

    @Override
    public void onFrame(Event2 frame) {
    }
}
