/*
 * A placement callback for a layout: called with a placement scope, it passes the placeable,
 * offset and scope to one of four functions picked by kind.
 */
package unnamed

import androidx.compose.material.g
import androidx.compose.material.q
import androidx.compose.material3.internal.b
import androidx.compose.material3.internal.e
import androidx.compose.ui.layout.Placeable

class PlacementLambda2(
    @JvmField val offset: Int,
    @JvmField val kind: Int,
    @JvmField val placeable: Placeable,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        // Any kind outside 0 to 3 places the placeable directly, at x 0 with offset as y.
        when (kind) {
            0 -> e(placeable, offset, scope)
            1 -> b(placeable, offset, scope)
            2 -> g(placeable, offset, scope)
            3 -> q(placeable, offset, scope)
            else -> with(scope) { placeable.place(0, offset) }
        }
    }
}
