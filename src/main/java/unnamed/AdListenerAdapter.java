package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * The home banner's ad listener (kind 0): target is the banner AdView, listener an optional
 * WaterHomeViewModel. The banner is shown when an ad loads and hidden when loading fails, and the
 * view model learns the banner height. The other kinds were the Mobile Ads mediation adapter's
 * own listener, which the Ads SDK brings itself.
 */
public final class AdListenerAdapter extends AdListener
{
    public final int kind;
    public final Object listener;
    public final Object target;

    public AdListenerAdapter(final int kind, final Object target, final Object listener) {
        super();
        this.kind = kind;
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
        final View view = (AdView)target;
        // Broadcasting and resetting the height happen only on a visible-to-gone transition.
        // Repeated failures on an already hidden view therefore send nothing.
        if (view.getVisibility() == View.VISIBLE) {
            final WMApplication instatnce = WMApplication.instanceHolder.getInstatnce();
            LocalBroadcastManager.getInstance(instatnce).sendBroadcast(new Intent("hideAdsBroadcast"));
            final WaterHomeViewModel viewModel = (WaterHomeViewModel)listener;
            // The listener may be built without a view model.
            if (viewModel != null) {
                viewModel.setAdBannerHeight(0);
            }
        }
        view.setVisibility(View.GONE);
    }

    @Override
    public final void onAdLoaded() {
        final AdView adView = (AdView)target;
        // showAdsBroadcast is sent only when the view was GONE, so repeated loads on a shown
        // banner stay silent. The height is reported after the next global layout pass.
        if (adView.getVisibility() == View.GONE) {
            final WMApplication instatnce = WMApplication.instanceHolder.getInstatnce();
            LocalBroadcastManager.getInstance(instatnce).sendBroadcast(new Intent("showAdsBroadcast"));
            final WaterHomeViewModel waterHomeViewModel = (WaterHomeViewModel)this.listener;
            final ViewTreeObserver viewTreeObserver = adView.getViewTreeObserver();
            if (viewTreeObserver != null) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Runs once: the measured banner height goes to the home view model.
                        adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        if (waterHomeViewModel != null) {
                            waterHomeViewModel.setAdBannerHeight(adView.getHeight());
                        }
                    }
                });
            }
        }
        // The view is made visible after the layout listener is registered. That way, the layout
        // pass triggered by this change reaches the listener.
        adView.setVisibility(View.VISIBLE);
    }
}
