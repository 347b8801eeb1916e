/*
 * Callback contract through which a banner mediation adapter reports load success or failure,
 * open, close, click and custom events, each call passing the adapter that raised it.
 */
package unnamed;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;

public interface BannerAdListener {
    void onAdClicked(MediationBannerAdapter mediationBannerAdapter);

    void onAdClosed(MediationBannerAdapter mediationBannerAdapter);

    void onAdFailedToLoad(MediationBannerAdapter mediationBannerAdapter, AdLoadError error);

    void onAdLoaded(MediationBannerAdapter mediationBannerAdapter);

    void onAdOpened(MediationBannerAdapter mediationBannerAdapter);

    void onAdCustomEvent(MediationBannerAdapter mediationBannerAdapter, String str, String str2);
}
