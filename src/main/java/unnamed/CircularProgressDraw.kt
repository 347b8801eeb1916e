/*
 * Acts as one function object with two behaviours, chosen by which constructor built it. The first
 * constructor sets kind 0, and invoke then treats its argument as a DrawScope and draws using the
 * colour read from the State at each call. The second constructor sets kind 1, and invoke passes
 * its three fields plus the argument, cast to IntSize, on to DrawerKt.z. All fields are vals set
 * once at construction, so an instance always takes the same branch.
 */
package unnamed

import androidx.compose.material.BottomDrawerState
import androidx.compose.material.DrawerKt
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

/**
 * Kind 0 draws a faint ring with a progress arc on top of it; kind 1 forwards to the bottom drawer helper.
 */
class CircularProgressDraw : (Any?) -> Any? {

    /**
     * Only 0 or 1 is ever assigned, and invoke treats any value other than 0 as the drawer branch.
     */
    private val kind: Int
    /**
     * Holds a State<Color> for kind 0 or a BottomDrawerState for kind 1, and invoke casts it back
     * by kind, so the pairing must stay consistent.
     */
    private val state: Any
    private val progress: Float
    private val indeterminate: Boolean

    constructor(indeterminate: Boolean, progress: Float, state: State<Color>) {
        this.kind = 0
        this.indeterminate = indeterminate
        this.progress = progress
        this.state = state
    }

    constructor(state: BottomDrawerState, progress: Float, indeterminate: Boolean) {
        this.kind = 1
        this.state = state
        this.progress = progress
        this.indeterminate = indeterminate
    }

    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val colorState = state as State<Color>
                // The cast throws if the caller passes anything other than a DrawScope.
                val drawScope = obj as DrawScope
                drawScope.drawCircle(
                    color = colorState.value.copy(alpha = 0.12f),
                    style = Stroke(width = with(drawScope) { 1.5.dp.toPx() })
                )
                // When indeterminate, only the faint ring is drawn.
                if (!indeterminate) {
                    // Progress is used as the start angle in degrees with a fixed 100-degree
                    // sweep, so progress 90 draws from the bottom of the circle to 190 degrees.
                    drawScope.drawArc(
                        color = colorState.value,
                        startAngle = progress,
                        sweepAngle = 100.0f,
                        useCenter = false,
                        style = Stroke(width = with(drawScope) { 1.5.dp.toPx() }, cap = StrokeCap.Round)
                    )
                }
                return Unit
            }
            else -> return DrawerKt.z(state as BottomDrawerState, progress, indeterminate, obj as IntSize)
        }
    }
}
