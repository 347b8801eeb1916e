/*
 * Adapts a remote ad-click call to a local AdClickCallback: call code 1 arriving at zzdd runs
 * notifyComplete, which forwards to the wrapped listener's onAdClicked.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.internal.ads.zzbdt;

public final class AdClickListenerStub extends zzbdt implements RemoteCallback {
    public final AdClickCallback listener;

    public AdClickListenerStub(AdClickCallback adClickCallback) {
        super("com.google.android.gms.ads.internal.client.IAdClickListener");
        this.listener = adClickCallback;
    }

    @Override
    public final void notifyComplete() {
        this.listener.onAdClicked();
    }

    @Override
    public final boolean zzdd(int code, Parcel data, Parcel reply, int flags) {
        // Any code other than 1 returns false without touching reply.
        if (code != 1) {
            return false;
        }
        notifyComplete();
        reply.writeNoException();
        return true;
    }
}
