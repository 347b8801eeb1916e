/*
 * Deferred action over a text field decorator node and an index. Mode 0 calls the node's static q
 * with them, any other mode calls y, and the result is returned unchanged.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;

import kotlin.jvm.functions.Function0;

public final class TextFieldDecoratorAction implements Function0 {
    public final int mode;
    public final TextFieldDecoratorModifierNode node;
    public final int $index;

    /**
     * The constructor takes the index second and the mode last, so callers must keep that order.
     */
    public TextFieldDecoratorAction(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, int i, int i2) {
        this.mode = i2;
        this.node = textFieldDecoratorModifierNode;
        this.$index = i;
    }

    @Override
    public final Object invoke() {
        int i = $index;
        TextFieldDecoratorModifierNode textFieldDecoratorModifierNode = node;
        switch (mode) {
            case 0:
                return TextFieldDecoratorModifierNode.q(textFieldDecoratorModifierNode, i);
            default:
                return TextFieldDecoratorModifierNode.y(textFieldDecoratorModifierNode, i);
        }
    }
}
