/*
 * Function holding captured arguments that re-invokes the staggered horizontal grid composable
 * when called with a Composer. It passes the same rows, modifier, spacings, padding, item builder
 * and content it was built with.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class StaggeredGridContent implements TwoArgFunction {
    public final TwoArgFunction $content;
    public final PaddingValues $contentPadding;
    public final GridItemsContent $itemsBuilder;
    public final Modifier $modifier;
    public final int $rows;
    public final float $horizontalSpacing;
    public final float $verticalSpacing;
    public final int $changed;
    public final int $default;

    public StaggeredGridContent(int i, Modifier modifier, float f, float f2, PaddingValues paddingValues, GridItemsContent itemsBuilder, TwoArgFunction function2, int i3, int i4) {
        this.$rows = i;
        this.$modifier = modifier;
        this.$horizontalSpacing = f;
        this.$verticalSpacing = f2;
        this.$contentPadding = paddingValues;
        this.$itemsBuilder = itemsBuilder;
        this.$content = function2;
        this.$changed = i3;
        this.$default = i4;
    }

    @Override
    public final Object invoke(Object composer, Object obj2) {
        ((Integer) obj2).intValue();
        // Uses the saved $changed, ORed with 1 and passed through updateChangedFlags, and the
        // saved $default, rather than anything from the call. Each invocation therefore repeats
        // the original arguments. The integer argument is only unboxed above, but the cast still
        // requires an Integer.
        LogOtherDrinkListViewKt.StaggeredHorizontalGrid_aC_nel8(this.$rows, this.$modifier, this.$horizontalSpacing, this.$verticalSpacing, this.$contentPadding, this.$itemsBuilder, this.$content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
        return UnitSingleton.INSTANCE;
    }
}
