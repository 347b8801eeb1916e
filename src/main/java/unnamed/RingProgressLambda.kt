/*
 * Exposes one function object whose behaviour depends on `kind`: kind 0 adds items to a lazy list,
 * kind 1 draws ring segments onto a draw scope, and any other kind sets a graphics layer's alpha
 * from scroll state. The three fields `first`, `second` and `third` hold the inputs of whichever
 * branch is used. `invoke` casts both them and its argument to the types that branch expects.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.unit.Dp
import com.ralvotia.waterminder.common.util.WMApplication
import kotlin.math.abs

/**
 * Each instance fixes its branch when it is built, so passing `invoke` an argument of the wrong
 * type for that branch throws a ClassCastException.
 */
class RingProgressLambda : (Any?) -> Unit {
    @JvmField
    val kind: Int

    @JvmField
    val first: Any?

    @JvmField
    val dimension: Float

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(first: Any?, dimension: Float, state: State<*>, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.dimension = dimension
        this.second = state
        this.third = third
    }

    /**
     * This constructor always builds the ring-drawing variant, and the three lists are read at the
     * same index, so `progresses` and `scales` must be at least as long as `segments`.
     */
    constructor(segments: List<*>, progresses: List<*>, scales: List<*>, strokeWidth: Float) {
        this.kind = 1
        this.first = segments
        this.second = progresses
        this.third = scales
        this.dimension = strokeWidth
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val list = first as List<*>
                val state = second as State<*>
                val application = third as WMApplication
                val scope = p1 as LazyListScope
                // Items get a null key, so Compose identifies them by position, and the item
                // content is wrapped as a composable lambda with a fixed group key.
                scope.items(
                    list.size,
                    null,
                    ListContentTypeLambda(list, 0),
                    composableLambdaInstance(
                        2039820996,
                        true,
                        ListItemContentLambda(list, dimension, state, application)
                    ) as @Composable LazyItemScope.(Int) -> Unit
                )
            }
            1 -> {
                val segments = first as List<RingSegment>
                val progresses = second as List<Number>
                val scales = third as List<Animatable<*, *>>
                val drawScope = p1 as DrawScope
                // `sum` is the running start angle, so each segment begins where the previous
                // segment's full progress ended.
                var sum = 0.0f
                segments.forEachIndexed { index, segment ->
                    val progress = progresses[index].toFloat()
                    val scaleValue = (scales[index].value as Number).toFloat()
                    // The sweep is one degree shorter than the progress, which leaves a gap:
                    // progresses 90 and 180 draw 0 to 89 and 90 to 269.
                    val sweepAngle = progress - 1.0f
                    drawScope.drawArc(
                        color = segment.color,
                        startAngle = sum,
                        sweepAngle = sweepAngle,
                        useCenter = false,
                        style = Stroke(width = with(drawScope) { Dp(dimension).toPx() }, cap = StrokeCap.Butt)
                    )
                    // Scaled, translucent copy of the arc around the center
                    drawScope.scale(scaleValue, scaleValue, drawScope.center) {
                        drawArc(
                            color = segment.color.copy(alpha = 0.3f),
                            startAngle = sum,
                            sweepAngle = sweepAngle,
                            useCenter = false,
                            style = Stroke(width = Dp(dimension).toPx(), cap = StrokeCap.Butt)
                        )
                    }
                    sum += progress
                }
            }
            else -> {
                val itemCount = first as MutableIntState
                val offset = second as MutableFloatState
                val revealed = third as MutableState<Boolean>
                val graphicsLayer = p1 as GraphicsLayerScope
                var alpha = 1.0f
                // When the state is not revealed, the layer stays fully opaque.
                if (isRevealed(revealed)) {
                    val range = (itemCount.intValue - dimension).coerceAtLeast(1.0f)
                    // `range` is at least 1, so the division never divides by zero. With 10 items,
                    // a dimension of 2 and an offset of -6, `range` is 8 and alpha is 1 - 4/8 =
                    // 0.5, while offsets no further than 2 from zero clamp to 1.
                    alpha = (1.0f - (abs(offset.floatValue) - dimension) / range).coerceIn(0.0f, 1.0f)
                }
                graphicsLayer.alpha = alpha
            }
        }
    }
}
