package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/**
 * One coloured part of the character's water fill: its id, colour, target progress (a fraction of
 * the daily goal) and the animated progress that is drawn.
 */
data class ColoredProgressSegment(
    val segmentId: String,
    val color: Color,
    val progress: Float,
    val animatedProgress: State<Float>,
)
