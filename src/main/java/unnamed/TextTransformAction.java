package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class TextTransformAction implements Function0 {
    // 0 moves the selected day one day forward, any other value one day back.
    public final int mode;
    public final View view;
    public final GestureState state;

    public TextTransformAction(View view, GestureState state, int mode) {
        this.mode = mode;
        this.view = view;
        this.state = state;
    }

    /**
     * Each call gives a haptic click first, then replaces the flow's date string with the next or
     * previous day (DateUtils2.getEndOfDay / getPreviousDay); it always returns Unit.
     */
    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                CustomTopBar.performHapticClick(view);
                MutableStateFlow flow = state.flow;
                // The cast expects the flow to hold a String; any other value throws
                // ClassCastException.
                flow.setValue(DateProvider.dateUtils.getEndOfDay((String) flow.getValue()));
                return result;
            }
            default: {
                CustomTopBar.performHapticClick(view);
                MutableStateFlow flow = state.flow;
                flow.setValue(DateProvider.dateUtils.getPreviousDay((String) flow.getValue()));
                return result;
            }
        }
    }
}
