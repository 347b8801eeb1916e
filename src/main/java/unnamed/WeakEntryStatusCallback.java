/*
 * Result callback that may remove an entry from a map and release it before passing the status on.
 * The map and key are held only weakly, so the removal is skipped once either has been collected.
 * The constructor fixes the rule: with a ResultListener, removal happens when the status's X() is
 * false; with a StatusListener, it happens only for status code 4002.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class WeakEntryStatusCallback
extends ResultCallbackBase {
    /**
     * Set by the constructor that was used: 0 for the ResultListener form, 1 for the
     * StatusListener form.
     */
    public final int kind;
    public final WeakReference mapRef;
    public final WeakReference keyRef;

    public WeakEntryStatusCallback(HashMap map, Object key, ResultListener resultListener) {
        super(resultListener);
        this.kind = 0;
        this.mapRef = new WeakReference<>(map);
        this.keyRef = new WeakReference<>(key);
    }

    public WeakEntryStatusCallback(HashMap map, Object key, StatusListener statusListener) {
        super(statusListener);
        this.kind = 1;
        this.mapRef = new WeakReference<>(map);
        this.keyRef = new WeakReference<>(key);
    }

    @Override
    public final void onResult(Status status) {
        switch (this.kind) {
            case 0: {
                Map map = (Map) this.mapRef.get();
                Object key = this.keyRef.get();
                if (!status.getStatus().X() && map != null && key != null) {
                    // Removal and release happen while holding the map's lock, so other code
                    // synchronizing on that map never sees one without the other.
                    synchronized (map) {
                        Releasable releasable = (Releasable) map.remove(key);
                        if (releasable != null) {
                            releasable.release();
                        }
                    }
                }
                // The status is passed on whether or not an entry was removed.
                this.deliverResult(status);
                return;
            }
            default: {
                Map map = (Map) this.mapRef.get();
                Object key = this.keyRef.get();
                if (status.getStatus().getStatusCode() == 4002 && map != null && key != null) {
                    synchronized (map) {
                        Releasable releasable = (Releasable) map.remove(key);
                        if (releasable != null) {
                            releasable.release();
                        }
                    }
                }
                // As in the other branch, the status is passed on in every case.
                this.deliverResult(status);
                return;
            }
        }
    }
}
