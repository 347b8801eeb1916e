/*
 * Packs one composable call into a function object that takes a composer and an Integer flags
 * value. Each constructor stores a variant code, four untyped argument slots and a changed-flags
 * int. invoke switches on the variant, casts the slots to that case's parameter types and makes
 * the call. Constructors differ only in which argument goes to which slot, so a variant works only
 * when its constructor puts the types its case casts to into the slots that case reads. Screen
 * cases return Unit; variants 4, 5 and 7 return their library call's result.
 */
package unnamed;

import android.app.NotificationManager;
import android.view.View;

import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.material.BackdropScaffoldKt;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.achivements.models.Achievements;
import com.ralvotia.waterminder.screen.activity.MainActivity;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.MyCupsViewModel;
import com.ralvotia.waterminder.screen.settings.subScreens.premium.compose.activity.lifetimeOffer.NewLifetimeOfferActivity;

import kotlin.jvm.functions.Function0;

public final class ScreenContentLambda implements f44 {
    /**
     * Chooses the case in invoke: 0 to 28 each name a call, and any other value, negatives
     * included, runs the default RestoreFromBackupInitView. Variants 3, 12 and 13 are fixed by
     * their constructors; the others are passed in.
     */
    public final int variant;
    /**
     * Changed flags from the caller. Most screen cases pass updateChangedFlags(changed | 1).
     * Variants 4, 5 and 7 pass it raw alongside the incoming flags, and variant 21 passes it raw
     * on its own.
     */
    public final int changed;
    /**
     * The four slots are untyped and each case casts them, so a slot holding the wrong type shows
     * up as a ClassCastException only when invoke runs, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Stores every slot in argument order. Here and in the constructor typed with PremiumActions
     * and WMApplication, changed and variant come first; the other non-fixed constructors take
     * them last.
     */
    public ScreenContentLambda(int changed, int variant, Object first, Object second, Object third, Object fourth) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Maps activity to first, application to second, view model to third and callback to fourth,
     * matching the slot layout of cases such as 2, 18 and 20.
     */
    public ScreenContentLambda(PremiumActions activity, BaseViewModel viewModel, WMApplication application, Function0 callback, int changed, int variant) {
        this.variant = variant;
        this.third = viewModel;
        this.first = activity;
        this.second = application;
        this.fourth = callback;
        this.changed = changed;
    }

    /**
     * Fixes variant 3. Content goes to third and callback to fourth, and case 3 reads them back in
     * that crossed order, passing fourth before third to AppModalBottomSheet.
     */
    public ScreenContentLambda(PremiumActions activity, SheetState sheetState, Function0 callback, i44 content, int changed) {
        this.variant = 3;
        this.first = activity;
        this.second = sheetState;
        this.fourth = callback;
        this.third = content;
        this.changed = changed;
    }

    /**
     * Same slot layout as the general constructor, with the first two slots typed; this suits
     * cases like 0 that read first as PremiumActions and second as WMApplication.
     */
    public ScreenContentLambda(int changed, int variant, PremiumActions activity, WMApplication application, Object third, Object fourth) {
        this.variant = variant;
        this.second = application;
        this.first = activity;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Fixes variant 12; the layout matches case 12, which reads second as the application and
     * third as the HealthPermissionsViewModel.
     */
    public ScreenContentLambda(WMApplication application, HealthPermissionsViewModel viewModel, PremiumActions activity, Function0 callback, int changed) {
        this.variant = 12;
        this.second = application;
        this.third = viewModel;
        this.first = activity;
        this.fourth = callback;
        this.changed = changed;
    }

    /**
     * Takes its arguments in first, third, second, fourth order, so the WMApplication parameter
     * lands in slot second, where cases such as 6, 8 and 9 read it.
     */
    public ScreenContentLambda(Object first, Object third, WMApplication application, Object fourth, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.third = third;
        this.second = application;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Fixes variant 13, whose case reads third as the HomeScreenSettingsViewModel.
     */
    public ScreenContentLambda(HomeScreenSettingsViewModel viewModel, WMApplication application, PremiumActions activity, Function0 callback, int changed) {
        this.variant = 13;
        this.third = viewModel;
        this.second = application;
        this.first = activity;
        this.fourth = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // ORing in 1 sets the lowest bit before updateChangedFlags adjusts the value; for example,
        // changed 6 becomes 7 before the call. It is computed on every invoke, but only the screen
        // cases use it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // flags must be an Integer, or this cast throws even for variants that ignore it; only
        // variants 4, 5 and 7 use the unboxed value.
        int intValue = ((Integer) flags).intValue();
        switch (this.variant) {
            case 0:
                AchievementDetailViewKt.AchievementDetailView((PremiumActions) this.first, (WMApplication) this.second, (Achievements) this.third, (Function0) this.fourth, (Composer) composer, updateChangedFlags);
                break;
            case 1:
                AchievementScreenKt.AchievementScreen((PremiumActions) this.first, (MainActivity) this.third, (WMApplication) this.second, (AchievementState) this.fourth, (Composer) composer, updateChangedFlags);
                break;
            case 2:
                AdvancedInitViewKt.AdvancedInitView((PremiumActions) this.first, (WMApplication) this.second, (UpdateAnalyticsViewModel) this.third, (Function0) this.fourth, (Composer) composer, updateChangedFlags);
                break;
            case 3:
                AppModalBottomSheetKt.AppModalBottomSheet((PremiumActions) this.first, (SheetState) this.second, (Function0) this.fourth, (i44) this.third, (Composer) composer, updateChangedFlags);
                break;
            case 4:
                // Returns the library result directly rather than Unit, passing changed raw and
                // the incoming flags. The slots must hold a Modifier, an f44, a c44 and a
                // LazyItemContent2, in that order.
                return BackdropScaffoldKt.u((Modifier) this.first, (f44) this.second, (c44) this.third, (LazyItemContent2) this.fourth, this.changed, (Composer) composer, intValue);
            case 5:
                return BasicTextContextMenuProviderKt.a((Modifier) this.first, (ProvidableCompositionLocal) this.second, (FiveArgFunction) this.third, (f44) this.fourth, this.changed, (Composer) composer, intValue);
            case 6:
                CharacterActivityView.CharacterActivityInitView((WMApplication) this.second, (PremiumActions) this.first, (CharacterViewModel) this.third, (Function0) this.fourth, (Composer) composer, updateChangedFlags);
                break;
            case 7:
                // Forwards to ComposableLambdaImpl.j with the other three slots untyped, so first
                // must be a ComposableLambdaImpl; this case returns j's result.
                return ComposableLambdaImpl.j((ComposableLambdaImpl) this.first, this.second, this.third, this.fourth, this.changed, (Composer) composer, intValue);
            case 8:
                DayResetTimeViews.DayResetTimeInitView((DayResetState) this.third, (PremiumActions) this.first, (WMApplication) this.second, (Function0) this.fourth, (Composer) composer, updateChangedFlags);
                break;
            case 9:
                ExportInitViewKt.ExportInitView((ExportState) this.third, (PremiumActions) this.first, (WMApplication) this.second, (Function0) this.fourth, (Composer) composer, updateChangedFlags);
                break;
            case 10:
                FitbitInitViewKt.FitbitInitView((PremiumActions) this.first, (WMApplication) this.second, (ScaffoldHeights) this.third, (Function0) this.fourth, (Composer) composer, updateChangedFlags);
                break;
            case 11:
                GoogleSyncViews.GoogleSyncInitView((WMApplication) this.second, (PremiumActions) this.first, (GoogleSyncViewModel) this.third, (Function0) this.fourth, (Composer) composer, updateChangedFlags);
                break;
            case 12:
                HealthConnectKt.HealthConnectContent((WMApplication) this.second, (HealthPermissionsViewModel) this.third, (PremiumActions) this.first, (Function0) this.fourth, (Composer) composer, updateChangedFlags);
                break;
            case 13:
                HomeScreenSettingViews.HomeScreenSettingInitView((HomeScreenSettingsViewModel) this.third, (WMApplication) this.second, (PremiumActions) this.first, (Function0) this.fourth, (Composer) composer, updateChangedFlags);
                break;
            case 14:
                // Unlike most screens, first is cast to MainActivity here, and fourth carries a
                // HomeInsightsState instead of a callback. Cases 1 and 17 also read a
                // MainActivity, in slots third and first.
                HydrateTwoPaneViewKt.HydrateTwoPaneView((WMApplication) this.second, (MainActivity) this.first, (HydrateButtonState) this.third, (HomeInsightsState) this.fourth, (Composer) composer, updateChangedFlags);
                break;
            case 15:
                LifeTimeOfferInitViewKt.LifeTimeOfferInitView((WMApplication) this.second, (NewLifetimeOfferActivity) this.first, (LifeTimeOfferViewModel) this.third, (Function0) this.fourth, (Composer) composer, updateChangedFlags);
                break;
            case 16:
                DateShareViewKt.DateAndShareView((PremiumActions) this.first, (WMApplication) this.second, (View) this.third, (CommonCupsViewModel) this.fourth, (Composer) composer, updateChangedFlags);
                break;
            case 17:
                HomeTwoPaneLayout.MultiLayeredTwoPaneView((MainActivity) this.first, (WMApplication) this.second, (CommonCupsViewModel) this.third, (HomeInsightsState) this.fourth, (Composer) composer, updateChangedFlags);
                break;
            case 18:
                MyCupInitViewKt.MyCupInitView((PremiumActions) this.first, (MyCupsViewModel) this.third, (WMApplication) this.second, (Function0) this.fourth, (Composer) composer, updateChangedFlags);
                break;
            case 19:
                NotificationPermissionViewKt.NotificationPermissionInitView((WMApplication) this.second, (PremiumActions) this.first, (NotificationManager) this.third, (Function0) this.fourth, (Composer) composer, updateChangedFlags);
                break;
            case 20:
                NotificationSoundViewsKt.NotificationSoundInitView((PremiumActions) this.first, (WMApplication) this.second, (SoundPlayerViewModel) this.third, (Function0) this.fourth, (Composer) composer, updateChangedFlags);
                break;
            case 21:
                // Passes the raw changed flags through, unlike the other screens.
                NutrientOnboardingViewsKt.showMultiIngredientCupEditor((WMApplication) this.second, (PremiumActions) this.first, (String) this.third, (Function0) this.fourth, (Composer) composer, this.changed);
                break;
            case 22:
                // Here first holds a GoalProgressState and fourth an i44, not an activity and a
                // callback, so no slot has one fixed type across variants.
                OnboardingLayouts.OnboardingStaticLayout((GoalProgressState) this.first, (OnboardingStep3) this.third, (WMApplication) this.second, (i44) this.fourth, (Composer) composer, updateChangedFlags);
                break;
            case 23:
                OtherDrinkListInitViewKt.OtherDrinkListInitView((WMApplication) this.second, (PremiumActions) this.first, (WaterSettingsViewModel) this.third, (Function0) this.fourth, (Composer) composer, updateChangedFlags);
                break;
            case 24:
                PremiumInitViewKt.PremiumInitView((WaterMinderViewModel) this.third, (PremiumActions) this.first, (WMApplication) this.second, (Function0) this.fourth, (Composer) composer, updateChangedFlags);
                break;
            case 25:
                ReminderAdvancedViewKt.ReminderAdvancedInitView((PremiumActions) this.first, (WMApplication) this.second, (ReminderAdvancedState) this.third, (Function0) this.fourth, (Composer) composer, updateChangedFlags);
                break;
            case 26:
                RemindersViewKt.RemindersInitView((PremiumActions) this.first, (WMApplication) this.second, (oo8) this.third, (Function0) this.fourth, (Composer) composer, updateChangedFlags);
                break;
            case 27:
                ResetDataViews.ResetDataInitView((AppStateViewModel) this.third, (PremiumActions) this.first, (WMApplication) this.second, (Function0) this.fourth, (Composer) composer, updateChangedFlags);
                break;
            case 28:
                RestoreBackupInitViewKt.RestoreBackupInitView((ExportViewModel) this.third, (PremiumActions) this.first, (WMApplication) this.second, (Function0) this.fourth, (Composer) composer, updateChangedFlags);
                break;
            default:
                RestoreFromBackupInitViewKt.RestoreFromBackupInitView((ImportViewModel) this.third, (PremiumActions) this.first, (WMApplication) this.second, (Function0) this.fourth, (Composer) composer, updateChangedFlags);
                break;
        }
        // Every case that breaks ends here and returns the Unit singleton; cases 4, 5 and 7 return
        // earlier.
        return UnitSingleton.INSTANCE;
    }
}
