package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.caffeine.models.CaffeineModel

import java.text.DecimalFormat

import kotlinx.coroutines.launch

class CaffeineSearchViewModel :BaseViewModel() {
    val appData : WMApplication
            = WMApplication.getInstatnce()
    var shouldShowScreen by mutableStateOf(false)
    var topBarHeight by mutableIntStateOf(0)
    var searchBarHeight by mutableIntStateOf(0)
    /**
     * These are getters that read searchModel on each access. That is why they work even though
     * searchModel is declared below; a stored initializer here would read it before it is set.
     */
    val caffeineSourceList: SnapshotStateList<CaffeineModel> get() = searchModel.results
    var amountInOz: Double = 0.0
    var decimalValue = false
    val searchText get() = searchModel.query
    var twoDigitDecimalFormat: DecimalFormat = WaterUtils.createDecimalFormat(DecimalFormatType.TWO_DIGIT_AFTER_DECIMAL)
    private val searchModel = CaffeineSearchState()
    internal var pendingAmount : SearchTask? = null
    internal var pendingQuery : SearchTask? = null
    internal var hasPendingAmount = false
    var amount : String = ""
    var category = ""
    val isLoading = mutableStateOf(false)
    var commonSubTitle by mutableStateOf("")
    fun searchCaffeine(query: String, callback: SearchCallback) {
        // Runs in viewModelScope, so the search is cancelled when the view model is cleared. Each
        // call starts its own coroutine and does not cancel an earlier search.
        viewModelScope.launch(block = CaffeineSearchBlock(this, query, callback))
    }


}
