/*
 * Two unrelated bodies behind one two-argument function type. Kind 0 forwards chip state, item,
 * colors, selection and content to a chip composable with a Composer and flags. Kind 1 forwards
 * two ColorRef values, a selection handle, the selection state and the enabled flag to a handler
 * that takes a pointer change and an offset.
 */
package unnamed;

import androidx.compose.foundation.text.Handle;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.material.ChipColors;
import androidx.compose.material.ChipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;

public final class TwoModeLambda implements SuspendFunction2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final Object fourth;

    public TwoModeLambda(State state, SuspendFunction2 item, ChipColors colors, boolean selected, Function3 content) {
        this.kind = 0;
        this.first = state;
        this.second = item;
        this.third = colors;
        this.flag = selected;
        this.fourth = content;
    }

    /**
     * Field order differs from parameter order: second holds the state, third the handle and
     * fourth the second ColorRef.
     */
    public TwoModeLambda(ColorRef firstRef, ColorRef secondRef, Handle handle, TextFieldSelectionState state, boolean enabled) {
        this.kind = 1;
        this.first = firstRef;
        this.second = state;
        this.third = handle;
        this.fourth = secondRef;
        this.flag = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Kind 0 reads its arguments as a Composer and an int of flags, while kind 1 reads them as
        // a pointer change and an offset.
        switch (this.kind) {
            case 0:
                return ChipKt.g((State) this.first, (SuspendFunction2) this.second, (ChipColors) this.third, this.flag, (Function3) this.fourth, (Composer) p1, ((Integer) p2).intValue());
            default:
                return TextFieldSelectionState.h((ColorRef) this.first, (TextFieldSelectionState) this.second, (Handle) this.third, (ColorRef) this.fourth, this.flag, (PointerInputChange) p1, (Offset) p2);
        }
    }
}
