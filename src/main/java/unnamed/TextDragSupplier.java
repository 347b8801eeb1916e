/*
 * Function0 whose invoke passes the observer to a LongPressTextDragObserverKt function chosen by
 * kind: d when kind is 0, b for any other value, returning that function's result.
 */
package unnamed;

import androidx.compose.foundation.text.LongPressTextDragObserverKt;
import androidx.compose.foundation.text.TextDragObserver;

import kotlin.jvm.functions.Function0;

public final class TextDragSupplier implements Function0 {
    public final int kind;
    public final TextDragObserver observer;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return LongPressTextDragObserverKt.d(observer);
            default:
                return LongPressTextDragObserverKt.b(observer);
        }
    }

    public TextDragSupplier(TextDragObserver textDragObserver, int i) {
        kind = i;
        observer = textDragObserver;
    }

}
