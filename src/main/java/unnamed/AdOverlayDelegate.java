/*
 * Obtains an ad overlay for one AdActivity through three AdCreator hooks. createAdOverlay reads a
 * flag from ConfigHolder. When the flag is set, it loads a remote overlay creator by class name
 * and hands it the wrapped activity; any failure is logged through the broker and null is
 * returned. When the flag is clear, it asks the broker's local creator. sendOverlayRequest passes
 * the wrapped activity to an AdService, and logOverlayFailure only logs the "ad_overlay" tag.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.internal.ads.zzbhv;
import com.google.android.gms.internal.ads.zzbie;
import com.google.android.gms.internal.ads.zzbym;
import com.google.android.gms.internal.ads.zzbyo;
import com.google.android.gms.internal.ads.zzbyr;
import com.google.android.gms.internal.ads.zzbys;
import com.google.android.gms.internal.ads.zzbzm;

import java.util.Objects;

public final class AdOverlayDelegate extends AdCreator {
    public final AdActivity activity;
    public final AdLoaderFactory overlayBroker;

    public AdOverlayDelegate(AdLoaderFactory overlayBroker, AdActivity activity) {
        this.activity = activity;
        // Fails fast here, since both the fallback branch and the failure path of createAdOverlay
        // dereference the broker.
        this.overlayBroker = (AdLoaderFactory) Objects.requireNonNull(overlayBroker);
    }

    @Override
    public final Object logOverlayFailure() {
        AdLoaderFactory.log(this.activity, "ad_overlay");
        return null;
    }

    @Override
    public final Object createAdOverlay() {
        AdActivity activity = this.activity;
        zzbie.zza(activity);
        zzbhv overlayFlag = zzbie.zzmb;
        AdLoaderFactory adLoaderFactory;
        if (((Boolean) ConfigHolder.values.settings.zzd(overlayFlag)).booleanValue()) {
            try {
                ObjectWrapper wrap = new ObjectWrapper(activity);
                zzbys overlayCreator;
                try {
                    overlayCreator = zzbyr.zzb((IBinder) AppUtils.getDynamiteLoader(activity).instantiate("com.google.android.gms.ads.ChimeraAdOverlayCreatorImpl"));
                } catch (Exception e2) {
                    // Wrapping lets the outer catch handle a loader failure the same way as a
                    // RemoteException from the creator.
                    throw new CheckedWrapperException(e2);
                }
                return zzbyo.zzI(overlayCreator.zze(wrap));
            } catch (CheckedWrapperException | RemoteException | NullPointerException e) {
                // The broker's logger is replaced on every failure, and the new one is built from
                // the application context rather than the activity.
                adLoaderFactory = this.overlayBroker;
                adLoaderFactory.logger = zzbzm.zza(activity.getApplicationContext());
                adLoaderFactory.logger.zzh(e, "ClientApiBroker.createAdOverlay");
                return null;
            }
        }
        return ((zzbym) this.overlayBroker.creator).zza(activity);
    }

    @Override
    public final Object sendOverlayRequest(AdService adService) throws RemoteException {
        return adService.zzg(new ObjectWrapper(this.activity));
    }
}
