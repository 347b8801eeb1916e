/*
 * Packs the arguments of one of three composable calls into a single two-argument callable, so the
 * call can run later with a Composer and an Integer supplied by the caller. Each of the three
 * constructors records a fixed classId together with its arguments. invoke switches on that id to
 * call AppBarKt.p, AppBarKt.a or NavigationDrawerKt.w. Several fields are shared slots typed as
 * Object, so what they hold depends on which constructor filled them, and invoke casts them back
 * to the type its branch expects.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.BottomAppBarScrollBehavior;
import androidx.compose.material3.DrawerPredictiveBackState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class AppBarContentLambda implements SuspendFunction2 {
    /**
     * Only the constructors set this: 0, 1 or 2. Because the switch uses default for the last
     * branch, any value other than 0 or 1 takes the navigation drawer call.
     */
    public final int classId;
    public final Function3 $content;
    public final float $elevation;
    /**
     * Holds a BottomAppBarScrollBehavior for ids 0 and 1 and a FloatProducer for id 2. Each branch
     * of invoke casts it to the type its constructor stored.
     */
    public final Object $floatProducer;
    public final WindowInsets $insets;
    public final Modifier $modifier;
    /**
     * Holds the title callable for id 0, an Arrangement.Horizontal for id 1 and a
     * DrawerPredictiveBackState for id 2.
     */
    public final Object $contentArg1;
    public final long $color;
    public final long $containerColor;
    /**
     * Holds PaddingValues for ids 0 and 1 and a Shape only for id 2, whatever its name suggests.
     */
    public final Object $shape;
    /**
     * Both change masks are stored as given and forwarded unchanged, in the same order, to
     * whichever call invoke makes.
     */
    public final int $$changed;
    public final int $$changed1;

    /**
     * Builds the id 1 variant. The padding values go into $shape and the horizontal arrangement
     * into $contentArg1, which are the slots the id 1 branch of invoke reads and casts back.
     */
    public AppBarContentLambda(
            final Modifier $modifier,
            final long $color,
            final long $containerColor,
            final PaddingValues paddingValues,
            final Arrangement.Horizontal horizontalArrangement,
            final float $elevation,
            final WindowInsets $insets,
            final BottomAppBarScrollBehavior $floatProducer,
            final Function3 $content,
            final int changed,
            final int changed1) {
        this.classId = 1;
        this.$modifier = $modifier;
        this.$color = $color;
        this.$containerColor = $containerColor;
        this.$shape = paddingValues;
        this.$contentArg1 = horizontalArrangement;
        this.$elevation = $elevation;
        this.$insets = $insets;
        this.$floatProducer = $floatProducer;
        this.$content = $content;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int classId = this.classId;
        Object invoke;
        switch (classId) {
            case 0:
                // The first argument must be a Composer and the second an Integer; any other type
                // fails with ClassCastException at these casts. Each id's casts match what its own
                // constructor stored, so the field casts cannot fail for objects built through
                // these constructors.
                invoke =
                        AppBarKt.p(
                                this.$content,
                                this.$modifier,
                                (SuspendFunction2) this.$contentArg1,
                                this.$color,
                                this.$containerColor,
                                this.$elevation,
                                (PaddingValues) this.$shape,
                                this.$insets,
                                (BottomAppBarScrollBehavior) this.$floatProducer,
                                this.$$changed,
                                this.$$changed1,
                                (Composer) o,
                                (Integer) o2);
                break;
            case 1:
                // The argument order here differs from the id 0 call: the modifier comes first and
                // the content lambda comes last.
                invoke =
                        AppBarKt.a(
                                this.$modifier,
                                this.$color,
                                this.$containerColor,
                                (PaddingValues) this.$shape,
                                (Arrangement.Horizontal) this.$contentArg1,
                                this.$elevation,
                                this.$insets,
                                (BottomAppBarScrollBehavior) this.$floatProducer,
                                this.$content,
                                this.$$changed,
                                this.$$changed1,
                                (Composer) o,
                                (Integer) o2);
                break;
            // Reached for id 2, the only value the constructors set besides 0 and 1.
            default:
                invoke =
                        NavigationDrawerKt.w(
                                (DrawerPredictiveBackState) this.$contentArg1,
                                this.$insets,
                                this.$modifier,
                                (Shape) this.$shape,
                                this.$color,
                                this.$containerColor,
                                this.$elevation,
                                (FloatProducer) this.$floatProducer,
                                this.$content,
                                this.$$changed,
                                this.$$changed1,
                                (Composer) o,
                                (Integer) o2);
                break;
        }
        return invoke;
    }

    /**
     * Builds the id 0 variant. The title callable goes into $contentArg1, and the padding values
     * share $shape with the id 1 variant.
     */
    public AppBarContentLambda(Function3 content,
            Modifier modifier,
            SuspendFunction2 title,
            long color,
            long containerColor,
            float elevation,
            PaddingValues paddingValues,
            WindowInsets windowInsets,
            BottomAppBarScrollBehavior scrollBehavior,
            int changed,
            int changed1) {
        this.classId = 0;
        this.$content = content;
        this.$modifier = modifier;
        this.$contentArg1 = title;
        this.$color = color;
        this.$containerColor = containerColor;
        this.$elevation = elevation;
        this.$shape = paddingValues;
        this.$insets = windowInsets;
        this.$floatProducer = scrollBehavior;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    /**
     * Builds the id 2 variant. The drawer state goes into $contentArg1, the shape into $shape and
     * the float producer into $floatProducer.
     */
    public AppBarContentLambda(DrawerPredictiveBackState drawerPredictiveBackState,
            WindowInsets windowInsets,
            Modifier modifier,
            Shape shape,
            long color,
            long containerColor,
            float elevation,
            FloatProducer floatProducer,
            Function3 content,
            int changed,
            int changed1) {
        this.classId = 2;
        this.$contentArg1 = drawerPredictiveBackState;
        this.$insets = windowInsets;
        this.$modifier = modifier;
        this.$shape = shape;
        this.$color = color;
        this.$containerColor = containerColor;
        this.$elevation = elevation;
        this.$floatProducer = floatProducer;
        this.$content = content;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }
}
