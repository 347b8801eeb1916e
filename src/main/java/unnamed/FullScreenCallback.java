/*
 * Reacts to the end of a full-screen ad that AppOpenAdManager showed. Dismissal and a failure to
 * show take the same finish path, so the manager is reset the same way whether or not the ad was
 * seen.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * AppOpenAdManager's shown ad: once it is closed or fails to show, the manager drops it, is free
 * to show again, runs the show's completion and loads the next ad.
 */
public final class FullScreenCallback extends FullScreenContentCallback {
    public final AppOpenAdManager manager;
    public final EasingBase onShowComplete;
    public final Activity activity;

    public FullScreenCallback(AppOpenAdManager manager, EasingBase onShowComplete, Activity activity) {
        this.manager = manager;
        this.onShowComplete = onShowComplete;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        finish();
    }

    /**
     * Order matters here. The ad is dropped and the showing flag cleared before onShowComplete
     * runs, so code it triggers already finds the manager idle. Only after that is the next ad
     * requested with the stored activity.
     */
    private void finish() {
        manager.ad = null;
        manager.setShowingAd(false);
        onShowComplete.run();
        manager.loadAd(activity);
    }
}
