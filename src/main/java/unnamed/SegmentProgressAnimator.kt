package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/**
 * Time collapsing segments get to animate to 0 before their entries are removed.
 */
const val SEGMENT_COLLAPSE_DELAY_MS = 320L

/**
 * Syncs the three segment states with the desired segments.
 * New segments get an entry in [animatedStates] with current progress;
 * collapsing segments keep their color but animate to 0 progress;
 * fully collapsed segments are removed.
 */
suspend fun SegmentProgressAnimator(
    syncing: Boolean,
    paused: Boolean,
    progress: SnapshotStateMap<String, Float>,
    animatedStates: SnapshotStateMap<String, SegmentColorState>,
    order: SnapshotStateList<String>,
    desired: List<RingSegmentData>,
) {
    // Finished or paused — clear everything.
    if (!syncing || paused) {
        // All three collections are cleared together so order never names a segment with no state.
        progress.clear()
        animatedStates.clear()
        order.clear()
        return
    }

    // 1. Normalize progress and keep only visible segments.
    val normalized = desired.map { desiredSegment ->
        desiredSegment.copy(progress = desiredSegment.progress.coerceAtLeast(0f))
    }
    // Negative values become 0 and are then dropped, so zero or negative progress counts as
    // absent.
    val visible = normalized.filter { it.progress > 0f }
    val desiredIds = visible.map { it.segmentId }.toSet()

    // 2. Anchor visible segments (add to order if new).
    visible.forEach { segment ->
        if (segment.segmentId !in order) {
            // New segments go to the end, and existing ones keep their first-seen position.
            order.add(segment.segmentId)
        }
        animatedStates[segment.segmentId] = SegmentColorState(segment.color, segment.progress)
    }

    // 3. Animate disappearing segments to 0 (keep entry for collapse).
    for (segmentId in order.toList()) {
        if (segmentId in desiredIds) continue
        animatedStates[segmentId]?.let {
            animatedStates[segmentId] = it.copy(targetProgress = 0f)
        }
    }

    // 4. ONE delay for all collapses.
    delay(SEGMENT_COLLAPSE_DELAY_MS.milliseconds)

    // 5. Remove all fully collapsed entries at once.
    for (segmentId in order.toList()) {
        // desiredIds is from before the delay, so a segment that returns during the wait is still
        // removed here.
        val state = animatedStates[segmentId] ?: continue
        if (state.targetProgress <= 0f && segmentId !in desiredIds) {
            animatedStates.remove(segmentId)
            order.remove(segmentId)
            progress.remove(segmentId)
        }
    }

    // 6. Push progress values for rendering.
    for (segmentId in order) {
        animatedStates[segmentId]?.let {
            // Collapsed segments were removed above, so only live targets are pushed.
            progress[segmentId] = it.targetProgress
        }
    }
}
