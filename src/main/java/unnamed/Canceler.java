/*
 * Cancels a pending operation: under the operation's lock it notifies any registered callback with
 * a null result and zero, then returns a new ReminderTextSync.
 */
package unnamed;

public final class Canceler implements CancelCallback {
    public final PendingOperation operation;

    public Canceler(PendingOperation operation) {
        this.operation = operation;
    }

    @Override
    public ReminderTextSync cancel() {
        synchronized (this.operation.lock) {
            RequestCallback callback = this.operation.callback;
            // No callback registered means nothing is notified, but a result is still returned.
            if (callback != null) {
                callback.onResult(null, 0);
            }
            return new ReminderTextSync(17);
        }
    }
}
