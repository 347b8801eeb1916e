package unnamed

/**
 * Line style of the goal line chart (BarChartDrawer): a dot on each point, and rounded joints
 * along the line.
 */
data class ChartColors(
    val hasDotMarker: Boolean,
    val hasSmoothCurve: Boolean = false,
)
