/*
 * Lets ViewModelProvider build a WaterLogsViewModel, which needs the application and both list
 * flags that a no-argument factory cannot supply. A WaterLogsViewModel is returned whatever class
 * is asked for.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvotia.waterminder.common.util.WMApplication

/** Makes the history list's WaterLogsViewModel: all logs or one day's, drinks or caffeine. */
class HistoryViewAllViewModelFactory(
    private val application: WMApplication,
    private val isViewAll: Boolean,
    private val isCaffeine: Boolean
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        WaterLogsViewModel(application, isViewAll, isCaffeine) as T
}
