package unnamed

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class DensityLayoutScope(
    val density: Density
) : MeasureScopeBase<Float>() {

    /**
     * This starts as Constraints(), which has zero minimums and unbounded maximums, until it is
     * assigned.
     */
    var rootIncomingConstraints: Constraints = Constraints()

    var layoutDirection: LayoutDirection = LayoutDirection.Ltr

    init {
        // Converts dp values to pixels with this scope's density
        setDpToPixel { dp -> density.run { dp.roundToPx() } }
    }

    // Rounds to the nearest whole pixel
    override fun roundToPx(f: Float): Int = Math.round(f)
}
