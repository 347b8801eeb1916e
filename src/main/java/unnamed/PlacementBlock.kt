/*
 * A one-argument function object that places a measured Placeable at a fixed x and y offset inside
 * a placement scope. Its kind picks whether it places the item itself or passes the offsets,
 * placeable and scope to one of five helper functions.
 */
package unnamed

import androidx.compose.foundation.ScrollNode
import androidx.compose.foundation.layout.InsetsPaddingModifierNode
import androidx.compose.material.NavigationRailKt
import androidx.compose.material3.MinimumInteractiveModifierNode
import androidx.compose.ui.layout.Placeable

class PlacementBlock(
        val placeable: Placeable,
        val offsetX: Int,
        val offsetY: Int,
        val kind: Int
) : ObjectFunction {

    /**
     * Takes the x offset first and forwards all values to the primary constructor in its order.
     */
    constructor(offsetX: Int, placeable: Placeable, offsetY: Int, kind: Int) : this(placeable, offsetX, offsetY, kind)

    override fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> {
                // The argument must be a PlacementScope, or the cast throws.
                val scope = value as Placeable.PlacementScope
                with(scope) { placeable.placeRelative(offsetX, offsetY) }
                Unit
            }
            1 -> InsetsPaddingModifierNode.c(offsetX, placeable, offsetY, value as Placeable.PlacementScope)
            2 -> MinimumInteractiveModifierNode.a(offsetX, placeable, offsetY, value as Placeable.PlacementScope)
            3 -> androidx.compose.material.MinimumInteractiveModifierNode.a(
                offsetX, placeable, offsetY, value as Placeable.PlacementScope
            )
            4 -> NavigationRailKt.e(offsetX, placeable, offsetY, value as Placeable.PlacementScope)
            else -> ScrollNode.c(offsetX, placeable, offsetY, value as Placeable.PlacementScope)
        }
    }
}
