/*
 * Routes one callback to one of three static TextAnnotatedStringNode helpers chosen by kind,
 * casting the argument to the type that helper takes.
 */
package unnamed;

import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

public final class TextAnnotatedStringNodeCallback implements UnaryFunction {
    public final int kind;
    public final TextAnnotatedStringNode node;

    public TextAnnotatedStringNodeCallback(TextAnnotatedStringNode node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                return TextAnnotatedStringNode.a(node, (List) obj);
            }
            case 1: {
                return TextAnnotatedStringNode.d(node, (AnnotatedString) obj);
            }
            // Any kind other than 0 or 1 lands here, so the argument must be a Boolean or the cast
            // throws ClassCastException.
            default: {
                return TextAnnotatedStringNode.e(node, (Boolean) obj);
            }
        }
    }
}
