/*
 * Holds one shared composable lambda that, as a lazy-list item, draws a spacer as tall as the
 * bottom window inset. themeInitLambda wraps invokeBottomSpacer, which forwards to
 * bottomSpacerContent. The getter returns that same instance.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

public final class ThemeInitComposables {
    public static final ThemeInitComposables INSTANCE = new ThemeInitComposables();
    /**
     * The key -421843913 matches the key passed to traceEventStart inside the body.
     */
    public static final ComposableLambda themeInitLambda = ComposableLambdaKt.composableLambdaInstance(-421843913, false, (Function3<LazyItemScope, Composer, Integer, Unit>) ThemeInitComposables::invokeBottomSpacer);

    public static Unit invokeBottomSpacer(LazyItemScope lazyItemScope, Composer composer, int i) {
        return bottomSpacerContent(lazyItemScope, composer, i);
    }

    private static final Unit bottomSpacerContent(LazyItemScope lazyItemScope, Composer composer, int i) {
        // Throws NullPointerException if the item scope is null.
        lazyItemScope.getClass();
        // A value of 16 for (i & 17) means no parameter changed and bit 0 is clear, so the
        // composer may skip. Any other combination asks it to execute.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            // Tracing events are emitted only while a trace is active, and each start is paired
            // with the end below.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-421843913, i, -1, "com.example.tracker.screen.settings.subScreens.theme.subViews.ComposableSingletons$ThemeInitViewKt.lambda$-421843913.<anonymous> (ThemeInitView.kt:229)");
            }
            SpacerKt.Spacer(WindowInsetsUtils.windowInsetsBottomHeightModifier(Modifier.Companion, composer, 54), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves this group's previous output in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getLambda$_421843913$app() {
        return themeInitLambda;
    }
}
