/*
 * Chooses at launch time between pushing a page on the settings pane and starting an activity for
 * a result. rememberPaneAwareLauncher builds one per composition from the navigator in scope, and
 * both routes end in the same onResult: an activity result through the launcher's callback, a pane
 * result through the lambda handed to content.
 */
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
 * Opens a screen for a result. Inside the settings detail pane the screen is pushed as a pane
 * page drawn by its content; elsewhere its activity is started with the intent. Either way the
 * result reaches onResult, and a page that sends a result is closed.
 */
class PaneLauncher(
    private val navigator: PaneNavigator?,
    private val activityLauncher: ActivityResultLauncher<Intent>,
    private val onResult: (Int, Intent?) -> Unit,
) {
    /**
     * Shows the screen of [intent]; [content] draws it in the pane with the pane's actions, a
     * result callback and a close callback.
     */
    fun launch(
        intent: Intent,
        content: @Composable (actions: PremiumActions, onResult: (Int, Intent?) -> Unit, onClose: () -> Unit) -> Unit
    ) {
        val pane = navigator
        // No navigator means no pane in scope, so the intent starts an activity and content is
        // never drawn.
        if (pane == null) {
            activityLauncher.launch(intent)
            return
        }
        pane.push { actions, onClose ->
            content(actions, { resultCode, data ->
                onResult(resultCode, data)
                // onResult runs before onClose, so the result is delivered while the page is still
                // on the stack.
                onClose()
            }, onClose)
        }
    }

    /** Same as [launch]. */
    fun open(
        intent: Intent,
        content: @Composable (actions: PremiumActions, onResult: (Int, Intent?) -> Unit, onClose: () -> Unit) -> Unit
    ) = launch(intent, content)
}

/** A [PaneLauncher] for this composition: the settings pane's navigator when there is one. */
@Composable
fun rememberPaneAwareLauncher(actions: PremiumActions, onResult: (Int, Intent?) -> Unit): PaneLauncher {
    val navigator = LocalSettingsPaneNavigator.current
    // The activity-result callback and the PaneLauncher both call this holder, so a new onResult
    // from a later recomposition takes effect without rebuilding either.
    val currentOnResult by rememberUpdatedState(onResult)
    val activityLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        currentOnResult(it.resultCode, it.data)
    }
    // Rebuilt when the navigator, launcher or actions change; onResult is not a key because it is
    // read through currentOnResult.
    return remember(navigator, activityLauncher, actions) {
        PaneLauncher(navigator, activityLauncher) { resultCode, data -> currentOnResult(resultCode, data) }
    }
}
