package unnamed

/**
 * One day of the home "last 7 days" strip: its short weekday label, its intake as a fraction of
 * the goal (capped at 1), whether the goal was reached, and the text read out for the ring.
 */
data class DayProgress(
    val label: String,
    val progress: Float,
    val done: Boolean,
    val semanticLabel: String,
)
