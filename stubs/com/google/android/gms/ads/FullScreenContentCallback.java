// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (the public Ads API is not
// served here): the events of an ad shown over the whole screen.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }
}
