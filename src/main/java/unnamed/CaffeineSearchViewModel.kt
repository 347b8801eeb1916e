/*
 * Holds the caffeine source search for its screen. fetchCaffeineSources reads every source on
 * Dispatchers.IO, stores them in searchModel.allItems and filters them. searchCaffeine then
 * changes the query and filters again, and each search cancels the one before it.
 * caffeineSourceList and searchText read through to searchModel, so the UI sees whatever the last
 * filter produced.
 */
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

import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CaffeineSearchViewModel :BaseViewModel() {
    val appData : WMApplication
            = WMApplication.getInstatnce()
    var shouldShowScreen by mutableStateOf(false)
    var topBarHeight by mutableIntStateOf(0)
    var searchBarHeight by mutableIntStateOf(0)
    /**
     * This is a getter with no stored value, so it reads searchModel only when called. It is not
     * affected by searchModel being declared further down.
     */
    val caffeineSourceList: SnapshotStateList<CaffeineModel> get() = searchModel.results
    var amountInOz: Double = 0.0
    var decimalValue = false
    val searchText get() = searchModel.query
    var twoDigitDecimalFormat: DecimalFormat = WaterUtils.getDecimalFormat(DecimalFormatType.TWO_DIGIT_AFTER_DECIMAL)
    private val searchModel = CaffeineSearchState()
    internal var pendingAmount : Job? = null
    internal var pendingQuery : Job? = null
    internal var hasPendingAmount = false
    var amount : String = ""
    var category = ""
    val isLoading = mutableStateOf(false)
    var commonSubTitle by mutableStateOf("")
    fun searchCaffeine(query: String, callback: SearchCallback) {
        // Runs in viewModelScope, so the search is cancelled when the view model is cleared. A
        // new search replaces the one still pending; clearing or cancelling lists every source.
        pendingQuery?.cancel()
        pendingQuery = viewModelScope.launch {
            searchModel.query = if (callback == SearchCallback.CLEAR_TYPE || callback == SearchCallback.CANCEL_TYPE) "" else query
            searchModel.filterResults()
        }
    }

    /**
     * Reads the category's sources from the bundled list (CaffeineSearchLambda) off the main
     * thread and lists those matching the search. Without the bundled list none are listed.
     */
    fun fetchCaffeineSources() {
        viewModelScope.launch {
            isLoading.value = true
            // The lambda object is cast to a receiver-typed suspend block so withContext can run
            // it on the IO dispatcher. Its result is cast to List<*>, and only CaffeineModel
            // entries are kept, so any other elements are dropped.
            @Suppress("UNCHECKED_CAST")
            val read = CaffeineSearchLambda(this@CaffeineSearchViewModel, null, 0) as suspend CoroutineScope.() -> Any?
            val sources = try {
                (withContext(Dispatchers.IO, read) as List<*>).filterIsInstance<CaffeineModel>()
            } catch (e: IOException) {
                emptyList()
            }
            searchModel.allItems = sources
            searchModel.filterResults()
            // Loading ends and the screen is shown only after the filtered results are in place,
            // so the screen first appears with a filled list.
            isLoading.value = false
            shouldShowScreen = true
        }
    }


}
