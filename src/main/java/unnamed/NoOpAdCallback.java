/*
 * Subclass of the ads library's zzblv in which every overridden callback has an empty body and zzc
 * returns null for any string. None of the overridden methods has any effect or yields a value.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzblp;
import com.google.android.gms.internal.ads.zzblv;

public final class NoOpAdCallback extends zzblv {
    @Override
    public final void zzdB(FutureResult wrapper) {
    }

    @Override
    public final synchronized void zzdC(FutureResult wrapper) {
    }

    @Override
    public final void zzb(String str, FutureResult wrapper) {
    }

    @Override
    public final void zzf(FutureResult wrapper, int i) {
    }

    @Override
    public final void zze() {
    }

    @Override
    public final void zzdD(FutureResult wrapper) {
    }

    @Override
    public final void zzdE(zzblp handler) {
    }

    @Override
    public final void zzd(FutureResult wrapper) {
    }

    @Override
    public final FutureResult zzc(String str) {
        return null;
    }
}
