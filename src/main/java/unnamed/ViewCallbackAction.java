package unnamed;

import android.view.View;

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
        vxa result = vxa.a;
        int kind = this.kind;
        AddCupViewModel callback = this.callback;
        View view = this.view;
        // Every kind gives haptic feedback first and then opens a sheet: 0 the long click sheet, 1
        // icon selection, any other value the click action.
        switch (kind) {
            default:
                HapticFeedback.performHapticClick(view);
                callback.openBottomSheet(ClickAction.INSTANCE);
                return result;
            case 1:
                HapticFeedback.performHapticClick(view);
                callback.openBottomSheet(IconSelectionSheetType.INSTANCE);
                return result;
            case 0:
                HapticFeedback.performHapticClick(view);
                callback.openBottomSheet(LongClickAction.INSTANCE);
                return result;
        }
    }
}
