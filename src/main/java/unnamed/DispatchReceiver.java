package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.State;

import com.ralvotia.waterminder.screen.achivements.models.Achievements;
import com.ralvotia.waterminder.screen.history.HistoryViewAllActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.homeScreen.NewHomeScreenActivity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * Broadcast receiver of the app's screens; {@code kind} selects how a broadcast is handled and
 * what {@code target} holds: 4 history "view all" refresh, 5 a Function0, 6 a single achievement
 * shown on a PremiumActions, 8 and 12 the home-screen settings menu, 9 the settings after a
 * purchase, 10 the Function0 held in a State, 11 the advanced-reminder lock, 13 the lock state
 * of a LockStateHolder. R8 had merged library receivers into this class (Facebook app events,
 * Firebase measurement, Play in-app updates, LocalBroadcastManager, screen state, ...); those
 * kinds are left out here, as the served libraries bring their own receivers.
 */
public final class DispatchReceiver extends BroadcastReceiver {
    public final Object target;

    public final int kind;

    /**
     * The target's runtime type must match what onReceive casts to for this kind, or the cast
     * throws.
     */
    public DispatchReceiver(Object obj,  int k) {
        this.kind = k;
        target = obj;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int k = this.kind;
        switch(k){

            case 4:
                context.getClass();
                intent.getClass();
                WaterLogsViewModel waterLogsViewModel = ((HistoryViewAllActivity) this.target).viewModel;
                // An unset viewModel is a lateinit read before assignment.
                if (waterLogsViewModel == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    return;
                }
                // reload cancels the earlier load before starting a new one, so at most one load
                // job runs.
                waterLogsViewModel.reload();
                WidgetRefresher.INSTANCE.scheduleRefresh();
                return;
            case 5:
                context.getClass();
                intent.getClass();
                ((Function0) this.target).invoke();
                return;
            case 6:
                context.getClass();
                intent.getClass();
                // Only single-achievement broadcasts that carry an id are handled; multiple or
                // id-less ones are ignored.
                if (!intent.hasExtra("isMultiple") || intent.getBooleanExtra("isMultiple", false) || !intent.hasExtra("achievement_id")) {
                    return;
                }
                int intExtra = intent.getIntExtra("achievement_id", 0);
                ArrayList<Achievements> local = AchievementRepository.INSTANCE.getAllAchievementFromPreference();
                PremiumActions activity = (PremiumActions) this.target;
                // The id is used directly as a list index, so it must fall within the stored
                // achievements list.
                Achievements achievements = (Achievements) local.get(intExtra);
                // Posting to the main looper lets the activity be updated on the UI thread.
                new Handler(Looper.getMainLooper()).post(() -> activity.showAchievement(achievements));
                return;
            case 8:
                context.getClass();
                intent.getClass();
                // The home-screen menu is rebuilt in the view model's scope.
                HomeScreenSettingsViewModel settingsViewModel2 = ((NewHomeScreenActivity) this.target).viewModel;
                settingsViewModel2.getClass();
                settingsViewModel2.loadHomeScreenMenu();
                return;
            case 9:
                context.getClass();
                intent.getClass();

                // A purchase changes what the settings offer: the caffeine and nutrient settings
                // are read again.
                WaterSettingsViewModel viewModel = (WaterSettingsViewModel) this.target;
                viewModel.loadCaffeineSettings();
                viewModel.loadNutrientSettings();
                return;
            case 10:
                context.getClass();
                intent.getClass();
                ((Function0) ((State) this.target).getValue()).invoke();
                return;
            case 11:
                context.getClass();
                intent.getClass();
                ((ReminderViewModel) this.target).advancedReminder.setValue(AppPreferences.isFeatureLocked(ProductId.ADVANCED_REMINDER));
                return;
            case 12:
                context.getClass();
                intent.getClass();
                ((HomeScreenSettingsViewModel) this.target).loadHomeScreenMenu();
                return;
            case 13:
                context.getClass();
                intent.getClass();
                ((LockStateHolder) this.target).refreshLockState();
                return;
            default:
                // Kinds without a case here have no receiver in the app.
                return;
        }
    }

}
