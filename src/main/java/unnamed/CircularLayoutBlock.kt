/*
 * Places child placeables around a circle inside a square of the given size. Each item's centre
 * sits at a radius of bottomPadding plus its own extra radius, at an angle measured clockwise from
 * the top. The childForOffset placeable is then centred in the square.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope
import kotlin.math.cos
import kotlin.math.sin

class CircularLayoutBlock(
    private val size: Int,
    private val avgAngleProvider: () -> Float,
    private val parentDataContents: ArrayList<Placeable>,
    private val childForOffset: Placeable,
    private val bottomPadding: Int
) : Function1<PlacementScope, Unit> {
    override fun invoke(scope: PlacementScope) {
        val min = size / 2
        var currentAngle = avgAngleProvider()
        val angleStep = 1.0F * (360.0F / parentDataContents.size)

        parentDataContents.forEachIndexed { index, item ->
            val phValue = (item.parentData as? ParentDataHolder)?.exactAngle ?: currentAngle
            val angle = phValue * Math.PI / 180.0
            // Radius: center of circle → center of each circle item
            val center = min.toDouble()
            val extraRadiusPx = (item.parentData as? ParentDataHolder)?.extraRadius
                ?.let { with(scope) { it.roundToPx() } } ?: 0
            val radius = (bottomPadding + extraRadiusPx).toDouble()
            // sin gives x and cos is subtracted from y, so 0° is straight up and 90° is to the
            // right. With size 200, radius 80 and a 20px-wide item at 90°, x = 100 + 80 − 10 =
            // 170, and for a 20px-high item y = 100 − 0 − 10 = 90.
            val itemX = (center + radius * sin(angle) - (item.width / 2)).toInt()
            val itemY = (center - radius * cos(angle) - (item.height / 2)).toInt()
            with(scope) { item.place(itemX, itemY) }
            if (index < (parentDataContents.size - 1)) {
                currentAngle += angleStep
            }
        }
        // Childview(center item) placement
        with(scope) {
            childForOffset.place(
                min - (childForOffset.width / 2),
                min - (childForOffset.height / 2)
            )
        }
    }
}
