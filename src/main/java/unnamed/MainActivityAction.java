/*
 * Deferred zero-argument actions on one MainActivity, selected by an int kind fixed at
 * construction. Kinds 0 to 9 each call into the activity or its view model and return Unit, while
 * any other kind returns a Wear OS message client. Kinds 1, 6 and 8 all open the full history with
 * false, and kinds 2, 7 and 9 with true, so those kinds behave alike. Kinds 4 and 5 close a sheet
 * by clearing its view-model store and then setting its state to null.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.wearable.Wearable;

import com.ralvotia.waterminder.screen.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The main activity's actions, by kind. */
public final class MainActivityAction implements Function0 {
    public final int kind;
    public final MainActivity activity;

    public MainActivityAction(MainActivity mainActivity, int i) {
        this.kind = i;
        this.activity = mainActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every kind returns Unit except the default branch, which returns the message client.
        Unit unitSingleton = Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                mainActivity.loadInterstitialAd(false);
                return unitSingleton;
            case 1:
                mainActivity.openViewAllHistory(false);
                return unitSingleton;
            case 2:
                mainActivity.openViewAllHistory(true);
                return unitSingleton;
            case 3:
                // Refreshes only the fragment on the current page; a null pager, adapter or
                // fragment does nothing. The compose home tabs (ring, layers) and the
                // achievements tab follow the app's refresh broadcasts.
                ViewPager homeViewPager = mainActivity.viewPager;
                if (homeViewPager != null) {
                    int currentItem = homeViewPager.getCurrentItem();
                    TabPagerAdapter homePagerAdapter = mainActivity.adapter;
                    // The bounds check keeps getItem from being asked for a position the adapter
                    // lacks; for example, currentItem 3 with a count of 3 yields null, so nothing
                    // is refreshed.
                    final Fragment e = homePagerAdapter != null && currentItem < homePagerAdapter.getCount() ? homePagerAdapter.getItem(currentItem) : null;
                    if (e != null) {
                        if (e instanceof HydrateFragment) {
                            ((HydrateFragment) e).refreshViews();
                        } else if (e instanceof HistoryFragment) {
                            ((HistoryFragment) e).refreshActiveFragment(true);
                        } else {
                            mainActivity.application.sendRefreshBroadcasts();
                        }
                    }
                }
                return unitSingleton;
            case 4:
                // A null view model makes this kind do nothing.
                WaterHomeViewModel waterHomeViewModel = mainActivity.mainViewModel;
                if (waterHomeViewModel != null) {
                    MutableState mutableState = waterHomeViewModel.historyViewAllSheetState;
                    HistoryViewAllArgs historyViewAllArgs = (HistoryViewAllArgs) mutableState.getValue();
                    if (historyViewAllArgs != null) {
                        // Clearing the store first disposes the view models scoped to the open
                        // sheet, while its args are still reachable from the state.
                        ViewModelStore viewModelStore = historyViewAllArgs.getViewModelStore();
                        if (viewModelStore != null) {
                            viewModelStore.clear();
                        }
                    }
                    // This runs even when the args or their store were null, so the state always
                    // ends up null once the view model exists.
                    mutableState.setValue(null);
                }
                return unitSingleton;
            case 5:
                // Same close sequence as kind 4, applied to the other-drink sheet state.
                WaterHomeViewModel waterHomeViewModel2 = mainActivity.mainViewModel;
                if (waterHomeViewModel2 != null) {
                    MutableState mutableState2 = waterHomeViewModel2.logOtherDrinkSheetState;
                    LogOtherDrinkSheetState logOtherDrinkArgs = (LogOtherDrinkSheetState) mutableState2.getValue();
                    if (logOtherDrinkArgs != null) {
                        ViewModelStore viewModelStore2 = logOtherDrinkArgs.getViewModelStore();
                        if (viewModelStore2 != null) {
                            viewModelStore2.clear();
                        }
                    }
                    mutableState2.setValue(null);
                }
                return unitSingleton;
            case 6:
                mainActivity.openViewAllHistory(false);
                return unitSingleton;
            case 7:
                mainActivity.openViewAllHistory(true);
                return unitSingleton;
            case 8:
                mainActivity.openViewAllHistory(false);
                return unitSingleton;
            case 9:
                mainActivity.openViewAllHistory(true);
                return unitSingleton;
            // Any kind above 9 (10: WearTutorialMessenger's lazy client) gives the Wear OS message
            // client bound to this activity.
            default:
                return Wearable.getMessageClient(mainActivity);
        }
    }
}
