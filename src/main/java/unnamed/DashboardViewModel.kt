package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.ralvotia.waterminder.common.util.WMApplication
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class DashboardViewModel : BaseViewModel() {
    val appData: WMApplication = WMApplication.getInstatnce()

    var shouldShowScreen by mutableStateOf(false)
    var topBarHeight by mutableIntStateOf(0)

    private val _dashboardDataList = MutableStateFlow(emptyList<SyncStatusRecord>())
    /**
     * Returns the flow's current value. Reading it does not subscribe to later updates.
     */
    val dashboardDataList: List<SyncStatusRecord>
        get() = _dashboardDataList.value

    /** The same rows as a flow, for the screen to follow. */
    val dashboardData: StateFlow<List<SyncStatusRecord>> get() = _dashboardDataList

    init {
        // The sync counts are read once, when the dashboard opens.
        viewModelScope.launch { _dashboardDataList.value = SyncStatusLoader(appData).load() }
    }

}
