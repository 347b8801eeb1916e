/*
 * Click action that plays a haptic click on a view and opens one of three bottom sheets on the
 * AddCupViewModel, picked by kind: 0 opens the long-click sheet, 1 the icon selection sheet, and
 * any other value the click-action sheet.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewCallbackAction implements Function0 {
    public final int kind;
    public final View view;
    public final AddCupViewModel callback;

    public ViewCallbackAction(View view, AddCupViewModel callback, int kind) {
        this.kind = kind;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        int kind = this.kind;
        AddCupViewModel callback = this.callback;
        View view = this.view;
        // The default label comes first but still matches only kinds other than 0 and 1, because
        // label order does not affect matching.
        switch (kind) {
            default:
                // The haptic click runs before the sheet opens, in every case.
                CustomTopBar.performHapticClick(view);
                callback.openBottomSheet(BottomSheetType.ClickAction.INSTANCE);
                return result;
            case 1:
                CustomTopBar.performHapticClick(view);
                callback.openBottomSheet(BottomSheetType.IconSelectionSheetType.INSTANCE);
                return result;
            case 0:
                CustomTopBar.performHapticClick(view);
                callback.openBottomSheet(BottomSheetType.LongClickAction.INSTANCE);
                return result;
        }
    }
}
