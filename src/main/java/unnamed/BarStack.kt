package unnamed

import androidx.compose.ui.graphics.Brush

/**
 * One stacked bar of the animated history chart (BarChartDrawer2): its segments from the baseline
 * up, drawn in this order.
 */
class BarStack(val segments: List<BarSegment>)

/**
 * A segment of a [BarStack]: its amount in the chart's unit (a negative amount hangs below the
 * baseline), whether its top and bottom corners are rounded, and the brush it is painted with.
 */
class BarSegment(
    val convertedAmount: Float,
    val roundTop: Boolean,
    val roundBottom: Boolean,
    val brush: Brush,
)
