/*
 * Ties round toward positive infinity, so 39.5 shows as 40 and 39.4 as 39. A NaN value throws
 * IllegalArgumentException.
 */
package unnamed

import com.github.mikephil.charting.formatter.ValueFormatter
import kotlin.math.roundToInt

/** Axis labels as whole numbers: the water-level chart's left axis shows 0, 40, 80, not 40.0. */
class WholeNumberFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = value.roundToInt().toString()
}
