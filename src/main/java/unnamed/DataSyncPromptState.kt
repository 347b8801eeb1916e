package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue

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
@androidx.compose.runtime.Composable
fun DataSyncPreviewControls(
    promptState: DataSyncPromptState,
    application: com.ralvotia.waterminder.common.util.WMApplication,
    color: androidx.compose.ui.graphics.Color
) {
    androidx.compose.material3.TextButton(onClick = { promptState.advancePreviewStage() }) {
        androidx.compose.material3.Text(text = "Preview stage ${promptState.previewStage}", color = color)
    }
}
