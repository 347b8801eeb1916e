/*
 * Packs four one-argument lambdas into one class implementing (Any?) -> Any?, where the integer
 * kind chooses which body runs. The companion keeps one shared instance per body. Each body casts
 * its argument to the receiver scope it expects, so passing a different scope throws
 * ClassCastException. Kinds 0, 2 and 3 change the given scope and return Unit, while kind 1
 * returns a fade ContentTransform.
 */
package unnamed

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/** One-argument lambdas sharing a single class; [kind] selects the body. */
class SheetTransitionLambda(@JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        // Any kind other than 0, 1 or 2, negatives included, falls to the else branch.
        when (kind) {
            0 -> {
                val scope = o as GraphicsLayerScope
                // Converts 20dp with the scope's own density, so the layer moves down 60 px at
                // density 3.
                with(scope) { translationY = 20.dp.toPx() }
                return Unit
            }
            1 -> {
                // The cast only checks the argument's type. The returned transform ignores it and
                // pairs a 200 ms fade-in with a 200 ms fade-out.
                o as AnimatedContentTransitionScope<*>
                return fadeIn(animationSpec = tween(200)) togetherWith fadeOut(animationSpec = tween(200))
            }
            2 -> {
                // Center in the parent on both axes
                val scope = o as ConstrainScope
                val parent = scope.parent
                // Linking all four edges to the parent at once leaves the default bias of 0.5 on
                // each axis.
                scope.linkTo(
                    start = parent.start,
                    top = parent.top,
                    end = parent.end,
                    bottom = parent.bottom
                )
                return Unit
            }
            else -> {
                // Pin to the parent's top-start corner
                val scope = o as ConstrainScope
                scope.start.linkTo(scope.parent.start)
                scope.top.linkTo(scope.parent.top)
                return Unit
            }
        }
    }

    /**
     * Each instance has a fixed kind, so callers can share these objects instead of allocating new
     * ones.
     */
    companion object {
        @JvmField
        val translateDown = SheetTransitionLambda(0)

        @JvmField
        val fadeTransition = SheetTransitionLambda(1)

        @JvmField
        val centerInParent = SheetTransitionLambda(2)

        @JvmField
        val linkToParentTopStart = SheetTransitionLambda(3)
    }
}
