/*
 * A one-argument callback bound to one TextFieldDecoratorModifierNode. It forwards the argument to
 * one of eight static functions on that node, chosen by kind, after casting it to the type that
 * function takes.
 */
package unnamed;

import androidx.compose.foundation.text.KeyCommand;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.geometry.Offset;

import java.util.List;

public final class TextFieldDecoratorDispatcher implements UnaryFunction {

    public final int kind;

    public final TextFieldDecoratorModifierNode node;

    /**
     * Values 0 to 6 each select one function. Any other value reaches the List branch.
     */
    public TextFieldDecoratorDispatcher(TextFieldDecoratorModifierNode node, int kind) {
        this.kind = kind;
        this.node = node;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                // Kind 0 takes a Boolean. Kinds 1, 2, 4 and 5 take a DragAndDropEvent, kind 3 an
                // Offset, kind 6 a KeyCommand, and the rest a List.
                return TextFieldDecoratorModifierNode.u(node, (Boolean) obj);
            }
            case 1: {
                return TextFieldDecoratorModifierNode.v(node, (DragAndDropEvent) obj);
            }
            case 2: {
                return TextFieldDecoratorModifierNode.e(node, (DragAndDropEvent) obj);
            }
            case 3: {
                return TextFieldDecoratorModifierNode.g(node, (Offset) obj);
            }
            case 4: {
                return TextFieldDecoratorModifierNode.n(node, (DragAndDropEvent) obj);
            }
            case 5: {
                return TextFieldDecoratorModifierNode.d(node, (DragAndDropEvent) obj);
            }
            case 6: {
                return TextFieldDecoratorModifierNode.A(node, (KeyCommand) obj);
            }
            // An argument whose type does not match the kind throws ClassCastException here or in
            // an earlier branch.
            default: {
                return TextFieldDecoratorModifierNode.w(node, (List) obj);
            }
        }
    }
}
