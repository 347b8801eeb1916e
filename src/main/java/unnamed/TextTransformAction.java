package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class TextTransformAction implements Function0 {
    // 0 applies the "next" transform, any other value the "previous" one.
    public final int mode;
    public final View view;
    public final GestureState state;

    public TextTransformAction(View view, GestureState state, int mode) {
        this.mode = mode;
        this.view = view;
        this.state = state;
    }

    /**
     * Each call gives a haptic click first, then replaces the flow's string with its next or
     * previous value; it always returns Unit.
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
                flow.setValue(DateProvider.INSTANCE.next((String) flow.getValue()));
                return result;
            }
            default: {
                CustomTopBar.performHapticClick(view);
                MutableStateFlow flow = state.flow;
                flow.setValue(DateProvider.INSTANCE.previous((String) flow.getValue()));
                return result;
            }
        }
    }
}
