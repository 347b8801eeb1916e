/*
 * Measure policy that hands all sizing to the ConstraintSetProvider. On each pass it reads the
 * size and progress states, then passes them to computeLayout together with the constraints, the
 * layout direction, the biases, the frame count, the parse state from ref and the invalidation
 * flag. The returned size becomes the layout size. Placement then asks the same provider to place
 * the measurables, using the map that computeLayout filled during this pass.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection

class ConstraintMeasurePolicy(sizeState: MutableState<*>,
                              val constraintSet: ConstraintSetProvider,
                              val horizontalBias: ItemSync,
                              val verticalBias: ItemSync,
                              val layoutDirectionHint: ConstraintReference,
                              val frameCount: Int,
                              val progressState: MutableFloatState,
                              val ref: Ref<ConstraintState>,
                              val invalidationState: ConstraintsHolder) : MeasurePolicy {

    /**
     * Kept as a read-only State, so the policy only observes the size state and never writes it.
     */
    val sizeState: State<*> = sizeState

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val measurables1 = measurables
        // Created fresh for each measure pass. It is passed to computeLayout and later captured by
        // the placement block, so both work on the same entries.
        val map = mutableMapOf<Any, Any>()

        // read so that a change of this state triggers a new measure pass
        sizeState.value

        val layoutDirection: LayoutDirection = this.layoutDirection
        val progress = progressState.floatValue
        // When ref holds no value, the layout is computed with the Unknown state.
        val parseState = ref.value ?: ConstraintState.Unknown

        val layoutSize = constraintSet.computeLayout(
            constraints,
            layoutDirection,
            horizontalBias,
            verticalBias,
            layoutDirectionHint,
            measurables1,
            map,
            frameCount,
            progress,
            parseState,
            invalidationState.shouldInvalidate
        )
        // The stored state is used for one pass only. Later passes see Unknown until something
        // sets ref again.
        ref.value = ConstraintState.Unknown
        val width = layoutSize.width
        val height = layoutSize.height
        return layout(width, height) { placeMeasurables(constraintSet, measurables1, map) }
    }

}
