package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** The system bars' insets as the edge-to-edge screens use them. */
object WindowInsetsUtils {
    /** Takes the height of the navigation bar: for a spacer at the bottom of a screen. */
    @Composable
    @JvmStatic
    fun windowInsetsBottomHeightModifier(modifier: Modifier): Modifier =
        modifier.windowInsetsBottomHeight(WindowInsets.navigationBars)

    /** Pads the content clear of the navigation bar. */
    @JvmStatic
    fun windowInsetsNavigationModifier(modifier: Modifier): Modifier =
        modifier.navigationBarsPadding()

    /** The insets of the system bars at the top of the screen. */
    @Composable
    @JvmStatic
    fun getTopSystemInsets(): WindowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Top)

    /** The height of the status bar. */
    @Composable
    @JvmStatic
    fun statusBarHeight(): Dp = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()
}
