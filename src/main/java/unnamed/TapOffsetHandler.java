/*
 * Holds two handlers in one class, selected by variant. Variant 0 forwards a TextFieldValue, with
 * the callback and both states, to BasicTextFieldKt.t. The other variant handles a pointer change:
 * while the enabled state is true, it passes the offset between the stored offset and the pointer
 * position to onOffsetSelect.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.text.input.TextFieldValue;

public final class TapOffsetHandler implements Function1 {
    public final int variant;
    public final Function1 onOffsetSelect;
    public final MutableState enabledState$delegate;
    public final MutableState offsetState$delegate;

    public TapOffsetHandler(Function1 function1, MutableState mutableState, MutableState mutableState2, int i) {
        this.variant = i;
        this.onOffsetSelect = function1;
        this.enabledState$delegate = mutableState;
        this.offsetState$delegate = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return BasicTextFieldKt.t(this.onOffsetSelect, this.enabledState$delegate, this.offsetState$delegate, (TextFieldValue) obj);
            default:
                PointerInputChange change = (PointerInputChange) obj;
                // The getClass call throws NullPointerException on a null change before any state
                // is read.
                change.getClass();
                // While disabled, the change is ignored, but Unit is still returned.
                if (((Boolean) this.enabledState$delegate.getValue()).booleanValue()) {
                    long position = change.getPosition_F1C5BW0();
                    // Both the stored offset and the pointer position reach offsetBetween as
                    // Compose's packed long Offset values.
                    this.onOffsetSelect.invoke(ColorWheelKt.offsetBetween(((Offset) this.offsetState$delegate.getValue()).unbox_impl(), position));
                }
                return UnitSingleton.INSTANCE;
        }
    }
}
