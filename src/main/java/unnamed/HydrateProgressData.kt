package unnamed

/**
 * One snapshot of the home progress bar: percent of the goal reached, the bar's fill (0..1), the
 * two amount texts, and whether the water-level marker shows and where (percent of the goal).
 */
data class HydrateProgressData(
    val percentage: Int,
    val value: Float,
    val remainingValue: String,
    val consumedValue: String,
    val showMarker: Boolean,
    val waterIndicatorValue: Float,
)
