/*
 * Keeps Compose-observable ints for the data-sync prompt, so composables that read them recompose
 * when they change. The heights stay at 0 until measured. Only advancePreviewStage changes the
 * preview stage, and DataSyncPreviewControls calls it on each tap.
 */
package unnamed

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * Layout state of the data-sync prompt: the measured heights of its top bar and bottom bar (the
 * content's padding), and the stage shown while previewing the prompt's states.
 */
class DataSyncPromptState : BaseViewModel() {
    var topBarHeight by mutableIntStateOf(0)
    var bottomViewHeight by mutableIntStateOf(0)

    /** The previewed stage: 0 off, 1 syncing, 2 synced, 3 error; it wraps back to 0. */
    var previewStage by mutableIntStateOf(0)
        private set

    fun advancePreviewStage() {
        // The modulo wraps the stage: from 3 the next step gives (3 + 1) % 4 = 0.
        previewStage = (previewStage + 1) % PREVIEW_STAGES
    }

    companion object {
        const val PREVIEW_STAGES = 4
    }
}

/**
 * Preview-only control of the data-sync prompt: shows the previewed stage and steps to the next
 * one. The prompt shows it only while previewing its states.
 */
@Composable
fun DataSyncPreviewControls(
    promptState: DataSyncPromptState,
    application: WMApplication,
    color: Color
) {
    // The label reads previewStage, so it updates after each tap.
    TextButton(onClick = { promptState.advancePreviewStage() }) {
        Text(text = "Preview stage ${promptState.previewStage}", color = color)
    }
}
