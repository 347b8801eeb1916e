package unnamed

import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

/**
 * Opens a screen as a page of the settings detail pane when the caller runs inside that pane and
 * gives the page's content, else as its own activity (the intent). Either way the screen's result
 * reaches onResult as (requestCode, resultCode, data); a page that reports a result is closed
 * first.
 */
class PaneAwareLauncher(
    private val paneNavigator: PaneNavigator?,
    private val launcher: ActivityResultLauncher<Intent>,
    private val requestCode: Int,
    private val onResult: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit,
) {
    fun launch(
        intent: Intent,
        paneContent: (@Composable (actions: PremiumActions, onResult: (Int, Intent?) -> Unit, onClose: () -> Unit) -> Unit)? = null,
    ) {
        val navigator = paneNavigator
        if (navigator != null && paneContent != null) {
            navigator.push { actions, onClose ->
                paneContent(
                    actions,
                    { resultCode, data ->
                        onClose()
                        onResult(requestCode, resultCode, data)
                    },
                    onClose,
                )
            }
        } else {
            launcher.launch(intent)
        }
    }
}

/**
 * A [PaneAwareLauncher] for a screen hosted by [activity]; [requestCode] is handed back with each
 * result so one callback can tell several launchers apart.
 */
@Composable
fun rememberPaneAwareLauncher(
    activity: PremiumActions,
    requestCode: Int = 0,
    onResult: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit,
): PaneAwareLauncher {
    // Inside the settings pane the navigator is set; in a screen of its own it is null.
    val navigator = LocalSettingsPaneNavigator.current
    val currentOnResult by rememberUpdatedState(onResult)
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        currentOnResult(requestCode, result.resultCode, result.data)
    }
    return remember(activity, navigator, launcher, requestCode) {
        PaneAwareLauncher(navigator, launcher, requestCode) { code, resultCode, data ->
            currentOnResult(code, resultCode, data)
        }
    }
}
