/*
 * Renders a list of grid items inside a composer: each element is a pair of an optional Long id
 * and content, which is wrapped in a composable lambda and passed to LazyGridItemHost.render with
 * a long id and the stored list state. Items without a usable id get one derived from their
 * position.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.ArrayList;

public final class VerticalGridItemsLambda extends nm5 implements SuspendFunction2 {
    public final AlignmentType listState;
    public final ArrayList items;

    public VerticalGridItemsLambda(ArrayList items, AlignmentType listState) {
        super(2);
        this.items = items;
        this.listState = listState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return UnitSingleton.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // A changed value of 2 means the input is unchanged, so the whole group is skipped when
        // the composer allows it.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-628089649, i, -1, "androidx.glance.appwidget.lazy.applyVerticalGridScope.<anonymous> (LazyVerticalGrid.kt:130)");
        }
        ArrayList items = this.items;
        int size = items.size();
        int i2 = 0;
        int index = 0;
        while (index < size) {
            Object item = items.get(index);
            index++;
            int i3 = i2 + 1;
            Long id = null;
            // i2 counts items rendered so far; if it wraps past Integer.MAX_VALUE to a negative
            // value, the overflow helper is called.
            if (i2 < 0) {
                ListUtils2.throwIndexOverflow();
                throw null;
            }
            AnyPair anyPair = (AnyPair) item;
            Long l = (Long) anyPair.first;
            i44 content = (i44) anyPair.second;
            // An id of Long.MIN_VALUE is treated the same as no id.
            if (l == null || l.longValue() != Long.MIN_VALUE) {
                id = l;
            }
            // Items without an explicit id get a generated one counting down from a reserved range.
            long jLongValue = id != null ? id.longValue() : (-4611686018427387904L) - i2;
            // Example: an item at position 2 with no id gets -4611686018427387904 - 2 =
            // -4611686018427387906; the position counts all earlier items, including those with
            // explicit ids.
            if (jLongValue != Long.MIN_VALUE) {
                ComposableLambda lambda = ComposableLambdaKt.composableLambda(composer, -1015790400, true, new ItemContentLambda(content));
                AlignmentTypeCompanion companion = AlignmentType.Companion;
                LazyGridItemHost.render(jLongValue, this.listState, lambda, composer, 384);
                i2 = i3;
            } else {
                MultiHandler.throwIllegalState("Implicit list item ids exhausted.");
                return;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
