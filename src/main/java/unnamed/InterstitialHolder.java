/*
 * Listens to the shown interstitial and empties the shared static slot in
 * InterstitialAdLoadCallback once its full-screen turn ends.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/** The interstitial's screen events: once it is closed, or could not be shown, it is dropped. */
public final class InterstitialHolder extends FullScreenContentCallback {
    @Override
    public void onAdDismissedFullScreenContent() {
        InterstitialAdLoadCallback.interstitialAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // A failed show is treated like a dismissal.
        InterstitialAdLoadCallback.interstitialAd = null;
    }
}
