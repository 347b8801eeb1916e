/*
 * Click listener for a hydrate fragment that switches on an id set at construction. Id 0 shares a
 * screenshot of the fragment. Id 1 plays haptic feedback and selects item 1 in the hosting
 * MainActivity. Any other id asks MainActivity to load an interstitial ad with false.
 */
package unnamed;

import android.view.View;

import com.ralvotia.waterminder.screen.activity.MainActivity;

public final class NavigationClickListener implements View.OnClickListener {
    public final int id;
    public final HydrateFragment fragment;

    public NavigationClickListener(HydrateFragment hydrateFragment, int i) {
        this.id = i;
        this.fragment = hydrateFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        HydrateFragment hydrateFragment = this.fragment;
        switch (i) {
            case 0:
                HydrateFragment.shareScreenshot(hydrateFragment, view);
                return;
            case 1:
                PremiumActions premiumActions = (PremiumActions) hydrateFragment.getActivity();
                // The host is cast to both PremiumActions and MainActivity, so this id needs an
                // activity implementing both; getClass() throws if the fragment has no activity.
                premiumActions.getClass();
                premiumActions.hapticPerform(view);
                MainActivity mainActivity = (MainActivity) hydrateFragment.getActivity();
                mainActivity.getClass();
                mainActivity.setSelection(1);
                return;
            default:
                MainActivity mainActivity2 = (MainActivity) hydrateFragment.getActivity();
                mainActivity2.getClass();
                mainActivity2.loadInterstitialAd(false);
                return;
        }
    }
}
