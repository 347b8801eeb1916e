/*
 * Holds an application object, a long key and two untyped values. When invoked with a layout
 * scope, a Composer and an int, it casts the values for its slot number, calls one composable
 * section function and returns that function's result. The scope type depends on the slot: lazy
 * list items for 0, 1, 3, 4 and the default, BoxScope for 2 and 5, AnimatedVisibilityScope for 6
 * and 7, RowScope for 8. The application object and stateKey are forwarded to every section. The
 * casts of secondary and tertiary only succeed if the constructor matched the slot.
 */
package unnamed;

import android.view.View;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusManager;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.promoCodes.models.PromoCodeViewModel;

public final class ComposableSlotInvoker implements i44 {
    /**
     * The caller sets it in the first two constructors; each of the others fixes it to the one
     * slot whose casts match its parameter types.
     */
    public final int slotId;
    public final WMApplication primary;
    /**
     * Forwarded unchanged to the section function, never read here.
     */
    public final long stateKey;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Generic constructor: the caller must pick a slotId whose branch casts input_state and
     * callback to the right types, such as a view model and a View for slots 0 and 1.
     */
    public ComposableSlotInvoker(WMApplication appDatata,
                                 long j,
                                 Object input_state,
                                 Object callback,
                                 int slotId) {
        this.slotId = slotId;
        this.primary = appDatata;
        this.stateKey = j;
        this.secondary = input_state;
        this.tertiary = callback;
    }

    /**
     * Same as the first constructor but types the view model as j7b; it still lands in secondary
     * and is cast by the chosen branch.
     */
    public ComposableSlotInvoker(WMApplication appData,
                                 j7b viewModel,
                                 long j,
                                 Object extra,
                                 int slotId) {
        this.slotId = slotId;
        this.primary = appData;
        this.secondary = viewModel;
        this.stateKey = j;
        this.tertiary = extra;
    }

    /**
     * Fixes slot 7, where secondary is read as the preview data and tertiary as the style.
     */
    public ComposableSlotInvoker(NotificationPreviewData previewData, NotificationStyle style, long j, WMApplication appData) {
        this.slotId = 7;
        this.secondary = previewData;
        this.tertiary = style;
        this.stateKey = j;
        this.primary = appData;
    }

    /**
     * The parameter order differs from the ThemeViewModel constructor, but both store the view
     * model in secondary and the View in tertiary.
     */
    public ComposableSlotInvoker(WaterLogsViewModel viewmodal, long j, WMApplication appData, View view) {
        this.slotId = 4;
        this.secondary = viewmodal;
        this.stateKey = j;
        this.primary = appData;
        this.tertiary = view;
    }

    /**
     * Slot 9 has no case, so invoke sends it to the default branch, which expects exactly this
     * ThemeViewModel and View.
     */
    public ComposableSlotInvoker(ThemeViewModel viewmodal, WMApplication appData, long j, View view) {
        this.slotId = 9;
        this.secondary = viewmodal;
        this.primary = appData;
        this.stateKey = j;
        this.tertiary = view;
    }

    /**
     * Fixes slot 2, whose branch reads secondary as GoalProgressState and tertiary as
     * OnboardingViewModel.
     */
    public ComposableSlotInvoker(GoalProgressState ageState, OnboardingViewModel viewmodal, WMApplication appData, long j) {
        this.slotId = 2;
        this.secondary = ageState;
        this.tertiary = viewmodal;
        this.primary = appData;
        this.stateKey = j;
    }

    /**
     * Fixes slot 6, whose branch reads the View from tertiary and passes it before stateKey.
     */
    public ComposableSlotInvoker(AlignmentViewModel alignmentViewModel, WMApplication appData, View view, long j) {
        this.slotId = 6;
        this.secondary = alignmentViewModel;
        this.primary = appData;
        this.tertiary = view;
        this.stateKey = j;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.slotId) {
            case 0:
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                OtherDrinkViewModel otherDrinkViewModel = (OtherDrinkViewModel) this.secondary;
                return AddCupInitViews.addIconColorSection(this.primary, otherDrinkViewModel, this.stateKey, (View) this.tertiary, lazyItemScope, composer, intValue);
            case 1:
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                AddCupViewModel addCupViewModel = (AddCupViewModel) this.secondary;
                return AddMultiIngredientCup.addNameAndColorSection(this.primary, addCupViewModel, this.stateKey, (View) this.tertiary, lazyItemScope2, composer2, intValue2);
            case 2:
                BoxScope boxScope = (BoxScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                GoalProgressState goalProgressState = (GoalProgressState) this.secondary;
                OnboardingViewModel onboardingViewModel = (OnboardingViewModel) this.tertiary;
                return CalculateGoalScreenViewKt.CalculateGoalScreenContent(goalProgressState, onboardingViewModel, this.primary, this.stateKey, boxScope, composer3, intValue3);
            case 3:
                LazyItemScope lazyItemScope3 = (LazyItemScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = ((Integer) obj3).intValue();
                HealthPermissionsViewModel healthPermissionsViewModel = (HealthPermissionsViewModel) this.secondary;
                // Here tertiary must be a PremiumActions rather than a View.
                return HealthConnectPermissionViewKt.connectionHeaderItem(this.primary, this.stateKey, healthPermissionsViewModel, (PremiumActions) this.tertiary, lazyItemScope3, composer4, intValue4);
            case 4:
                LazyItemScope lazyItemScope4 = (LazyItemScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = ((Integer) obj3).intValue();
                WaterLogsViewModel waterLogsViewModel = (WaterLogsViewModel) this.secondary;
                return HistoryViewAllInitViewKt.loadMoreItem(waterLogsViewModel, this.stateKey, this.primary, (View) this.tertiary, lazyItemScope4, composer5, intValue5);
            case 5:
                BoxScope boxScope2 = (BoxScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = ((Integer) obj3).intValue();
                // secondary is a String here and tertiary a c44; only the generic constructors can
                // supply these.
                return AddMessageBottomSheetKt.addMessageTextField(this.primary, this.stateKey, (String) this.secondary, (c44) this.tertiary, boxScope2, composer6, intValue6);
            case 6:
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
                Composer composer7 = (Composer) obj2;
                int intValue7 = ((Integer) obj3).intValue();
                AlignmentViewModel alignmentViewModel = (AlignmentViewModel) this.secondary;
                return NotificationSoundViewsKt.showNotificationSoundContent(alignmentViewModel, this.primary, (View) this.tertiary, this.stateKey, animatedVisibilityScope, composer7, intValue7);
            case 7:
                AnimatedVisibilityScope animatedVisibilityScope2 = (AnimatedVisibilityScope) obj;
                Composer composer8 = (Composer) obj2;
                int intValue8 = ((Integer) obj3).intValue();
                NotificationStyle notificationStyle = (NotificationStyle) this.tertiary;
                return NotificationStyleSheetKt.previewCardContent((NotificationPreviewData) this.secondary, notificationStyle, this.stateKey, this.primary, animatedVisibilityScope2, composer8, intValue8);
            case 8:
                RowScope rowScope = (RowScope) obj;
                Composer composer9 = (Composer) obj2;
                int intValue9 = ((Integer) obj3).intValue();
                FocusManager focusManager = (FocusManager) this.tertiary;
                // tertiary holds a FocusManager for this slot.
                return PromoCodeInitViewKt.promoCodeTextField(this.primary, (PromoCodeViewModel) this.secondary, this.stateKey, focusManager, rowScope, composer9, intValue9);
            // Also taken by any slotId outside 0 to 8, not only 9.
            default:
                LazyItemScope lazyItemScope5 = (LazyItemScope) obj;
                Composer composer10 = (Composer) obj2;
                int intValue10 = ((Integer) obj3).intValue();
                ThemeViewModel themeViewModel = (ThemeViewModel) this.secondary;
                return ThemeInitViewKt.widgetSection(themeViewModel, this.primary, this.stateKey, (View) this.tertiary, lazyItemScope5, composer10, intValue10);
        }
    }
}
