/*
 * Follows one pointer's horizontal drag, passing each drag change to a HorizontalDragListener
 * built from the press position, size, velocity tracker and scroll state.
 */
package unnamed

import androidx.compose.foundation.gestures.horizontalDrag
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.util.VelocityTracker

public suspend fun AwaitPointerEventScope.awaitHorizontalDrag(
	pointerId: PointerId,
	pressPosition: ParagraphOptions,
	size: Int,
	velocityScope: LaunchScope,
	velocityTracker: VelocityTracker,
	scrollState: WeightSelectorState,
): Boolean {
	val listener = HorizontalDragListener(
		pressPosition,
		this,
		size,
		velocityScope,
		velocityTracker,
		scrollState
	)
	// horizontalDrag returns true when the drag ends with the pointer lifted, and false if another
	// gesture consumed it.
	return horizontalDrag(pointerId, listener)
}
