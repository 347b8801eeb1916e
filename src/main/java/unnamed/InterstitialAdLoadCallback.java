package unnamed;

import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.activity.MainActivity;
import com.google.android.gms.internal.ads.zzbrz;

/**
 * Shows the interstitial as soon as it loads, and can reset the stored counter first.
 */
public final class InterstitialAdLoadCallback extends AbstractContainerAdapter {
    public final boolean resetCounter;
    public final FullScreenCallback fullScreenCallback;
    public final MainActivity activity;

    public InterstitialAdLoadCallback(boolean resetCounter, FullScreenCallback fullScreenCallback, MainActivity activity) {
        this.resetCounter = resetCounter;
        this.fullScreenCallback = fullScreenCallback;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Object loadedAd) {
        LoadedInterstitialAd interstitialAd = (LoadedInterstitialAd) loadedAd;
        interstitialAd.getClass();
        if (resetCounter) {
            AppPreferences.instance.setCounter(0);
        }
        // Stored in a static field, so the last loaded ad replaces any earlier one; the callback
        // is attached before show.
        ArrayChecks.interstitialAd = (zzbrz) interstitialAd;
        interstitialAd.setFullScreenContentCallback(fullScreenCallback);
        zzbrz tempInterstitialAd = ArrayChecks.interstitialAd;
        tempInterstitialAd.getClass();
        tempInterstitialAd.show(activity);
    }

    @Override
    public void onAdFailedToLoad(ResponseInfoError loadAdError) {
        WaterUtils waterUtils = WaterUtils.instance;
        // A load failure only reads the message; nothing is shown and the counter keeps its value.
        loadAdError.getMessage();
    }
}
