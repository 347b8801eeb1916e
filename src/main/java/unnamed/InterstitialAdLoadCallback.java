package unnamed;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ralvotia.waterminder.screen.activity.MainActivity;

/**
 * Shows the interstitial as soon as it loads, and can reset the stored counter first.
 */
public final class InterstitialAdLoadCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
    /** The ad on screen; the last loaded ad replaces any earlier one, and it is dropped once closed. */
    public static InterstitialAd interstitialAd;

    public final boolean resetCounter;
    public final InterstitialHolder fullScreenCallback;
    public final MainActivity activity;

    public InterstitialAdLoadCallback(boolean resetCounter, InterstitialHolder fullScreenCallback, MainActivity activity) {
        this.resetCounter = resetCounter;
        this.fullScreenCallback = fullScreenCallback;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd loadedAd) {
        if (resetCounter) {
            AppPreferences.instance.setCounter(0);
        }
        // The callback is attached before show.
        interstitialAd = loadedAd;
        loadedAd.setFullScreenContentCallback(fullScreenCallback);
        loadedAd.show(activity);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A load failure is only logged; nothing is shown and the counter keeps its value.
        Log.d("InterstitialAd", loadAdError.getMessage());
    }
}
