/*
 * Holds the arguments for one call to a Material3 defaults composable and makes it when invoked
 * with a Composer and an int. The constructor used decides the target: the BottomSheetDefaults one
 * sets variant 0, and the TabRowDefaults one sets variant 1. Both constructors fill the same
 * fields, but take shape and colour in opposite orders. invoke passes the stored values back in
 * the order its constructor took them.
 */
package unnamed;

import androidx.compose.material3.BottomSheetDefaults;
import androidx.compose.material3.TabRowDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class DefaultsComposableLambda implements SuspendFunction2 {
    /**
     * The two stored int flags are passed unchanged as the two int arguments that come before the
     * Composer.
     */
    public final int $$changed;
    public final int $$changed1;
    public final float $contentWindowInsets;
    public final long $dragHandleColor;
    public final float $elevation;
    /**
     * Receiver instance; its static type follows the variant, so the cast in invoke matches the
     * constructor that ran.
     */
    public final Object $first;
    public final Modifier $modifier;
    public final Shape $shape;
    /**
     * 0 calls BottomSheetDefaults.b; any other value calls TabRowDefaults.a.
     */
    public final int $variant;

    public DefaultsComposableLambda(TabRowDefaults t, Modifier m, float f, float f2, long j, Shape i, int $$changed1, int $$changed11) {
        this.$variant = 1;
        this.$first = t;
        this.$modifier = m;
        this.$contentWindowInsets = f;
        this.$elevation = f2;
        this.$dragHandleColor = j;
        this.$shape = i;
        this.$$changed = $$changed1;
        this.$$changed1 = $$changed11;
    }

    public DefaultsComposableLambda(BottomSheetDefaults b, Modifier m, float f, float f2, Shape i, long j, int $$changed1, int $$changed11) {
        this.$variant = 0;
        this.$first = b;
        this.$modifier = m;
        this.$contentWindowInsets = f;
        this.$elevation = f2;
        this.$shape = i;
        this.$dragHandleColor = j;
        this.$$changed = $$changed1;
        this.$$changed1 = $$changed11;
    }

    @Override
    public final Object invoke(
            Object obj, Object obj2) {
        switch (this.$variant) {
            case 0:
                return BottomSheetDefaults.b(
                        (BottomSheetDefaults) $first,
                        $modifier,
                        $contentWindowInsets,
                        $elevation,
                        $shape,
                        $dragHandleColor,
                        $$changed,
                        $$changed1,
                        (Composer) obj,
                        ((Integer) obj2).intValue());
            default:
                // Colour comes before shape here, the reverse of the bottom sheet call, matching
                // the constructor order.
                return TabRowDefaults.a(
                        (TabRowDefaults) $first,
                        $modifier,
                        $contentWindowInsets,
                        $elevation,
                        $dragHandleColor,
                        $shape,
                        $$changed,
                        $$changed1,
                        (Composer) obj,
                        ((Integer) obj2).intValue());
        }
    }
}
