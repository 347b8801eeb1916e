/*
 * Holds Compose state for the backup export screen and runs the export in viewModelScope. The
 * click handler sets the state to EXPORTING and updates the status text and progress in steps. It
 * then writes JSON to the cache folder. The read-only getters expose each MutableState's value to
 * the UI. Sharing reads the name kept in pendingExportName, so it does nothing until an export has
 * succeeded.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ExportViewModel : BaseViewModel() {
    val appData: WMApplication = WMApplication.instanceHolder.getInstatnce()



    val mutableTopBarHeight: MutableIntState = mutableIntStateOf(0)
    val mutableProcessState: MutableState<TransferState> = mutableStateOf(TransferState.IDLE)
    val mutableStatusText: MutableState<String> = mutableStateOf("")
    val mutableProgress: MutableFloatState = mutableFloatStateOf(0.0f)
    val mutableExportFileName: MutableState<String?> = mutableStateOf(null)
    val mutableShowSyncRunning: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Kept apart from mutableExportFileName: dismissing the completion sheet clears only that
     * state, so this name still lets the file be shared afterward.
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

    /**
     * Exports a backup: the tables as backup JSON (built on the IO dispatcher), written to a file
     * in the cache folder. The progress overlay shows while it runs; on success the completion
     * sheet opens with the file name, on failure a toast tells so. A second tap while exporting
     * does nothing.
     */
    fun onExportToFileClicked() {
        // The state returns to IDLE only in the finally block, so this guard holds until the
        // launched coroutine ends, whether it succeeded or threw.
        if (processState == TransferState.EXPORTING) return
        mutableProcessState.value = TransferState.EXPORTING
        mutableProgress.floatValue = 0.0f
        mutableStatusText.value = appData.getString(StringResourceIds.str_backup_reading_data)
        viewModelScope.launch {
            try {
                // The result is cast to String; a non-String result throws ClassCastException,
                // which the catch below turns into the failure toast.
                @Suppress("UNCHECKED_CAST")
                val json = withContext(Dispatchers.IO) {
                    (WaterDataSuspendLambda(2, 28, null) as suspend CoroutineScope.() -> Any?).invoke(this) as String
                }
                mutableProgress.floatValue = 0.5f
                mutableStatusText.value = appData.getString(StringResourceIds.str_backup_creating_file)
                // The year-first pattern makes names sort by time. Locale.US keeps the digits
                // Latin whatever the device locale.
                val fileName = "backup_" + SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).format(Date()) + ".json"
                withContext(Dispatchers.IO) { File(appData.cacheDir, fileName).writeText(json) }
                mutableProgress.floatValue = 1.0f
                // Both names are set only after the write returns, so a failed write opens no
                // sheet and leaves the previous pendingExportName in place.
                pendingExportName = fileName
                mutableExportFileName.value = fileName
            } catch (e: Exception) {
                // Any Exception from reading or writing ends up here. Progress stays where it
                // stopped and no file name is published.
                WaterUtils.showToast(appData.getString(StringResourceIds.str_backup_export_failed_message))
            } finally {
                mutableProcessState.value = TransferState.IDLE
            }
        }
    }

    /** Shares the last exported backup file through the app's file provider. */
    fun onShareBackupClicked(activity: Activity) {
        val fileName = pendingExportName ?: return
        val file = File(appData.cacheDir, fileName)
        // The cache folder can be cleared after the export, so a missing file is skipped silently.
        if (!file.exists()) return
        // The authority is the package name plus .provider. getUriForFile throws
        // IllegalArgumentException if no matching provider is configured.
        val uri = FileProvider.getUriForFile(appData, appData.packageName + ".provider", file)
        val intent = Intent(Intent.ACTION_SEND)
            .setType("application/json")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, appData.getString(StringResourceIds.str_backup_share)))
    }
}
