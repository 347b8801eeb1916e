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
