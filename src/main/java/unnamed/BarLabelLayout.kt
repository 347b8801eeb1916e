package unnamed

import androidx.compose.ui.unit.Dp

/**
 * Key frames of the hydrate cups' closing move: each pair is (offset, time in ms).
 */
data class BarLabelLayout(
    val duration1: Pair<Dp, Int>,
    val duration2: Pair<Dp, Int>,
    val duration3: Pair<Dp, Int>,
)
