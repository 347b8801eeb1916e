package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Screen size classes the log-other-drink screen lays itself out by (sizes in dp). */
object ScreenSizeUtil {
    /** Free content height up to which the screen takes its compact layout. */
    val smallBreakpoint: Dp = 200.dp

    /** Free content height up to which the screen takes its medium layout. */
    val mediumBreakpoint: Dp = 320.dp

    /** A screen at least 600 dp wide: a tablet, or a wide phone in landscape. */
    @JvmStatic
    fun isTablet(screenWidthDp: Int): Boolean = screenWidthDp >= 600

    /** A screen whose shorter side is at least 600 dp: a tablet in either orientation. */
    @JvmStatic
    fun isLargeLayout(screenWidthDp: Int, screenHeightDp: Int): Boolean =
        minOf(screenWidthDp, screenHeightDp) >= 600
}
