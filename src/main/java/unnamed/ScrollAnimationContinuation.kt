/*
 * Resumes one of four scroll or loading actions, chosen by kind, with owner and context cast to
 * the types that branch expects. Kind 0 runs a callback and resets scrolling, kind 1 hands off to
 * HeightPreviewItem.loadTab, and kind 2 animates a ScrollState back and forth without end. Any
 * other kind starts work on m19's connection manager. Kinds 0 and 2 do nothing when success is
 * false.
 */
package unnamed

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

import kotlinx.coroutines.flow.first

import kotlin.math.abs

internal suspend fun scrollAnimationContinuation(
    kind: Int,
    success: Boolean,
    owner: Any,
    context: Any,
) {
    when (kind) {
        0 -> {
            val onFinished = owner as () -> Any?
            val scrollState = context as ScrollState
            if (success) {
                onFinished()
                // The callback runs before the jump to offset 0, and scrollTo moves there at once
                // with no animation.
                scrollState.scrollTo(0)
            }
        }

        1 -> {
            val result = owner as HeightPreviewItem
            val output = context as HeightPreviewState
            HeightPreviewItem.loadTab(result, output, success)
        }

        2 -> {
            val openState = owner as MutableState<Boolean>
            val scrollState = context as ScrollState
            if (success) {
                // Scrolls back and forth between start and end, toggling the direction each pass
                while (true) {
                    // Each pass suspends until the snapshot flow over the scroll state yields a
                    // value that the predicate accepts, and that value becomes the far end of the
                    // sweep.
                    val maxValue = (
                        snapshotFlow(ScrollStateValueProvider(scrollState, 0))
                            .first(ScrollValuePredicate(2, 3, null) as suspend (Any?) -> Boolean) as Number
                        ).toInt()
                    val targetValue = if (openState.value) {
                        maxValue
                    } else {
                        0
                    }
                    val diffValue = abs(targetValue - scrollState.value)
                    if (diffValue > 0) {
                        // Duration scales linearly with distance, and a full sweep takes 22000 ms.
                        // For example, moving 500 px with maxValue 1000 gives 500 * 22000 / 1000 =
                        // 11000 ms, and the floor of 1 keeps very short moves from getting a zero
                        // duration.
                        val duration = (diffValue * 22000L / maxValue).toInt().coerceAtLeast(1)
                        val animationSpec = tween<Float>(duration, easing = LinearEasing)
                        scrollState.animateScrollTo(targetValue, animationSpec)
                    }
                    // Flipping the flag reverses the next pass. The loop has no exit of its own,
                    // so it ends only when a call inside it throws, such as on cancellation.
                    openState.value = !openState.value
                }
            }
        }

        else -> {
            val db = owner as m19
            db.connectionManager.f.m(false, o31(db, success, context as Array<String>, null))
        }
    }
}
