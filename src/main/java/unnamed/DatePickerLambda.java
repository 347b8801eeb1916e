/*
 * Deferred call that pairs a coroutine scope with a LazyListState and routes them to one of four
 * date picker helpers by kind. Kinds 0 and 1 return the DatePickerKt result as is, while kind 2
 * and any other value return the DateRangePickerKt boolean boxed.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangePickerKt;

import kotlin.jvm.functions.Function0;

public final class DatePickerLambda implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final LazyListState listState;

    public DatePickerLambda(LazyListState lazyListState, CoroutineScope coroutineScope, int i) {
        this.kind = i;
        this.listState = lazyListState;
        this.scope = coroutineScope;
    }

    /**
     * Sets the same fields as the other constructor; only the parameter order differs, so either
     * order gives identical behavior for a given kind.
     */
    public DatePickerLambda(CoroutineScope coroutineScope, LazyListState lazyListState, int i) {
        this.kind = i;
        this.scope = coroutineScope;
        this.listState = lazyListState;
    }

    public final Object invoke() {
        boolean result;
        int i = this.kind;
        CoroutineScope coroutineScope = this.scope;
        LazyListState lazyListState = this.listState;
        switch (i) {
            case 0:
                return DatePickerKt.r(coroutineScope, lazyListState);
            case 1:
                return DatePickerKt.B(coroutineScope, lazyListState);
            case 2:
                result = DateRangePickerKt.c(coroutineScope, lazyListState);
                break;
            default:
                result = DateRangePickerKt.h(coroutineScope, lazyListState);
                break;
        }
        return Boolean.valueOf(result);
    }
}
