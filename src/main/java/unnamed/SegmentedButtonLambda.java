/*
 * Turns a two-argument f44 call into a call on one of two SegmentedButtonKt functions, chosen by
 * kind. The modifier, weight, content and both changed ints are captured once and passed unchanged
 * on every invocation. The caller supplies the Composer and the int at invocation time.
 */
package unnamed;

import androidx.compose.material3.SegmentedButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SegmentedButtonLambda implements f44 {
    public final int kind;
    public final float weight;
    public final i44 content;
    public final Modifier modifier;
    public final int changed;
    public final int changed2;

    public SegmentedButtonLambda(Modifier modifier, float weight, i44 content, int changed, int changed2, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.weight = weight;
        this.content = content;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // A kind of 0 selects SegmentedButtonKt.b. Any other value, such as 1 or -5, falls to the
        // default and selects g.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObj;
                // changedObj must be a boxed Integer. A null throws NullPointerException on
                // unboxing.
                int intValue = (Integer) changedObj;
                return SegmentedButtonKt.b(this.modifier, this.weight, this.content, this.changed, this.changed2, composer, intValue);
            default:
                Composer composer2 = (Composer) composerObj;
                int intValue2 = (Integer) changedObj;
                return SegmentedButtonKt.g(this.modifier, this.weight, this.content, this.changed, this.changed2, composer2, intValue2);
        }
    }
}
