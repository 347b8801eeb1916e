/*
 * Adds up the screen height taken around the progress ring: the two bars from the main view model,
 * the status bar inset and two fixed margins.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.ralvotia.waterminder.screen.activity.MainActivity

object RingSizeHelper {

    /**
     * Height of everything but the ring: bottom bar, top bar, status bar, 16dp spacing and a fixed
     * 190dp.
     */
    @Composable
    fun calculateNonRingHeights(activity: MainActivity): Dp {
        val mainViewModel = activity.mainViewModel
        // Without a view model the bars fall back to 65dp and 50dp; e.g. a 24dp status bar gives
        // 65+50+24+16+190 = 345dp.
        val bottomHeight = mainViewModel?.getBottomHeightDpValue() ?: 65.dp
        val barHeights = bottomHeight + (mainViewModel?.getTopHeightDpValue() ?: 50.dp)
        // WindowInsets.statusBars is read in composition, so the total is recomputed when the
        // inset changes.
        val withStatusBar = WindowInsets.statusBars.asPaddingValues().calculateTopPadding() + barHeights
        val withSpacing = 16.dp + withStatusBar
        return 190.dp + withSpacing
    }
}
