/*
 * Composable readers of the screen size in dp and the layout direction, taken from composition
 * locals so callers recompose when they change.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Screen size and layout direction as seen by the current composition (they follow rotation and
 * window resizing).
 */
object ScreenMetrics {
    /**
     * The configuration gives an Int count of dp, wrapped here as Dp.
     */
    @Composable
    fun screenWidthDp(): Dp = LocalConfiguration.current.screenWidthDp.dp

    @Composable
    fun screenHeightDp(): Dp = LocalConfiguration.current.screenHeightDp.dp

    /** True when the layout runs right to left, as for Arabic or Hebrew. */
    @Composable
    fun isRTLView(): Boolean = LocalLayoutDirection.current == LayoutDirection.Rtl
}
