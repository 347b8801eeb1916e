/*
 * Compose measure policy that hands its work to a DensityHolder. measureItems measures the
 * children into a shared map of Placeables and returns the layout size, then placeItems positions
 * them from that same map. Reading the visible-count state ties the measure pass to that state.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class WaterMeasurePolicy(
    private val visibleState: MutableState<Int>,
    private val layoutHelper: DensityHolder,
    private val measureConfig: SyncItem,
    private val columns: Int,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Fresh map for each measure pass; measureItems fills it and placeItems reads it, so both
        // must receive this same instance.
        val positioned = mutableMapOf<Any, Placeable>()
        // Must read `visible` here so this measure block re-runs when visible changes.
        // Without this read, measure is skipped and new items are never composed.
        @Suppress("UNUSED_VARIABLE")
        val currentVisible = visibleState.value

        val size = layoutHelper.measureItems(
            constraints = constraints,
            layoutDirection = this.layoutDirection,
            config = measureConfig,
            measurables = measurables,
            positioned = positioned,
            columns = columns
        )

        // The layout takes exactly the size measureItems returned, and placement runs later in the
        // layout's placement block.
        return layout(size.width, size.height) {
            layoutHelper.placeItems(this, measurables, positioned)
        }
    }
}
