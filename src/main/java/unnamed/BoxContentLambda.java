/*
 * Three-argument function that fills one slot of a NumberBadgeView row. Kind 0 calls
 * leftSlotContent and every other kind calls rightSlotContent, both with the stored flag,
 * animation state and result state.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;

public final class BoxContentLambda implements TriFunction {
    public final int kind;
    public final boolean flag;
    public final LottieAnimationState first;
    public final ResultState second;

    public BoxContentLambda(boolean z, LottieAnimationState lottieAnimationState, ResultState resultState, int i) {
        this.kind = i;
        this.flag = z;
        this.first = lottieAnimationState;
        this.second = resultState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // invoke expects a BoxScope, a Composer and an Integer in that order, and other types fail
        // the casts with ClassCastException. For example, kind 1 or kind 7 both take the default
        // branch.
        switch (this.kind) {
            case 0:
                BoxScope Row = (BoxScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                return NumberBadgeViewKt.leftSlotContent(this.flag, this.first, this.second, Row, composer, intValue);
            default:
                BoxScope Row2 = (BoxScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return NumberBadgeViewKt.rightSlotContent(this.flag, this.first, this.second, Row2, composer2, intValue2);
        }
    }
}
