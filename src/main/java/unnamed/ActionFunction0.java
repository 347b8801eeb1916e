package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.activity.MainActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.MyCupsViewModel;

import kotlin.jvm.functions.Function0;

/**
 * A no-argument action of the app whose behaviour and target type depend on kind. A target of
 * the wrong type for its kind throws ClassCastException. Kinds 5, 7, 11, 18, 24 and 28 (and any
 * unlisted kind) close the screen they hold (export, Fitbit, Health Connect, ingredients,
 * nutrients, cups, add cup). R8 had merged library lambdas into this class (Compose material and
 * text internals, Room's database opener, Firestore, Superwall, billing, a deferred value); those
 * kinds are left out here, as the callers use the libraries' own code. Kind 17 (a premium flag
 * pushed to a card component that is not in the app) went with them.
 */
public final class ActionFunction0 implements Function0 {
    public final int kind;
    public final Object target;

    public ActionFunction0(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object obj = this.target;
        switch (this.kind) {
            case 12: {
                HealthConnectBottomSheetDialog healthConnectBottomSheetDialog = (HealthConnectBottomSheetDialog) obj;
                MainActivity mainActivity = (MainActivity) healthConnectBottomSheetDialog.getActivity();
                // Throws NullPointerException if the dialog is no longer attached to an activity.
                // The cast above fails for any host other than MainActivity.
                mainActivity.getClass();
                WaterHomeViewModel waterHomeViewModel = mainActivity.mainViewModel;
                if (waterHomeViewModel != null) {
                    // The home page reloads today's logs (now including the synced ones).
                    waterHomeViewModel.loadTodayLogs();
                }
                // Runs whether or not a view model was present to launch the work.
                healthConnectBottomSheetDialog.dismiss();
                return unit;
            }
            case 13: {
                // The view-all screen's add button: log a drink for today, then refresh that list.
                PremiumActions activity = (PremiumActions) obj;
                PremiumActions.openLogDrink(activity, "", RefreshTarget.HistoryViewAll, 1);
                return unit;
            }
            case 14: {
                WaterLogsViewModel waterLogsViewModel = (WaterLogsViewModel) obj;
                // The refreshing flag is set before any refresh work starts.
                waterLogsViewModel.setRefreshing(true);
                WMApplication application = waterLogsViewModel.getApplication();
                application.refreshData();
                WidgetRefresher.INSTANCE.refreshWidgets();
                LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(application);
                broadcaster.sendBroadcast(new Intent("refreshAchievement"));
                // The water-intake broadcast goes out only for the multiple-layer layout. The
                // achievement broadcast always goes out.
                if (AppPreferences.instance.getLayoutType() == LayoutType.MULTIPLE_LAYER_LAYOUT.getRawValue()) {
                    broadcaster.sendBroadcast(new Intent("refresh_water_intake"));
                }
                return unit;
            }
            case 15:
                ((HomeScreenSettingsViewModel) obj).dismissTimePicker();
                return unit;
            case 16: {
                // The home insights model of the fragment's store, made with the application.
                HydrateFragment hydrateFragment = (HydrateFragment) obj;
                final WMApplication instatnce = WMApplication.instanceHolder.getInstatnce();
                ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
                    @NonNull
                    @Override
                    @SuppressWarnings("unchecked")
                    public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
                        return (T) new HomeInsightsState(instatnce);
                    }
                };
                ViewModelProvider provider = new ViewModelProvider(hydrateFragment.getViewModelStore(), factory, hydrateFragment.getDefaultViewModelCreationExtras());
                // Keyed by the model's class name, as the default ViewModelProvider key is.
                return provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + HomeInsightsState.class.getCanonicalName(), HomeInsightsState.class);
            }
            case 23: {
                Activity activity = (Activity) obj;
                activity.finish();
                // Applied after finish so the closing activity slides out toward the bottom.
                activity.overridePendingTransition(R.anim.no_anim, R.anim.slide_out_bottom);
                return unit;
            }
            case 27:
                ((MyCupsViewModel) obj).updateBottomSheetStatus();
                return unit;
            default: {
                ((Activity) obj).finish();
                return unit;
            }
        }
    }
}
