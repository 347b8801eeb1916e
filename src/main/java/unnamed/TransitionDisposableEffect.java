/*
 * One-argument function for a disposable effect tied to a Transition. Kind 0 calls TransitionKt.i
 * and any other kind calls TransitionKt.f, each with the captured transition and the effect scope.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.runtime.DisposableEffectScope;

public final class TransitionDisposableEffect implements c44 {
    public final int kind;
    public final Transition $this_AnimatedContent;

    public TransitionDisposableEffect(Transition transition, int i) {
        this.kind = i;
        this.$this_AnimatedContent = transition;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a DisposableEffectScope, or the cast throws ClassCastException.
        DisposableEffectScope scope = (DisposableEffectScope) obj;
        switch (this.kind) {
            case 0:
                return TransitionKt.i(this.$this_AnimatedContent, scope);
            default:
                return TransitionKt.f(this.$this_AnimatedContent, scope);
        }
    }
}
