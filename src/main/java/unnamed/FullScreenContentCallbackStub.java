/*
 * Receives full-screen ad callbacks over Binder and forwards them to a FullScreenContentHandler.
 * zzdd dispatches on the transaction code: 1 reads a zze from the parcel and reports a show
 * failure, 2 reports that the ad was shown, and 3 reports a dismissal. Codes 4 and 5 are accepted
 * without any action, and any other code is refused by returning false. Each forwarding method
 * does nothing when the handler is null.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzbdt;
import com.google.android.gms.internal.ads.zzbdu;

public final class FullScreenContentCallbackStub extends zzbdt implements FullScreenContentListener {
    public final FullScreenContentHandler callback;

    public FullScreenContentCallbackStub(FullScreenContentHandler fullScreenContentHandler) {
        super("com.google.android.gms.ads.internal.client.IFullScreenContentCallback");
        this.callback = fullScreenContentHandler;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(zze error) {
        if (this.callback != null) {
            // The handler receives error.X(), not the zze itself.
            this.callback.onAdFailedToShow(error.X());
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        if (this.callback != null) {
            this.callback.onAdShown();
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        if (this.callback != null) {
            this.callback.onAdDismissed();
        }
    }

    @Override
    public final boolean zzdd(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            zze error = (zze) zzbdu.zzb(data, zze.CREATOR);
            // Runs after the error is read and before it is dispatched.
            zzbdu.zzh(data);
            onAdFailedToShowFullScreenContent(error);
        } else if (code == 2) {
            onAdShowedFullScreenContent();
        } else if (code != 3) {
            // Codes 4 and 5 are acknowledged without further handling.
            if (code != 4) {
                if (code != 5) {
                    return false;
                }
            }
        } else {
            onAdDismissedFullScreenContent();
        }
        // Reached only for codes 1 to 5, so each accepted call writes an empty no-exception reply.
        reply.writeNoException();
        return true;
    }

    /**
     * Click and impression callbacks are intentionally empty here.
     */
    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdImpression() {
    }
}
