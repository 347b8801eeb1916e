package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

/** Kind 0 reports a clear action with empty text; any other kind reports a cancel. */
public final class ClearOrCancelAction implements Function0 {
    public final int kind;
    public final View view;
    public final ActionCallback callback;

    public ClearOrCancelAction(View view, ActionCallback callback, int kind) {
        this.kind = kind;
        this.view = view;
        this.callback = callback;
    }

    /**
     * Both kinds apply the same view effect first and send empty text. Only the action type
     * differs.
     */
    @Override
    public final Object invoke() {
        int kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        ActionCallback callback = this.callback;
        View view = this.view;
        switch (kind) {
            case 0:
                ViewEffects.apply(6, view);
                callback.onAction("", ActionType.CLEAR_TYPE);
                return unit;
            default:
                ViewEffects.apply(6, view);
                callback.onAction("", ActionType.CANCEL_TYPE);
                return unit;
        }
    }
}
