/*
 * Deferred call on a text field selection state that picks, by switchIndex, which of four static
 * TextFieldSelectionState functions to run. The two constructors differ only in parameter order
 * and store the same fields. invoke always passes startHandle, receiverColor and endHandle in that
 * order, whichever constructor was used.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;

import kotlin.jvm.functions.Function0;

public final class SelectionMenuAction implements Function0 {
    public final int switchIndex;
    public final ColorRef startHandle;
    public final TextFieldSelectionState endHandle;
    public final ColorRef receiverColor;

    public SelectionMenuAction(ColorRef startHandle, ColorRef receiverColor, TextFieldSelectionState endHandle, int switchIndex) {
        this.switchIndex = switchIndex;
        this.startHandle = startHandle;
        this.receiverColor = receiverColor;
        this.endHandle = endHandle;
    }

    /**
     * Same fields as the first constructor, with the selection state as the second argument
     * instead of the third.
     */
    public SelectionMenuAction(ColorRef startHandle, TextFieldSelectionState endHandle, ColorRef receiverColor, int switchIndex) {
        this.switchIndex = switchIndex;
        this.startHandle = startHandle;
        this.endHandle = endHandle;
        this.receiverColor = receiverColor;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ColorRef startHandle = this.startHandle;
        ColorRef receiverColor = this.receiverColor;
        TextFieldSelectionState endHandle = this.endHandle;
        // Indexes 0, 1 and 2 select m, b and a; any other value, including a negative one, selects
        // i.
        switch (this.switchIndex) {
            case 0:
                return TextFieldSelectionState.m(startHandle, receiverColor, endHandle);
            case 1:
                return TextFieldSelectionState.b(startHandle, receiverColor, endHandle);
            case 2:
                return TextFieldSelectionState.a(startHandle, receiverColor, endHandle);
            default:
                return TextFieldSelectionState.i(startHandle, receiverColor, endHandle);
        }
    }
}
