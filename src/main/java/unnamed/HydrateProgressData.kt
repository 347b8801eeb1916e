package unnamed

/**
 * One snapshot of the home progress bar: percent of the goal reached, the bar's fill (0..1), the
 * consumed and remaining amount texts, and whether the water-level marker shows and where (percent of the goal).
 */
data class HydrateProgressData(
    val percentage: Int,
    val progress: Float,
    val value: String,
    val remainingValue: String,
    val showMarker: Boolean,
    val waterIndicatorValue: Float,
)
