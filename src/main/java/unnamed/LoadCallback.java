/*
 * Reports an app-open ad load back to its manager by writing the manager's ad and isLoading
 * fields.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** AppOpenAdManager's load: a loaded ad is held for the next show; either way the load is over. */
public final class LoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager manager;

    public LoadCallback(AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        manager.ad = ad;
        manager.isLoading = false;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // A failed load leaves manager.ad as it was; only the flag is cleared and the error
        // logged.
        manager.isLoading = false;
        Log.d("WaterMinder", "The app open ad failed to load: " + error.getMessage());
    }
}
