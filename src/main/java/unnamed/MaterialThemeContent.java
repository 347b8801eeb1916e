/*
 * Captures the arguments of a Material theme call and replays them when invoked with a Composer
 * and a boxed int. The color, motion, shape and typography schemes, the content lambda and the two
 * int masks are stored once in the constructor. Each invoke passes all of them unchanged, with the
 * composer and the int unboxed from the second argument. The variant picks which of
 * MaterialThemeKt's two static entry points receives them: 0 selects a, and any other value
 * selects b.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.MotionScheme;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;

public final class MaterialThemeContent implements ComposableFunction2 {
    // Selects which theme entry point is invoked.
    public final int variant;
    /**
     * Passed on unchanged as the changed mask of the replayed call.
     */
    public final int $$changed;
    /**
     * Passed on unchanged as the default mask of the replayed call.
     */
    public final int $$default;
    public final ColorScheme $colorScheme;
    public final ComposableFunction2 $content;
    public final MotionScheme $motionScheme;
    public final Shapes $shapes;
    public final Typography $typography;

    /**
     * The last parameter becomes the variant; i and i2 come before it as the changed and default
     * masks, so swapping the order would replay the wrong call.
     */
    public MaterialThemeContent(ColorScheme colorScheme, MotionScheme motionScheme, Shapes shapes, Typography typography, ComposableFunction2 composableFunction2, int i, int i2, int i3) {
        this.variant = i3;
        this.$colorScheme = colorScheme;
        this.$motionScheme = motionScheme;
        this.$shapes = shapes;
        this.$typography = typography;
        this.$content = composableFunction2;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // The unboxing throws NullPointerException if the second argument is null.
                int intValue = (Integer) obj2;
                ColorScheme colorScheme = this.$colorScheme;
                MotionScheme motionScheme = this.$motionScheme;
                Shapes shapes = this.$shapes;
                Typography typography = this.$typography;
                ComposableFunction2 content = this.$content;
                return MaterialThemeKt.a(colorScheme, motionScheme, shapes, typography, content, this.$$changed, this.$$default, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                ColorScheme colorScheme2 = this.$colorScheme;
                MotionScheme motionScheme2 = this.$motionScheme;
                Shapes shapes2 = this.$shapes;
                Typography typography2 = this.$typography;
                ComposableFunction2 content2 = this.$content;
                return MaterialThemeKt.b(colorScheme2, motionScheme2, shapes2, typography2, content2, this.$$changed, this.$$default, composer2, intValue2);
        }
    }
}
