package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Edge-to-edge helpers for screens drawn behind the system bars. */
object WindowInsetsModifiers {
    /** Height of the status bar. */
    @Composable
    fun statusBarHeight(): Dp = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

    /** Keeps content clear of the navigation bar. */
    fun Modifier.windowInsetsNavigationModifier(): Modifier = this.navigationBarsPadding()
}
