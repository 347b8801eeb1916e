package unnamed

/**
 * The six ARGB colours the tide ring widget paints with: the round disc behind everything, the
 * empty ring track, the main and secondary text, the progress arc, and the indicator tick once
 * progress has passed it.
 */
data class TideRingPalette(
    val disc: Int,
    val track: Int,
    val text: Int,
    val sub: Int,
    val primary: Int,
    val indicatorPassed: Int
)
