/*
 * Provides a zero-argument callback that, when invoked, gives a haptic click on the stored view
 * and asks the stored view model to show a bottom sheet picked by mode. It then returns Unit.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.BottomSheetType.AmountSheetType;
import unnamed.BottomSheetType.CameraSizeProfiles;
import unnamed.BottomSheetType.ClickAction;
import unnamed.BottomSheetType.FocusAction;
import unnamed.BottomSheetType.IconSelectionSheetType;
import unnamed.BottomSheetType.LongClickAction;

public final class ViewActionFunction implements Function0 {
    /**
     * Picks the sheet: 0 icon selection, 1 click action, 2 long-click action, 3 focus action, 4
     * camera size profiles.
     */
    public final int mode;
    public final View view;
    public final OtherDrinkViewModel callback;

    /**
     * Values are stored unchecked, so a null view model only surfaces when invoke runs.
     */
    public ViewActionFunction(View view, OtherDrinkViewModel other, int mode) {
        this.mode = mode;
        this.view = view;
        this.callback = other;
    }

    // Each mode gives haptic feedback, then opens its own bottom sheet
    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                CustomTopBar.performHapticClick(view);
                callback.showBottomSheet(IconSelectionSheetType.INSTANCE);
                // Unit is returned because Function0 must yield an object, and callers get no
                // result from the sheet.
                return Unit.INSTANCE;
            }
            case 1: {
                CustomTopBar.performHapticClick(view);
                callback.showBottomSheet(ClickAction.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                CustomTopBar.performHapticClick(view);
                callback.showBottomSheet(LongClickAction.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                CustomTopBar.performHapticClick(view);
                callback.showBottomSheet(FocusAction.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                CustomTopBar.performHapticClick(view);
                callback.showBottomSheet(CameraSizeProfiles.INSTANCE);
                return Unit.INSTANCE;
            }
            // Every other mode, negative ones included, opens the amount sheet, so an out-of-range
            // value never throws here.
            default: {
                CustomTopBar.performHapticClick(view);
                callback.showBottomSheet(AmountSheetType.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
