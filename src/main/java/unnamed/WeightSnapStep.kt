/*
 * Each call launches its own coroutine. snapTo jumps the Animatable straight to value with no
 * animation and stops any animation it is running.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One frame of the weight ruler's fling (SnapFlingAnimation): the ruler's value snaps to [value],
 * as a drag moves it (FlingGestureCoroutine).
 */
internal fun onValueChange(scope: CoroutineScope, state: WeightSelectorStateImpl, value: Float) {
    scope.launch { state.animatable.snapTo(value) }
}
