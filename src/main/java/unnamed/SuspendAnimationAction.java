/*
 * Zero-argument function over one AnimationState that calls one of two SuspendAnimationKt helpers
 * by kind. Kind 0 picks the first and every other value the second, and the helper's result is
 * returned.
 */
package unnamed;

import androidx.compose.animation.core.AnimationState;
import androidx.compose.animation.core.SuspendAnimationKt;

import kotlin.jvm.functions.Function0;

// 按 kind 调用 SuspendAnimationKt 中的两个函数之一
public final class SuspendAnimationAction implements Function0 {
    public final int kind;
    public final AnimationState state;

    /**
     * In this constructor the kind comes before the state.
     */
    public SuspendAnimationAction(int i, AnimationState animationState) {
        this.kind = i;
        this.state = animationState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SuspendAnimationKt.d(this.state);
            default:
                return SuspendAnimationKt.j(this.state);
        }
    }
}
