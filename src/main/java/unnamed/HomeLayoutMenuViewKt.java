/*
 * Composable that renders one home-screen setting row for a menu item. It passes
 * SettingRowCellView a row type, title, icon, toggle state, time text, fonts and two remembered
 * handlers. Lock state, toggle value and time text come from looking up the item's feature in
 * HomeFeatureSwitchMaps.featureSwitchMap and reading matching view-model values. It follows the
 * Compose restart-group protocol: compare each parameter with the last composition, skip the body
 * when nothing changed, then register an update scope.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.res.ColorResources_androidKt;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;

import java.util.Date;

import kotlin.jvm.functions.Function0;

public abstract class HomeLayoutMenuViewKt {
    public static final void HomeLayoutMenuView_yrwZFoE(final WMApplication application, final PremiumActions activity, final HomeScreenSettingsViewModel viewModel, final HomeMenuItem menuItem, final long backgroundColor, final View fragmentView, Composer composer, final int changed) {
        // Each getClass call throws a NullPointerException at once if that argument is null.
        application.getClass();
        activity.getClass();
        viewModel.getClass();
        menuItem.getClass();
        fragmentView.getClass();
        Composer restartGroup = composer.startRestartGroup(1183067212);
        // Each parameter owns a three-bit slot in dirty, starting at bit 1. Within a slot, 4 means
        // changed and 2 means unchanged. A slot the caller already filled is kept as given.
        int dirty = changed;
        if ((dirty & 6) == 0) {
            dirty |= restartGroup.changedInstance(application) ? 4 : 2;
        }
        if ((dirty & 48) == 0) {
            dirty |= restartGroup.changedInstance(activity) ? 32 : 16;
        }
        if ((dirty & 384) == 0) {
            dirty |= restartGroup.changedInstance(viewModel) ? 256 : 128;
        }
        if ((dirty & 3072) == 0) {
            dirty |= restartGroup.changed(menuItem) ? 2048 : 1024;
        }
        if ((dirty & 24576) == 0) {
            dirty |= restartGroup.changed(backgroundColor) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= restartGroup.changedInstance(fragmentView) ? 131072 : 65536;
        }
        // 74898 is the unchanged bit of all six slots, and 74899 adds bit 0. If every parameter
        // reads unchanged, the masked value equals 74898 and execution depends only on bit 0. Any
        // changed bit makes the values differ.
        if (restartGroup.shouldExecute((dirty & 74899) != 74898, dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1183067212, dirty, -1, "com.ralvotia.waterminder.screen.settings.subScreens.homeScreen.subViews.HomeLayoutMenuView (HomeLayoutMenuView.kt:25)");
            }
            HomeFeature menuEnum = menuItem.getMenuEnum();
            menuEnum.getClass();
            boolean isUnlocked;
            // Only the feature mapped to case 1 can be locked, through the view model's
            // waterLevelIndicatorItem flag. Every other feature counts as unlocked.
            switch (HomeFeatureSwitchMaps.featureSwitchMap[menuEnum.ordinal()]) {
                case 1:
                    isUnlocked = (Boolean) viewModel.waterLevelIndicatorItem.getValue();
                    break;
                default:
                    isUnlocked = true;
                    break;
            }
            // A locked item shows the LockView row instead of its own row type.
            SettingRowType rowType = isUnlocked ? menuItem.getMenuEnum().getRowType() : SettingRowType.LockView;
            String title = menuItem.getMenuEnum().getTitle();
            Typeface typeface = FontLoader.loadTypeface(application, FontRes.rounded_regular);
            typeface.getClass();
            boolean isDayBoundary = menuItem.getMenuEnum() == HomeFeature.DayStart || menuItem.getMenuEnum() == HomeFeature.DayEnd;
            HomeFeature toggleFeature = menuItem.getMenuEnum();
            toggleFeature.getClass();
            boolean isToggleOn;
            // Cases 2, 8 and 9 read as off. A feature outside cases 1 to 10 calls
            // FeatureInitializer.throwProtocolException and returns.
            switch (HomeFeatureSwitchMaps.featureSwitchMap[toggleFeature.ordinal()]) {
                case 1:
                    isToggleOn = viewModel.getWaterLevelIndicatorEnabled();
                    break;
                case 2:
                case 8:
                case 9:
                    isToggleOn = false;
                    break;
                case 3:
                    isToggleOn = viewModel.getSocialSharingEnabled();
                    break;
                case 4:
                    isToggleOn = viewModel.getShowCalenderEnabled();
                    break;
                case 5:
                    isToggleOn = viewModel.getShakeToUndoEnabled();
                    break;
                case 6:
                    isToggleOn = viewModel.getColorFillEnabled();
                    break;
                case 7:
                    isToggleOn = viewModel.getGroupFillByTypeEnabled();
                    break;
                case 10:
                    isToggleOn = viewModel.getWaterFillTiltEnabled();
                    break;
                default:
                    FeatureInitializer.throwProtocolException();
                    return;
            }
            int icon = menuItem.getMenuEnum().getIcon();
            boolean shouldApplyTint = menuItem.getMenuEnum().getShouldApplyTint();
            HomeFeature timeFeature = menuItem.getMenuEnum();
            DateProvider dateProvider = DateProviderHolder.DEFAULT;
            timeFeature.getClass();
            String timeText;
            // Only cases 8 and 9 show a time, formatted from the view model's start or end string.
            // If parsing yields null, the current time is shown instead. Every other feature gets
            // an empty string.
            switch (HomeFeatureSwitchMaps.featureSwitchMap[timeFeature.ordinal()]) {
                case 8:
                    Date date = WaterUtils.parseDateTime(viewModel.getStartTimeString());
                    timeText = dateProvider.formatTimeOfDay(date == null ? new Date() : date, activity);
                    break;
                case 9:
                    Date date2 = WaterUtils.parseDateTime(viewModel.getEndTimeString());
                    timeText = dateProvider.formatTimeOfDay(date2 == null ? new Date() : date2, activity);
                    break;
                default:
                    timeText = "";
                    break;
            }
            Typeface typeface2 = FontLoader.loadTypeface(application, FontRes.rounded_regular);
            typeface2.getClass();
            long subheaderColor = ColorResources_androidKt.colorResource(ColorRes.dark_grey_subheader, restartGroup, 0);
            boolean viewChanged = restartGroup.changedInstance(fragmentView);
            // This is menuItem's slot; 2048 means it was reported changed.
            int itemBits = dirty & 7168;
            // The click handler is rebuilt when any value it captures has changed, or when its
            // slot is still empty on first composition.
            boolean clickInvalid = viewChanged | (itemBits == 2048) | restartGroup.changedInstance(viewModel) | restartGroup.changedInstance(activity);
            Object onClick = restartGroup.rememberedValue();
            if (clickInvalid || onClick == Composer.Companion.getEmpty()) {
                onClick = new ActionRunner2(fragmentView, menuItem, viewModel, activity, 13);
                restartGroup.updateRememberedValue(onClick);
            }
            boolean toggleInvalid = restartGroup.changedInstance(fragmentView) | restartGroup.changedInstance(viewModel) | (itemBits == 2048) | restartGroup.changedInstance(activity);
            // Each rememberedValue call reads the next remembered slot. This pair must therefore
            // stay after the click handler's pair to read back the toggle handler.
            Object onToggle = restartGroup.rememberedValue();
            if (toggleInvalid || onToggle == Composer.Companion.getEmpty()) {
                onToggle = new LambdaDispatcher2(fragmentView, viewModel, menuItem, activity, 7, false);
                restartGroup.updateRememberedValue(onToggle);
            }
            // The trailing ints are changed masks for the callee. (dirty << 6) & 896 moves
            // application's slot from bits 1–2 to bits 7–9, its third parameter position. (dirty
            // >> 12) & 14 moves backgroundColor's slot from bits 13–14 down to bits 1–3, the first
            // slot of a later mask.
            SettingRowCellViewKt.SettingRowCellView_tVF8SF8(null, rowType, application, null, false, null, 0, 0L, null, false, backgroundColor, icon, null, null, 0, shouldApplyTint, 0L, 0L, null, null, 0, timeText, subheaderColor, 0, (Function0) onClick, null, false, 0, 0, title, 0L, 0, isDayBoundary, isToggleOn, null, typeface2, typeface, 0, (c44) onToggle, null, restartGroup, (dirty << 6) & 896, (dirty >> 12) & 14, 1572864, 0, 1520399353, 329);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing changed, so the previous output is kept.
            restartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endScope = restartGroup.endRestartGroup();
        if (endScope != null) {
            // Gives the scope an object holding every argument plus the caller's original changed
            // flags, for use when this group is recomposed.
            endScope.updateScope(new CaffeineSourceListUpdater(application, activity, viewModel, menuItem, backgroundColor, fragmentView, changed, 4));
        }
    }
}
