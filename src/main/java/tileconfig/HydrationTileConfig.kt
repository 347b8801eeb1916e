package tileconfig

import androidx.wear.protolayout.DimensionBuilders
import androidx.wear.protolayout.DimensionBuilders.DpProp

/** Sizes of the watch's hydration tile: the drop, the space above the texts and the rings. */
object HydrationTileConfig {
    @JvmStatic
    val imageSize: DpProp = DimensionBuilders.dp(24f)

    @JvmStatic
    val contentPadding: DpProp = DimensionBuilders.dp(4f)

    @JvmStatic
    val arcThickness: DpProp = DimensionBuilders.dp(8f)

    @JvmStatic
    val arcPadding: DpProp = DimensionBuilders.dp(4f)
}
