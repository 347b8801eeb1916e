/*
 * Holds one Float and a selector, and each invoke builds the selected value anew from that Float.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.material.SwitchKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.ui.unit.dp

// Produces a value derived from floatLine; unboundDefaultType selects which one.
class FloatValueSupplier(
    private val floatLine: Float,
    private val unboundDefaultType: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (unboundDefaultType) {
        // A new Animatable on every call, starting at floatLine.
        0 -> Animatable(floatLine)
        // Scales before converting: 50f yields 4.dp.
        1 -> (floatLine * 0.08f).dp
        2 -> ProgressIndicatorKt.o(floatLine)
        3 -> ProgressIndicatorKt.E(floatLine)
        else -> SwitchKt.b(floatLine)
    }
}
