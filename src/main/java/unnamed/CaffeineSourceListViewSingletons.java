/*
 * Holds one cached Compose lambda for a lazy list item that draws a spacer as tall as the bottom
 * window insets. invokeBottomSpacer calls that item body directly. The getter returns the shared
 * lambda instance as a TriFunction.
 */
package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

public final class CaffeineSourceListViewSingletons {
    public static final CaffeineSourceListViewSingletons INSTANCE = new CaffeineSourceListViewSingletons();
    public static final ComposableLambda lambda$1906947216 = ComposableLambdaKt.composableLambdaInstance(1906947216, false, new IndexedLambda(23));

    public static UnitValue invokeBottomSpacer(final LazyItemScope lazyItemScope, final Composer composer, final int n) {
        return lambda_1906947216$lambda$0(lazyItemScope, composer, n);
    }

    private static final UnitValue lambda_1906947216$lambda$0(final LazyItemScope lazyItemScope, final Composer composer, final int n) {
        // (n & 0x11) != 0x10 is false only when bit 0x10 is set and bit 0x01 is clear. For
        // example, n=16 gives false, and n=17 or n=0 give true. That test and the low bit of n
        // decide through shouldExecute whether the body runs.
        if (composer.shouldExecute((n & 0x11) != 0x10, n & 0x1)) {
            // Tracing calls are paired and happen only while a trace is in progress, so an
            // untraced run skips both.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1906947216, n, -1, "com.example.waterminder.screen.settings.subScreens.caffeine.caffeineSource.subViews.ComposableSingletons$CaffeineSourceListViewKt.lambda$1906947216.<anonymous> (CaffeineSourceListView.kt:124)");
            }
            SpacerKt.Spacer(WindowInsetsModifiers.INSTANCE.windowInsetsBottomHeightModifier(Modifier.Companion, composer, 54), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            // When execution is declined, skipToGroupEnd keeps the previously composed spacer
            // instead of emitting a new one.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Every call returns the same static lambda created in the class initializer.
     */
    public final TriFunction getLambda$1906947216$app() {
        return lambda$1906947216;
    }
}
