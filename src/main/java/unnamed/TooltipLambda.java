/*
 * Deferred call on a BasicTooltipState within a coroutine scope, where the constructor argument
 * order fixes kind. (state, scope) builds kind 0, which calls BasicTooltipKt.h, and (scope, state)
 * builds kind 1, which calls b. The helper's result is returned unchanged.
 */
package unnamed;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;

import kotlin.jvm.functions.Function0;

public final class TooltipLambda implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final BasicTooltipState tooltipState;

    public TooltipLambda(BasicTooltipState basicTooltipState, CoroutineScope coroutineScope) {
        this.kind = 0;
        this.tooltipState = basicTooltipState;
        this.scope = coroutineScope;
    }

    public TooltipLambda(CoroutineScope coroutineScope, BasicTooltipState basicTooltipState) {
        this.kind = 1;
        this.scope = coroutineScope;
        this.tooltipState = basicTooltipState;
    }

    public final Object invoke() {
        int i = this.kind;
        BasicTooltipState basicTooltipState = this.tooltipState;
        CoroutineScope coroutineScope = this.scope;
        switch (i) {
            case 0:
                return BasicTooltipKt.h(coroutineScope, basicTooltipState);
            // Any kind other than 0 lands here, and only the second constructor produces one,
            // namely 1.
            default:
                return BasicTooltipKt.b(coroutineScope, basicTooltipState);
        }
    }
}
