/*
 * Plain data and memory for the progress ring. RingProgressModel is one drink's share in percent,
 * ProportionItem adds a name, and ProgressSegment pairs an animated sweep with the target it moves
 * to. RingRenderState's collections are snapshot-backed, so composables reading them recompose on
 * change; they start empty and, being vals, are changed in place and never replaced.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.graphics.Color

/** One drink's share of the ring: its id, colour and percent of the daily goal (25 is a quarter). */
data class RingProgressModel(
    val id: String,
    val color: Color,
    val proportion: Float,
)

/** A ring segment as the ring view draws it, before its sweep is computed. */
data class ProportionItem(
    val proportion: Float,
    val color: Color,
    val id: String,
    val name: String,
)

/** A drawn ring segment: its animated and target sweep in degrees, colour and percent. */
class ProgressSegment(
    val animatedSweepAngel: State<Float>,
    val sweepAngel: Float,
    val color: Color,
    val proportion: Float,
)

/**
 * What the ring view keeps between compositions: the last sweep of each segment (so new values
 * animate from it), the segments being shown by id, and their drawing order.
 */
class RingRenderState {
    /**
     * Keyed by segment id: the sweep each segment last reached, where its next animation starts.
     */
    val previousSweepMap: SnapshotStateMap<String, Float> = mutableStateMapOf()
    val renderedSegmentMap: SnapshotStateMap<String, RingProgressModel> = mutableStateMapOf()
    /**
     * The map keeps no order, so this list holds the drawing order of the same ids.
     */
    val renderedSegmentOrder: SnapshotStateList<String> = mutableStateListOf()
}
