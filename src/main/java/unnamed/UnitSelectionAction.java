/*
 * Runs one of two unit choices on a ResetDataViewModel: each plays a haptic click on the view,
 * then sets the ounce unit, US ounces for id 0 and the other ounce unit for any other id.
 */
package unnamed;

import kotlin.Unit;

import android.view.View;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.jvm.functions.Function0;

public final class UnitSelectionAction implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final View view;
    public final ResetDataViewModel callback;

    public UnitSelectionAction(View view, ResetDataViewModel resetDataViewModel, int i) {
        this.$r8$classId = i;
        this.view = view;
        this.callback = resetDataViewModel;
    }

    @Override
    public final Object invoke() {
        Unit unitSingleton = Unit.INSTANCE;
        ResetDataViewModel resetDataViewModel = this.callback;
        View view = this.view;
        // The haptic click comes before the update in both branches, so the feedback plays even if
        // the update throws.
        switch (this.$r8$classId) {
            case 0:
                CustomTopBar.performHapticClick(view);
                resetDataViewModel.updateOzUnit(WMApplication.WaterUnit.WaterUnitUSOz);
                break;
            default:
                CustomTopBar.performHapticClick(view);
                resetDataViewModel.updateOzUnit(WMApplication.WaterUnit.WaterUnitOz);
                break;
        }
        // Always returns Unit.INSTANCE, so callers get no result value.
        return unitSingleton;
    }
}
