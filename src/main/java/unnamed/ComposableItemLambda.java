/*
 * Adapts a stored four-argument composable content lambda into a three-argument callable for one
 * grid item, and passes along the fixed index it was built with. The generic invoke unboxes the
 * changed mask and always returns the unit singleton. The typed invoke settles whether the item
 * scope changed, then either skips the group or calls the content with the scope, the index, the
 * composer and the scope's change bits.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ComposableItemLambda extends BaseLambda implements TernaryFunction {
    public final QuaternaryFunction content;
    public final int index;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((GridItemScope) obj, (Composer) obj2, ((Number) obj3).intValue());
        return UnitSingleton.INSTANCE;
    }

    public ComposableItemLambda(ComposableLambda composableLambda, int i) {
        super(3);
        this.content = composableLambda;
        this.index = i;
    }

    public final void invoke(GridItemScope lazyItemScope, Composer composer, int i) {
        // When bits 1 and 2 of the mask are both clear, the scope's state is unknown, so the
        // composer is asked: 4 is ORed in if the scope changed, 2 if it did not.
        if ((i & 6)==0) {
            int i2 = i & 8;
            int i3 = 2;
            if (composer.changed(lazyItemScope)) {
                i3 = 4;
            }
            i |= i3;
        }
        // The content is skipped only when the masked bits equal 18 (bit 0 clear, bits 1 and 4
        // set) and the composer allows skipping; in every other case the body runs.
        if ((i & 19)!=18 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(104469668, i, -1, "androidx.glance.appwidget.lazy.applyVerticalGridScope.<no name provided>.items.<anonymous>.<anonymous> (LazyVerticalGrid.kt:124)");
            }
            int intValue = this.index;
            int i4 = i;
            // Only bits 1 to 3 (mask 14) go to the content, carrying the scope's change state; the
            // index is boxed as a fresh argument.
            this.content.invoke(lazyItemScope, Integer.valueOf(intValue), composer, Integer.valueOf(i4 & 14));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }
}
