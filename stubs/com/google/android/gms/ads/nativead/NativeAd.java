// Stand-in for the Google Mobile Ads SDK's native ad (the public Ads API is not served here):
// no native ad is ever loaded in this build, so instances only come from subclasses.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getAdvertiser();

    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
