package tileconfig

import androidx.wear.protolayout.DimensionBuilders
import androidx.wear.protolayout.DimensionBuilders.DpProp

/**
 * Sizes of the watch's cup tile: a cup item (its box, icon, corners and paddings, the space above
 * its size label) and the rings around the tile.
 */
object CupTileConfig {
    @JvmStatic
    val itemSize: DpProp = DimensionBuilders.dp(32f)

    @JvmStatic
    val imageSize: DpProp = DimensionBuilders.dp(16f)

    @JvmStatic
    val cornerRadius: DpProp = DimensionBuilders.dp(8f)

    @JvmStatic
    val itemSidePadding: DpProp = DimensionBuilders.dp(2f)

    @JvmStatic
    val itemVerticalPadding: DpProp = DimensionBuilders.dp(3f)

    @JvmStatic
    val labelPadding: DpProp = DimensionBuilders.dp(1f)

    @JvmStatic
    val arcThickness: DpProp = DimensionBuilders.dp(6f)

    @JvmStatic
    val arcPadding: DpProp = DimensionBuilders.dp(4f)
}
