/*
 * Packs a string and a branch selector into a three-argument function that renders a composable.
 * Each branch casts its arguments to a scope, a Composer and boxed Integer flags, then passes the
 * text with them to a different composable. A wrong argument type throws ClassCastException, and
 * null flags throw NullPointerException when unboxed.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.SnackbarKt;
import androidx.compose.runtime.Composer;

public final class ScopedComposableLambda implements TernaryFunction {
    public final int which;
    public final String text;

    public ScopedComposableLambda(String text, int which) {
        this.which = which;
        this.text = text;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        // 0 renders a lazy-list section item, 1 renders a button label, and any other value goes
        // to SnackbarKt.e.
        switch (this.which) {
            case 0: {
                LazyItemScope scope = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                return NutrientOnboardingPagesKt.migrationSectionItem(this.text, scope, composer, flags);
            }
            case 1: {
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                return OnBoardingButtonKt.buttonLabel(this.text, scope, composer, flags);
            }
            default: {
                RowScope scope = (RowScope) scopeArg;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) flagsArg;
                return SnackbarKt.e(this.text, scope, composer, flags);
            }
        }
    }
}
