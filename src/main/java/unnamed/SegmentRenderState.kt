/*
 * Keeps what the water fill last drew across recompositions: per-id progress to animate from, the
 * segments on screen and their drawing order.
 */
package unnamed

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.graphics.Color

/** A drawn segment of the water fill: its colour and the progress it animates to. */
data class SegmentColorState(val color: Color, val targetProgress: Float)

/**
 * The collections are snapshot-backed, so composables reading them recompose when they change. All
 * three start empty and are never replaced; callers mutate them in place.
 */
class SegmentRenderState {
    /**
     * Last progress reached per segment id, where the next animation starts.
     */
    val previousProgressMap: SnapshotStateMap<String, Float> = mutableStateMapOf()
    val renderedSegmentMap: SnapshotStateMap<String, SegmentColorState> = mutableStateMapOf()
    /**
     * The map keeps no order, so this list carries the drawing order of the same ids.
     */
    val renderedSegmentOrder: SnapshotStateList<String> = mutableStateListOf()
}
