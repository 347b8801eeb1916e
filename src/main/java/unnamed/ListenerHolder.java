/*
 * Pairs a listener with a string in a ListenerKey and delivers notifications through an executor
 * bound to the given Looper.
 */
package unnamed;

import android.os.Looper;

public final class ListenerHolder {
    public volatile ListenerKey listenerKey;
    public final ExecutorWrapper executor;

    public ListenerHolder(Looper looper, Object listener, String str) {
        this.executor = new ExecutorWrapper(looper);
        xq2.n(listener, "Listener must not be null");
        xq2.j(str);
        this.listenerKey = new ListenerKey(listener, str);
    }

    public final void notifyListener(ListenerNotifier listenerNotifier) {
        // The notifier is wrapped together with this holder in a runnable and handed to the
        // looper-bound executor.
        this.executor.execute(new ShutdownRunnable(24, this, false, listenerNotifier));
    }

    public ListenerKey getListenerKey() {
        return this.listenerKey;
    }
}
