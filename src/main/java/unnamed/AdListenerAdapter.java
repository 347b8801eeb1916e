package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdView;

/**
 * Kind 0 wraps a banner AdView, and listener is an optional WaterHomeViewModel. Other kinds
 * forward events to an AdapterEventListener with an AbstractAdViewAdapter target.
 */
public final class AdListenerAdapter extends AdEventListener implements AppEventHandler, AdClickHandler, AdStateHandler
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
    public void onAdClicked() {
        final int kind = this.kind;
        final Object target = this.target;
        Object listener = this.listener;
        switch (kind) {
            // Only kind 1 forwards clicks. Every other kind, including 0, keeps the base
            // behaviour.
            default: {
                super.onAdClicked();
                return;
            }
            case 1: {
                ((AdapterEventListener)listener).onAdClicked((AbstractAdViewAdapter)target);
                return;
            }
        }
    }

    @Override
    public final void onAdClosed() {
        final int kind = this.kind;
        final Object target = this.target;
        final Object listener = this.listener;
        switch (kind) {
            default: {
                ((AdapterEventListener)listener).onAdClosed((AbstractAdViewAdapter)target);
                break;
            }
            // Kind 0 ignores close events. All other kinds forward them.
            case 0: {}
        }
    }

    @Override
    public final void onAdFailedToLoad(final ResponseInfoError responseInfoError) {
        final int kind = this.kind;
        final Object target = this.target;
        final Object listener = this.listener;
        switch (kind) {
            case 0: {
                final View view = (AdView)target;
                // Broadcasting and resetting the height happen only on a visible-to-gone
                // transition. Repeated failures on an already hidden view therefore send nothing.
                if (view.getVisibility() == 0) {
                    final WMApplication instatnce = WMApplication.instanceHolder.getInstatnce();
                    SqlBuilder.sendBroadcast("hideAdsBroadcast", DeviceInfo.get(instatnce));
                    final WaterHomeViewModel viewModel = (WaterHomeViewModel)listener;
                    // Kind 0 may be built without a view model.
                    if (viewModel != null) {
                        viewModel.setAdBannerHeight(0);
                    }
                }
                view.setVisibility(8);
                return;
            }
            default: {
                ((AdapterEventListener)listener).onAdFailedToLoad((AbstractAdViewAdapter)target, responseInfoError);
                return;
            }
        }
    }

    @Override
    public void onAdImpression() {
        final int kind = this.kind;
        final Object target = this.target;
        Object listener = this.listener;
        switch (kind) {
            default: {
                super.onAdImpression();
                return;
            }
            case 1: {
                ((AdapterEventListener)listener).onAdImpression((AbstractAdViewAdapter)target);
                return;
            }
        }
    }

    @Override
    public final void onAdLoaded() {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 0: {
                final AdView adView = (AdView)target;
                // showAdsBroadcast is sent only when the view was GONE, so repeated loads on a
                // shown banner stay silent. The callback is deferred to a later global layout
                // pass.
                if (adView.getVisibility() == 8) {
                    final WMApplication instatnce = WMApplication.instanceHolder.getInstatnce();
                    SqlBuilder.sendBroadcast("showAdsBroadcast", DeviceInfo.get(instatnce));
                    final WaterUtils instance = WaterUtils.instance;
                    final WaterHomeViewModel waterHomeViewModel = (WaterHomeViewModel)this.listener;
                    final MultiActionCallback callback = new MultiActionCallback(waterHomeViewModel, 17);
                    final View view = adView;
                    final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
                    if (viewTreeObserver != null) {
                        viewTreeObserver.addOnGlobalLayoutListener(new LayoutCallbackListener(callback, view));
                    }
                }
                // The view is made visible after the layout listener is registered. That way, the
                // layout pass triggered by this change reaches the listener.
                adView.setVisibility(0);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onAdOpened() {
        final int kind = this.kind;
        final Object target = this.target;
        final Object listener = this.listener;
        switch (kind) {
            default: {
                ((AdapterEventListener)listener).onAdOpened((AbstractAdViewAdapter)target);
                break;
            }
            case 0: {}
        }
    }
}
