/*
 * Zero-argument callback that runs one of two boolean checks on the stored
 * TextFieldScrollerPosition on each invoke and returns the result boxed.
 */
package unnamed;

import androidx.compose.foundation.text.TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1;
import androidx.compose.foundation.text.TextFieldScrollerPosition;

import kotlin.jvm.functions.Function0;

public final class TextFieldScrollerLambda implements Function0 {
    public final int selector;
    public final TextFieldScrollerPosition scrollerPosition;

    public TextFieldScrollerLambda(TextFieldScrollerPosition scrollerPosition, int selector) {
        this.selector = selector;
        this.scrollerPosition = scrollerPosition;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects b; every other selector, negatives included, calls a.
        switch (selector) {
            case 0: return Boolean.valueOf(TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1.b(scrollerPosition));
            default: return Boolean.valueOf(TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1.a(scrollerPosition));
        }
    }
}
