package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * Each getter reads a Compose state holder, so reading it during composition subscribes to later
 * changes.
 */
class ExportViewModel : BaseViewModel() {
    val appData: WMApplication = WMApplication.instanceHolder.getInstatnce()



    val mutableTopBarHeight: MutableIntState = mutableIntStateOf(0)
    /**
     * Starts idle with zero progress, an empty status, no file name and the sync notice hidden.
     */
    val mutableProcessState: MutableState<TransferState> = mutableStateOf(TransferState.IDLE)
    val mutableStatusText: MutableState<String> = mutableStateOf("")
    val mutableProgress: MutableFloatState = mutableFloatStateOf(0.0f)
    val mutableExportFileName: MutableState<String?> = mutableStateOf(null)
    val mutableShowSyncRunning: MutableState<Boolean> = mutableStateOf(false)
    /**
     * A plain var rather than state, so changing it never triggers recomposition.
     */
    var pendingExportName: String? = null

    val exportFileName: String?
        get() = mutableExportFileName.value

    val processState: TransferState
        get() = mutableProcessState.value

    val progress: Float
        get() = mutableProgress.floatValue

    val showSyncRunning: Boolean
        get() = mutableShowSyncRunning.value

    val statusText: String
        get() = mutableStatusText.value

    val topBarHeight: Int
        get() = mutableTopBarHeight.intValue

    /** Closes the "sync in progress" sheet. */
    fun onSyncDialogDismissed() {
        mutableShowSyncRunning.value = false
    }

    /** Closes the "backup complete" sheet; it shows while an export file name is set. */
    fun onBackupDialogDismissed() {
        mutableExportFileName.value = null
    }
}
