/*
 * Callable that, when run, removes the entry stored under its key from AdOverlayInfoParcel.N. If
 * an entry was still there, it reports an exception through errorReporter.zgg's caller
 * errorReporter.zzg; the result is always null.
 */
package unnamed;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

import java.util.concurrent.Callable;

public final class AdOverlayCleanupTask implements Callable {
    public final long key;

    public AdOverlayCleanupTask(long key) {
        this.key = key;
    }

    @Override
    public final Object call() {
        if (AdOverlayInfoParcel.N.remove(Long.valueOf(key)) != null) {
            ServiceContainer.instance.errorReporter.zzg(new Exception("Key was non-null in AdOverlayObjectsCleanupTask"), "AdOverlayObjectsCleanupTask");
        }
        return null;
    }
}
