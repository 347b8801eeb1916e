/*
 * Holds one Compose lambda, built once as a static field, that draws a Spacer whose height follows
 * the bottom window insets, for use as a lazy list item. createBottomSpacer is the method
 * reference given to composableLambdaInstance, and getLambda returns that same shared instance.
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

public final class SpacerLambdaHolder {
    public static final SpacerLambdaHolder INSTANCE = new SpacerLambdaHolder();
    /**
     * The key given here is the same one used by the trace call inside the lambda body.
     */
    public static final ComposableLambda spacerLambda = ComposableLambdaKt.composableLambdaInstance(-1798684924, false, (Function3<LazyItemScope, Composer, Integer, Unit>) SpacerLambdaHolder::createBottomSpacer);

    public static Unit createBottomSpacer(LazyItemScope lazyItemScope, Composer composer, int i) {
        return bottomSpacer(lazyItemScope, composer, i);
    }

    private static final Unit bottomSpacer(LazyItemScope lazyItemScope, Composer composer, int i) {
        lazyItemScope.getClass();
        // i carries the change flags. (i & 17) != 16 asks for execution: i=17 gives true, while
        // i=16 gives false with bit 0 clear, so the composer may skip.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            // Tracing is paired: start runs only while a trace is in progress, and the end below
            // uses the same check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1798684924, i, -1, "com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.otherDrinkList.subViews.ComposableSingletons$OtherDrinkListInitViewKt.lambda$-1798684924.<anonymous> (OtherDrinkListInitView.kt:326)");
            }
            Modifier modifierWindowInsetsBottomHeight = WindowInsetsUtils.windowInsetsBottomHeightModifier(Modifier.Companion, composer, 54);
            SpacerKt.Spacer(modifierWindowInsetsBottomHeight, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When not executing, the rest of this group is skipped and its previous output stays
            // in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getLambda$_1798684924$app() {
        return spacerLambda;
    }
}
