/*
 * Routes one shared four-argument content lambda to one of twenty-two composable functions, chosen
 * by an integer fixed at construction, so a single class can serve many animated text slots and
 * premium screens. Each call passes the stored application object along with the caller's composer
 * and integer flags, and returns the chosen function's result unchanged.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;

/**
 * Composable content lambda that dispatches to the content selected by {@link #variant}.
 */
public final class ContentSlotAdapter implements LazyItemContent2 {

    /**
     * Chooses the target function in invoke: 0 to 20 each have their own case, and any other
     * value, including negatives, falls to the default branch.
     */
    public final int variant;
/**
 * Passed to every target function. It goes first for the text-content variants and second, after
 * the PremiumActions argument, for the screen variants.
 */
public final WMApplication application;

    public ContentSlotAdapter(int i, WMApplication wmApplication) {
        this.variant = i; this.application = wmApplication;
        
    }
/**
 * How the arguments are read depends on variant. For variants 2, 13, 14, 15 and 18, the first
 * argument must be a PremiumActions and the second a Function0. For variant 5, the second argument
 * must be a Character. Every other variant expects an AnimatedContentScope and a String. If
 * variant and arguments don't match, the casts below throw ClassCastException.
 */
@Override
public final Object invoke(Object o, Object o2, Object o3, Object o4) {
// Example: variant 9 casts o to AnimatedContentScope and o2 to String, then calls
// PieChartKt.renderDrinkName. In every case o3 is cast to Composer and o4 to Integer, so a wrong
// type there throws even when the variant matches.
switch (variant) {
    case 0:
        return (Object) CsvRecordListViewKt.ImportButtonLabel(application, (AnimatedContentScope)o, (String)o2, (Composer)o3, (Integer)o4);
    case 1:
        return (Object) DataSyncHeroViewKt.statusTextContent(application, (AnimatedContentScope)o, (String)o2, (Composer)o3, (Integer)o4);
    case 2:
        // Screen shape: o carries the PremiumActions, the application goes between it and the
        // Function0 taken from o2.
        return (Object) ExportInitViewKt.restoreBackupView((PremiumActions)o, application, (Function0)o2, (Composer)o3, (Integer)o4);
    case 3:
        return (Object) HistoryDrinkFilterViewKt.drinkFilterLabelContent(application, (AnimatedContentScope)o, (String)o2, (Composer)o3, (Integer)o4);
    case 4:
        return (Object) DayTabChartViews.composeDayHeaderText(application, (AnimatedContentScope)o, (String)o2, (Composer)o3, (Integer)o4);
    case 5:
        // The only variant whose second argument is a Character instead of a String.
        return (Object) NumericAnimatedTextViewKt.renderDigit(application, (AnimatedContentScope)o, (Character)o2, (Composer)o3, (Integer)o4);
    case 6:
        return (Object) NutrientOnboardingViewsKt.onboardingTitleText(application, (AnimatedContentScope)o, (String)o2, (Composer)o3, (Integer)o4);
    case 7:
        return (Object) NutrientOnboardingPagesKt.migrationRowTrailingText(application, (AnimatedContentScope)o, (String)o2, (Composer)o3, (Integer)o4);
    case 8:
        return (Object) OnboardingTitleViewKt.animatedDescContent(application, (AnimatedContentScope)o, (String)o2, (Composer)o3, (Integer)o4);
    case 9:
        return (Object) PieChartKt.renderDrinkName(application, (AnimatedContentScope)o, (String)o2, (Composer)o3, (Integer)o4);
    case 10:
        return (Object) PieChartKt.renderPercentage(application, (AnimatedContentScope)o, (String)o2, (Composer)o3, (Integer)o4);
    case 11:
        return (Object) PremiumTitleViewKt.titleContent(application, (AnimatedContentScope)o, (String)o2, (Composer)o3, (Integer)o4);
    case 12:
        return (Object) PremiumTitleViewKt.subtitleContent(application, (AnimatedContentScope)o, (String)o2, (Composer)o3, (Integer)o4);
    case 13:
        return (Object) ReminderScreens.advancedInitScreen((PremiumActions)o, application, (Function0)o2, (Composer)o3, (Integer)o4);
    case 14:
        return (Object) ReminderScreens.weekDayScreen((PremiumActions)o, application, (Function0)o2, (Composer)o3, (Integer)o4);
    case 15:
        return (Object) RestoreBackupInitViewKt.restoreFromBackupScreen((PremiumActions)o, application, (Function0)o2, (Composer)o3, (Integer)o4);
    case 16:
        return (Object) SelectCSVFileViewKt.invokeStatusTextContent(application, (AnimatedContentScope)o, (String)o2, (Composer)o3, (Integer)o4);
    case 17:
        return (Object) SettingProfileItemKt.settingProfileNameContent(application, (AnimatedContentScope)o, (String)o2, (Composer)o3, (Integer)o4);
    case 18:
        return (Object) SettingsDetailPaneKt.settingsPanePageContent((PremiumActions)o, application, (Function0)o2, (Composer)o3, (Integer)o4);
    case 19:
        return (Object) StackBarChartSectionViewKt.renderHeaderText(application, (AnimatedContentScope)o, (String)o2, (Composer)o3, (Integer)o4);
    case 20:
        return (Object) WaterGoalViewKt.goalAmountContent(application, (AnimatedContentScope)o, (String)o2, (Composer)o3, (Integer)o4);
    // Covers variant 21 and every unlisted value, so an out-of-range variant calls goalUnitContent
    // instead of throwing.
    default:
        return (Object) WaterGoalViewKt.goalUnitContent(application, (AnimatedContentScope)o, (String)o2, (Composer)o3, (Integer)o4);
}
}

}
