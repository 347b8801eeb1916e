// Stand-in for the Google Mobile Ads SDK's InterstitialAdLoadCallback (the public Ads API is not
// served here).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
