/*
 * Holds the pieces the data-sync hero is drawn from. Icon descriptions pair a drawable with a
 * motion kind and then gain an offset and size once placed. Two stateless composables draw the
 * droplet and the cloud from values their caller animates.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** How a floating icon of the data-sync hero moves. */
enum class SyncIconType {
    UPLOAD,
    DOWNLOAD,
    ROTATE,
    DATABASE,
    PROTECT,
    HISTORY
}

/** A floating icon of the data-sync hero: its drawable and how it moves. */
data class SyncIconEntry(val resource: Int, val motion: SyncIconType)

/** A floating icon placed in the hero: centre offset from the hero's centre and size. */
data class SatelliteItem(
    val resource: Int,
    val motion: SyncIconType,
    val x: Dp,
    val y: Dp,
    val size: Dp
)

/** The hero's water drop: happy once the data is synced. */
@Composable
fun DataSyncMascot(synced: Boolean, modifier: Modifier = Modifier) {
    /**
     * A null contentDescription marks the image as decorative for accessibility services.
     */
    Image(
        painter = painterResource(if (synced) Drawables.happy_droplet else Drawables.droplet),
        contentDescription = null,
        modifier = modifier
    )
}

/**
 * The cloud in the hero's right-hand satellite, drifting by cloudOffset; it is enlarged while
 * glowing or highlighted and faded when dimmed.
 */
@Composable
fun DataSyncCloudView(
    color: Color,
    cloudOffset: Float,
    glowing: Boolean,
    highlighted: Boolean,
    dimmed: Boolean
) {
    // The modifiers apply in order: a 24 dp size, a vertical shift of cloudOffset dp, a 1.1 scale
    // when glowing or highlighted, then 0.45 alpha when dimmed.
    Icon(
        painter = painterResource(Drawables.ic_data_sync_cloud),
        contentDescription = null,
        tint = color,
        modifier = Modifier
            .size(24.dp)
            .offset(y = cloudOffset.dp)
            .scale(if (glowing || highlighted) 1.1f else 1f)
            .alpha(if (dimmed) 0.45f else 1f)
    )
}
