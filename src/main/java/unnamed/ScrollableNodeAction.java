/*
 * Zero-argument function wrapping one ScrollableNode that picks between two of its static helpers
 * by kind. Kind 0 selects one helper and every other value selects the other; the helper's return
 * value is passed back unchanged.
 */
package unnamed;

import androidx.compose.foundation.gestures.ScrollableNode;

import kotlin.jvm.functions.Function0;

// 按 kind 调用 ScrollableNode 的两个回调之一
public final class ScrollableNodeAction implements Function0 {
    public final int kind;
    public final ScrollableNode node;

    public ScrollableNodeAction(ScrollableNode scrollableNode, int i) {
        this.kind = i;
        this.node = scrollableNode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ScrollableNode.e(this.node);
            default:
                return ScrollableNode.b(this.node);
        }
    }
}
