// Stand-in for the Google Mobile Ads SDK's rewarded-ad load callback (the public Ads API is not served here).
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
