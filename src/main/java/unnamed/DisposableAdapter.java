/*
 * Disposable that undoes one of two registrations, chosen by mode: it removes a Runnable from a
 * handler, or detaches a file-change listener from the shared observer for a path.
 */
package unnamed;

public final class DisposableAdapter implements Disposable {

    public final Object first;
    public final Object second;
    // 0: remove a handler callback, otherwise unregister a file observer listener
    public final int mode;

    public DisposableAdapter(int i, Object obj, Object obj2) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
    }

    public final void dispose() {
        switch (this.mode) {
            case 0:
                ((HandlerHolder2) this.first).handler.removeCallbacks((Runnable) this.second);
                break;
            default:
                String str = (String) this.first;
                FileChangeListener listener = (FileChangeListener) this.second;
                // The shared lock guards both the observer map and each listener list, so lookup,
                // removal and shutdown happen together as one step.
                synchronized (SharedFileObserver.lock) {
                    SharedFileObserverCompanion companion = SharedFileObserver.Companion;
                    SharedFileObserver observer = (SharedFileObserver) companion.getFileObservers$datastore_core_release().get(str);
                    if (observer != null) {
                        observer.listeners.remove(listener);
                        // When the last listener leaves, the map entry is removed and watching
                        // stops. An unknown path, or a listener that was never registered, leaves
                        // everything as it is.
                        if (observer.listeners.isEmpty()) {
                            companion.getFileObservers$datastore_core_release().remove(str);
                            observer.stopWatching();
                            break;
                        }
                    }
                }
                break;
        }
    }
}
