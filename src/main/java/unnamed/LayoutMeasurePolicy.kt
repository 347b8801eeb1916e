/*
 * Measures and places a Compose layout's children by handing both passes to layoutEngine. The
 * measure pass reads the states and providers, passes them with an empty map to k to get a size,
 * then lays out at that size. Placement gets the same measurables and map through placeAll.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.Constraints
import java.util.LinkedHashMap

class LayoutMeasurePolicy(
    val layoutState: State<*>,
    val layoutEngine: dt6,
    val boundsProvider: () -> y32,
    val sizeProvider: () -> y32,
    val mode: Int,
    val scaleState: State<Float>,
    val resultRef: Ref<vz1>,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // The same map instance goes to both k and placeAll, so placement sees whatever the
        // measure call stored in it.
        val measureMap = LinkedHashMap<Any?, Measurable>()

        // Read so that a change of this state triggers a new measure pass
        layoutState.value
        val direction = layoutDirection
        val optimizations = boundsProvider()
        val flags = sizeProvider()
        val configBuilder = cta.b.`getEMPTY$constraintlayout_compose_release`()
        val scale = scaleState.value

        // A value left in resultRef is used for this pass only. When resultRef is null,
        // vz1.Unknown is passed instead.
        val verticalAnchor = resultRef.value ?: vz1.Unknown
        val size = layoutEngine.k(
            constraints,
            direction,
            optimizations,
            flags,
            configBuilder,
            measurables,
            measureMap,
            mode,
            scale,
            verticalAnchor,
            null,
        )
        // The value is reset after measuring, so the next pass passes Unknown unless resultRef is
        // set again before that pass.
        resultRef.value = vz1.Unknown
        return layout(size.width, size.height) {
            layoutEngine.placeAll(this, measurables, measureMap)
        }
    }
}
