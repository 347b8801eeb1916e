package tileconfig

import androidx.wear.protolayout.DimensionBuilders
import androidx.wear.protolayout.DimensionBuilders.DpProp

/**
 * The watch's character tile: its image size and padding, and the version of its resources (the
 * tile sets a new one on each request so that the character image is read again).
 */
object CharacterTileConfig {
    @JvmStatic
    val imageSize: DpProp = DimensionBuilders.dp(120f)

    @JvmStatic
    val contentPadding: DpProp = DimensionBuilders.dp(16f)

    @JvmStatic
    var resourcesVersion: String = "0"
}
