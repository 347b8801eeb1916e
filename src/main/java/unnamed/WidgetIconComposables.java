/*
 * Holds a shared composable lambda keyed -786415848 and built from IconContentLambda, plus a body
 * that draws a 35 dp lock_fill image with an empty content description. renderIconLambda draws
 * only when the composer says the group must run, wrapping the draw in trace start and end events
 * while tracing is on. Otherwise it skips to the group end, and both paths return Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.unit.Dp;

public final class WidgetIconComposables {
    public static final WidgetIconComposables instance = new WidgetIconComposables();
    public static final ComposableLambda iconComposable = ComposableLambdaKt.composableLambdaInstance(-786415848, false, new IconContentLambda(7));

    public final SuspendFunction2 getLambda$_786415848$app() {
        return iconComposable;
    }

    public static UnitSingleton renderIcon(Composer composer, int i) {
        return renderIconLambda(composer, i);
    }

    private static final UnitSingleton renderIconLambda(Composer composer, int i) {
        // The first argument is false only when the low two bits of i equal 2; bit 0 of i is
        // passed as the second argument.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-786415848, i, -1, "com.ralvotia.waterminder.widget.utility.ComposableSingletons$GlanceWidgetKtxKt.lambda$-786415848.<anonymous> (GlanceWidgetKtx.kt:160)");
            }
            // Passes an empty content description and a fixed 35 dp size modifier, with 48 and 24
            // as the trailing int arguments.
            GlanceImage.Image_GCr5PR4(new ImagePainter(R.drawable.lock_fill), "", ExpressionParser.size(ModifierFactory.companion, Dp.constructor_impl(35.0F)), 0, null, composer, 48, 24);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return UnitSingleton.INSTANCE;
        }
        composer.skipToGroupEnd();
        return UnitSingleton.INSTANCE;
    }
}
