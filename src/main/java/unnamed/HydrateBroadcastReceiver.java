/*
 * Turns one local broadcast into a refresh of the home tab. Each receiver is built for one
 * fragment and one kind, and on delivery it either reloads the fragment's data or redraws its
 * views.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * The home tab's four local broadcasts: 0 an offer opened ("offer2_open"), 1 a purchase
 * ("refreshFromPremium"), 2 profile changes ("refresh_profileData") and 3 a drink logged or changed
 * ("refresh_water_intake"). Purchases, offers and profile changes can change what the screen
 * shows (ads, colours, sections), so they redraw it all; a drink reloads the data.
 */
public final class HydrateBroadcastReceiver extends BroadcastReceiver {
    private final HydrateFragment fragment;
    private final int kind;

    public HydrateBroadcastReceiver(HydrateFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A fragment no longer attached has no views to refresh.
        if (!fragment.isAdded()) {
            return;
        }
        // Only kind 3 reloads data. Every other kind, including any number outside 0..3, redraws
        // the whole screen.
        if (kind == 3) {
            fragment.refreshData();
        } else {
            fragment.refreshViews();
        }
    }
}
