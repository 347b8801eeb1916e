/*
 * One-argument function whose two constructors choose between two behaviors. The first builds an
 * offset scaled by a progress value it reads at call time, and the second forwards a value, a
 * range and a limit to ProgressSemanticsKt.a. The which field is fixed by the constructor used, so
 * the argument passed to invoke must be a Density for the first and a SemanticsPropertyReceiver
 * for the second.
 */
package unnamed;

import androidx.compose.foundation.ProgressSemanticsKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntOffset;

import kotlin.jvm.functions.Function0;

public final class SizeOrProgressLambda implements UnaryFunction {
    public final int which;
    public final float value;
    public final Object source;
    public final int limit;

    /**
     * Reading from a function makes the offset follow the current value each time invoke runs, not
     * only the value present at construction.
     */
    public SizeOrProgressLambda(int limit, float value, Function0 source) {
        this.which = 0;
        this.source = source;
        this.limit = limit;
        this.value = value;
    }

    public SizeOrProgressLambda(float value, ProgressRange source, int limit) {
        this.which = 1;
        this.value = value;
        this.source = source;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.which) {
            case 0: {
                Function0 function = (Function0) this.source;
                Density density = (Density) argument;
                // Clamps the fraction into the range 0 to limit; for example, 1.7 with limit 1
                // becomes 1, and -0.2 becomes 0.
                float fraction = RangeUtils.coerceIn(((Number) function.invoke()).floatValue(), 0.0F, this.limit);
                // Only the x component is set; y stays 0.
                return IntOffset.box_impl(IntOffset.constructor_impl(
                        (long) MathUtils.roundToInt(density.toPx_0680j_4(this.value) * fraction) << 32));
            }
            default:
                return ProgressSemanticsKt.a(this.value, (ProgressRange) this.source, this.limit,
                        (SemanticsPropertyReceiver) argument);
        }
    }
}
