/*
 * Packs several one-argument UI callbacks into one Function1. The kind number passed to the
 * constructor picks the action, and the stored target and the argument are cast to the types that
 * kind expects. Most kinds pass a measured height, a selection or an event on to a view model,
 * state holder or activity and return Unit. Kind 4 instead returns a DisposeAction built from its
 * target. A kind with no case throws IllegalArgumentException, and a target or argument of the
 * wrong type fails with ClassCastException.
 */
package unnamed;

import android.content.Intent;

import android.app.Activity;
import android.content.Intent;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ralvotia.waterminder.common.util.WaterUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MultiActionCallback implements Function1 {
    /**
     * Fixed at construction, so each instance always runs the same case.
     */
    public final int classId;
    public final Object target;

    public MultiActionCallback(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.target;
        // Kinds 0, 8 to 16, 19, 20, 22, 23 and 27 to 29 were library internals (preference
        // storage, lazy layouts, drawing, drawer, movable content, paywall state) and are left to
        // their libraries.
        switch (this.classId) {
            case 1:
                OpenKeyHolder openKeyHolder = (OpenKeyHolder) obj2;
                Offset offset = (Offset) obj;
                openKeyHolder.clearOpenKey();
                return unit;
            case 2:
                HistoryFragment historyFragment = (HistoryFragment) obj2;
                String str = (String) obj;
                // The filter goes into a shared singleton first, and visited tabs are cleared only
                // if the view model field is already set, before the list refreshes.
                DrinkFilterStore.INSTANCE.setFilterDrinkType(str);
                if (historyFragment.historyTabOtherViewModel != null) {
                    historyFragment.getHistoryTabOtherViewModel().clearVisitedTabs();
                }
                HistoryFragment.refreshWithDefault$default(historyFragment, 2);
                return unit;
            case 3:
                ActionFunction0 previewRequestAction = (ActionFunction0) obj2;
                previewRequestAction.invoke();
                return unit;
            case 4:
                ViewModelStoreOwner historyItemKey = (ViewModelStoreOwner) obj2;
                ((DisposableEffectScope) obj).getClass();
                // The dispose action is returned as the effect's result instead of Unit.
                return new DisposeAction(historyItemKey, 3);
            case 5:
                DayProgress labeledProgress = (DayProgress) obj2;
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                // getClass() fails fast with NullPointerException on a null receiver.
                semanticsPropertyReceiver.getClass();
                // The cast truncates: label "Water" with progress 0.756 gives 75, so the
                // description is "Water 75%".
                SemanticsPropertiesKt.setContentDescription(semanticsPropertyReceiver, labeledProgress.getLabel() + " " + ((int) (labeledProgress.getProgress() * 100)) + '%');
                return unit;
            case 6:
                HomeScreenSettingsViewModel settingsViewModel2 = (HomeScreenSettingsViewModel) obj2;
                int intValue = ((Integer) obj).intValue();
                // Writes only when the height changes, so repeated equal measurements cause no
                // update.
                if (intValue != settingsViewModel2.getTopBarHeight()) {
                    settingsViewModel2.updateTopBarHeight(intValue);
                }
                return unit;
            case 7:
                HydrateButtonState hydrateButtonState = (HydrateButtonState) obj2;
                LayoutCoordinates coordinates = (LayoutCoordinates) obj;
                coordinates.getClass();
                // The box of the node's own size, unclipped: its height is the measured height.
                hydrateButtonState.setProgressHeight(WaterUtils.pixelsToDp((int) coordinates.localBoundingBoxOf(coordinates, false).getHeight()));
                return unit;
            case 17:
                WaterHomeViewModel waterHomeViewModel = (WaterHomeViewModel) obj2;
                int intValue2 = ((Integer) obj).intValue();
                // The target may be null here, and the height is then dropped.
                if (waterHomeViewModel != null) {
                    waterHomeViewModel.setAdBannerHeight(intValue2);
                }
                return unit;
            case 18:
                NutrientListState nutrientListState = (NutrientListState) obj2;
                int intValue3 = ((Integer) obj).intValue();
                // Same change-only write as kind 6.
                if (intValue3 != nutrientListState.getTopBarHeight()) {
                    nutrientListState.setTopBarHeight(intValue3);
                }
                return unit;
            case 21:
                ActionDispatcher actionDispatcher = (ActionDispatcher) obj2;
                actionDispatcher.invoke();
                return unit;
            case 24:
                Activity newAddCupActivity = (Activity) obj2;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // -1 is Activity.RESULT_OK; the caller receives the flag under
                // "isRefreshAchievement" before the activity closes.
                newAddCupActivity.setResult(-1, new Intent().putExtra("isRefreshAchievement", booleanValue));
                newAddCupActivity.finish();
                return unit;
            case 25:
                Function0 completionAction = (Function0) obj2;
                Throwable error = (Throwable) obj;
                // The error is only printed, and the completion action still runs, so failure ends
                // the same way as success.
                error.printStackTrace();
                completionAction.invoke();
                return unit;
            case 26:
                SoundPlayerViewModel soundPlayerViewModel = (SoundPlayerViewModel) obj2;
                int intValue4 = ((Integer) obj).intValue();
                // Same change-only write as kind 6.
                if (intValue4 != soundPlayerViewModel.getTopBarHeight()) {
                    soundPlayerViewModel.setTopBarHeight(intValue4);
                }
                return unit;
            default:
                // Reached by any kind number without a case above.
                throw new IllegalArgumentException("MultiActionCallback: no kind " + this.classId);
        }
    }
}
