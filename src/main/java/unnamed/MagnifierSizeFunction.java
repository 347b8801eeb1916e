/*
 * Adapts a TextFieldMagnifierNodeImpl28 to the one-argument UnaryFunction interface; variant picks
 * which static helper of the node class gets the node and the argument.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpSize;

public final class MagnifierSizeFunction implements UnaryFunction {
    public final int variant;
    public final TextFieldMagnifierNodeImpl28 node;

    public MagnifierSizeFunction(TextFieldMagnifierNodeImpl28 node, int variant) {
        this.variant = variant;
        this.node = node;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        TextFieldMagnifierNodeImpl28 node = this.node;
        // Only 0 selects b with a Density; any other variant, negatives included, selects a and
        // needs a DpSize, or the cast throws ClassCastException.
        switch (i) {
            case 0:
                return TextFieldMagnifierNodeImpl28.b(node, (Density) obj);
            default:
                return TextFieldMagnifierNodeImpl28.a(node, (DpSize) obj);
        }
    }
}
