/*
 * Acts as one three-argument function whose kind picks the behaviour. Kinds 0 and 1 compose labels
 * in a BoxScope, and kind 2 delegates to ProgressIndicatorKt.a. Any other kind is a measure block
 * that shifts content down by offset dp. Arguments arrive untyped and are cast per kind, so
 * callers must pass matching types.
 */
package unnamed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.ProgressIndicatorKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

class SwitchingLambda(private val offset: Float, private val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when(kind) {
            0 -> {
                manageSubscriptionLabel(offset,p1 as BoxScope,p2 as Composer,p3 as Int)
            }
            1 -> {
                loadMoreButtonLabel(offset,p1 as BoxScope,p2 as Composer,p3 as Int)
            }
            2 -> {
                ProgressIndicatorKt.a(offset,p1 as MeasureScope,p2 as Measurable,p3 as Constraints)
            }
            else -> {
            (p1 as MeasureScope).run {
                // Height grows by the offset in pixels, clamped at 0. For example, a 40 px child
                // with a -60 px offset gives -20, so it is laid out as 0. The child sits offsetPx
                // down, or up when negative.
                val placeable = (p2 as Measurable).measure(p3 as Constraints)
                val offsetPx = Dp(offset).roundToPx()
                val nextHeight = placeable.height + offsetPx
                val finalHeight = if (nextHeight < 0) 0 else nextHeight
                layout(placeable.width, finalHeight) {
                    placeable.placeRelative(0, offsetPx)
                }
            }
            }
        }

    }
}
