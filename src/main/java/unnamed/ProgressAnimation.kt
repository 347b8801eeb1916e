/*
 * Plays a progress animation to its end, then swaps in the new items and sets the offset and
 * visible values.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

suspend fun <T> runProgressAnimation(
	animatable: Animatable<Float, AnimationVector1D>,
	itemsState: MutableState<List<T>>,
	items: List<T>,
	offsetState: MutableFloatState,
	startOffset: Float,
	visibleState: MutableFloatState,
	endOffset: Float,
) {
	// animateTo suspends for the full 350 ms tween, so the writes below wait for it, and they are
	// skipped if it is cancelled.
	animatable.animateTo(1f, TweenSpec(durationMillis = 350))
	itemsState.value = items
	offsetState.floatValue = startOffset
	visibleState.floatValue = endOffset
}
