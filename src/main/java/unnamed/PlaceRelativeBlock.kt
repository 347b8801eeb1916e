/*
 * A placement lambda that puts the wrapped Placeable at offset (0, 0) with placeRelative, which
 * mirrors the position in right-to-left layouts.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceRelativeBlock(
    private val placeable: Placeable
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            placeable.placeRelative(0, 0)
        }
    }
}
