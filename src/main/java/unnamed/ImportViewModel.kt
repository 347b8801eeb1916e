package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.ralvotia.waterminder.common.util.WMApplication

class ImportViewModel: BaseViewModel() {
    val appData = WMApplication.getInstatnce()
    var importer: BackupContent? = null

    var topBarHeight by mutableIntStateOf(0)
    var selectedFileName by mutableStateOf<String?>(null)
    var selectedMode by mutableStateOf(ImportMode.MERGE)
    var processState by mutableStateOf(TransferState.IDLE)
    var statusText by mutableStateOf("")

    /**
     * Import is allowed only when a file and an importer are set. Any state other than IDLE also
     * blocks it, including a finished one.
     */
    val canImport: Boolean get() = selectedFileName != null && importer != null && processState == TransferState.IDLE
    var progress by mutableFloatStateOf(0f)

    var restoreSummary by mutableStateOf<HistoryTables?>(null)

    var showSyncRunning by mutableStateOf(false)
}
