/*
 * One-argument function bound to a text field decorator node and a boolean. It dispatches on a
 * fixed index to one of the node's static handlers and returns the boolean result boxed.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.ui.autofill.FillableData;
import androidx.compose.ui.text.AnnotatedString;

public final class TextFieldDecoratorLambda implements UnaryFunction {
    public final int index;
    public final boolean flag;
    public final TextFieldDecoratorModifierNode node;

    public TextFieldDecoratorLambda(boolean flag, TextFieldDecoratorModifierNode node, int index) {
        this.index = index;
        this.flag = flag;
        this.node = node;
    }

    @Override
    public final Object invoke(Object o) {
        int index = this.index;
        TextFieldDecoratorModifierNode node = this.node;
        boolean flag = this.flag;
        boolean result;
        // Index 0 expects a FillableData and calls x, 1 calls l and any other index calls c, the
        // last two with an AnnotatedString; an argument of the wrong type throws
        // ClassCastException.
        switch (index) {
            case 0:
                result = TextFieldDecoratorModifierNode.x(flag, node, (FillableData) o);
                break;
            case 1:
                result = TextFieldDecoratorModifierNode.l(flag, node, (AnnotatedString) o);
                break;
            default:
                result = TextFieldDecoratorModifierNode.c(flag, node, (AnnotatedString) o);
                break;
        }
        return result;
    }
}
