/*
 * Checks the device once per smallest screen width. It then either wraps the content in a
 * composition-local override or calls the content directly.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

/**
 * On a foldable (see isFoldableDevice in WindowLayoutInfoKt.kt) the content keeps phone-sized text: the
 * responsive font scale is capped at 1. Elsewhere the content is shown as it is.
 */
@Composable
fun FoldablePhoneTextScale(content: @Composable () -> Unit) {
    val context = LocalContext.current
    val smallestWidth = LocalConfiguration.current.smallestScreenWidthDp
    // Remembered by smallestScreenWidthDp, so the device check runs again only when that width
    // changes.
    val isFoldable = remember(smallestWidth) { isFoldableDevice(context) }
    if (isFoldable) {
        CompositionLocalProvider(LocalMaxResponsiveFontScale provides 1f, content = content)
    } else {
        content()
    }
}
