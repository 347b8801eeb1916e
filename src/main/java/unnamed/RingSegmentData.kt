package unnamed

import androidx.compose.ui.graphics.Color

/**
 * One drink's share of today's progress ring: its id, its colour, and its amount as a fraction of
 * the daily goal (0.25 is a quarter of the goal).
 */
data class RingSegmentData(
    val segmentId: String,
    val color: Color,
    val progress: Float,
)
