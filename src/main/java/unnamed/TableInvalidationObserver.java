/*
 * Forwards locally observed table invalidations to a remote invalidation service. When the tracker
 * is not stopped and has a service, the invalidated table names are sent as an array tagged with
 * the tracker's client id.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import java.util.Set;

public final class TableInvalidationObserver extends TableObserver {
    public final InvalidationTracker tracker;

    public TableInvalidationObserver(InvalidationTracker invalidationTracker, String[] strArr) {
        super(strArr);
        this.tracker = invalidationTracker;
    }

    @Override // unnamed.TableObserver
    public final void onInvalidated(Set set) {
        // Dereferencing the set rejects a null argument.
        set.getClass();
        InvalidationTracker invalidationTracker = this.tracker;
        if (!invalidationTracker.stopped.get()) {
            try {
                InvalidationService invalidationService2 = invalidationTracker.service;
                if (invalidationService2 != null) {
                    invalidationService2.broadcastInvalidation(invalidationTracker.clientId, (String[]) set.toArray(new String[0]));
                }
            } catch (RemoteException e) {
                Log.w("ROOM", "Cannot broadcast invalidation", e);
            }
        }
    }
}
