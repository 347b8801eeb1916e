package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * One instance per trigger. The mode is fixed at construction and decides which sheet invoke
 * opens.
 */
public final class ViewActionFunction implements Function0 {
    public final int mode;
    public final View view;
    public final OtherDrinkViewModel callback;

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
                return UnitSingleton.INSTANCE;
            }
            case 1: {
                CustomTopBar.performHapticClick(view);
                callback.showBottomSheet(ClickAction.INSTANCE);
                return UnitSingleton.INSTANCE;
            }
            case 2: {
                CustomTopBar.performHapticClick(view);
                callback.showBottomSheet(LongClickAction.INSTANCE);
                return UnitSingleton.INSTANCE;
            }
            case 3: {
                CustomTopBar.performHapticClick(view);
                callback.showBottomSheet(FocusAction.INSTANCE);
                return UnitSingleton.INSTANCE;
            }
            case 4: {
                CustomTopBar.performHapticClick(view);
                callback.showBottomSheet(CameraSizeProfiles.INSTANCE);
                return UnitSingleton.INSTANCE;
            }
            // Every mode outside 0 to 4, negatives included, lands here and opens the amount
            // sheet, so an unknown mode never throws.
            default: {
                CustomTopBar.performHapticClick(view);
                callback.showBottomSheet(AmountSheetType.INSTANCE);
                return UnitSingleton.INSTANCE;
            }
        }
    }
}
