/*
 * A one-argument function object that picks one of two calls by selector. Each call receives the
 * stored receiver, first and second, plus the argument to invoke. Selector 0 treats the receiver
 * as a Path and the argument as ParagraphInfo for MultiParagraph.a. Any other selector uses a
 * KeylineList and KeylineListScope for StrategyKt.a.
 */
package unnamed;

import androidx.compose.material3.carousel.KeylineList;
import androidx.compose.material3.carousel.KeylineListScope;
import androidx.compose.material3.carousel.StrategyKt;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.text.MultiParagraph;
import androidx.compose.ui.text.ParagraphInfo;

public final class DispatchFunction4 implements c44 {
    // Chooses which of the merged lambda bodies runs.
    public final int selector;
    public final Object receiver;
    public final int first;
    public final int second;

    /**
     * Arguments arrive as first, second, selector, receiver, which is not the order of the field
     * declarations.
     */
    public DispatchFunction4(int first, int second, int selector, Object receiver) {
        this.selector = selector;
        this.receiver = receiver;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        int selector = this.selector;
        int second = this.second;
        int first = this.first;
        Object receiver = this.receiver;
        switch (selector) {
            case 0:
                return MultiParagraph.a((Path) receiver, first, second, (ParagraphInfo) obj);
            // Every selector other than 0 reaches this branch; a receiver or argument of the wrong
            // type fails its cast with ClassCastException.
            default:
                return StrategyKt.a((KeylineList) receiver, first, second, (KeylineListScope) obj);
        }
    }
}
