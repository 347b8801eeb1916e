/*
 * Adapts a native ad object to AdMediaContent by forwarding each getter and setter to one of its
 * remote calls. Every call is wrapped so that a RemoteException is logged and turned into a
 * fallback: 0.0f for the aspect ratio and times, and null for the image. Image values cross the
 * remote boundary through RemoteObjectWrapper, wrapped on set and unwrapped on get. A single
 * AdVideoController belongs to each wrapper, and every getVideoController call returns that same
 * object.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzblp;
import com.google.android.gms.internal.ads.zzbmj;

public final class NativeAdMediaWrapper implements AdMediaContent {
    /**
     * Created with the wrapper, so getVideoController never returns null even when no remote
     * controller is available.
     */
    public final AdVideoController videoController = new AdVideoController();
    public final zzblp nativeAd;
    public final zzbmj mediaContent;

    public NativeAdMediaWrapper(zzblp nativeAd, zzbmj mediaContent) {
        this.nativeAd = nativeAd;
        this.mediaContent = mediaContent;
    }

    @Override
    public float getAspectRatio() {
        try {
            return nativeAd.zze();
        } catch (RemoteException e) {
            AdsLogger.errorWithThrowable("", e);
            // A zero ratio is returned when the remote call fails.
            return 0.0f;
        }
    }

    @Override
    public Drawable getMainImage() {
        try {
            RemoteObject image = nativeAd.zzg();
            // A null remote image gives null, not an exception.
            if (image != null) {
                return (Drawable) RemoteObjectWrapper.unwrap(image);
            }
            return null;
        } catch (RemoteException e) {
            AdsLogger.errorWithThrowable("", e);
            return null;
        }
    }

    @Override
    public float getDuration() {
        try {
            return nativeAd.zzh();
        } catch (RemoteException e) {
            AdsLogger.errorWithThrowable("", e);
            return 0.0f;
        }
    }

    @Override
    public float getCurrentTime() {
        try {
            return nativeAd.zzi();
        } catch (RemoteException e) {
            AdsLogger.errorWithThrowable("", e);
            return 0.0f;
        }
    }

    @Override
    public AdVideoController getVideoController() {
        try {
            AdVideoController videoController = this.videoController;
            zzblp nativeAd = this.nativeAd;
            if (nativeAd.zzj() != null) {
                videoController.attachRemote(nativeAd.zzj());
            }
        } catch (RemoteException e) {
            AdsLogger.errorWithThrowable("Exception occurred while getting video controller", e);
        }
        return this.videoController;
    }

    @Override
    public void setMainImage(Drawable drawable) {
        try {
            this.nativeAd.zzf(new RemoteObjectWrapper(drawable));
        } catch (RemoteException e) {
            AdsLogger.errorWithThrowable("", e);
        }
    }
}
