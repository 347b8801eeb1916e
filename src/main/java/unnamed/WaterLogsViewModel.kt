/*
 * Holds the paged list of water or caffeine logs behind a logs screen, with Compose state for the
 * logs grouped into days, the days that get an ad slot, and loading and paging flags. The first
 * page is loaded in init, reload drops everything and fetches the first page again, and loadMore
 * fetches the page after the oldest held log. Each result passes through the companion's addLogs,
 * which drops known ids, regroups the whole list into days, may mark one new day for an ad and
 * sets hasMore. All loads are stored in the shared loadJob, which reload cancels before starting.
 */
package unnamed

import com.ralvotia.waterminder.R

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

/**
 * isCaffeine takes precedence over isAllLogs, both in the title and in which loader runs; with
 * isCaffeine no drink id is used.
 */
class WaterLogsViewModel(
    val application: WMApplication,
    val isAllLogs: Boolean,
    val isCaffeine: Boolean
) : BaseViewModel() {

    /**
     * The raw logs in arrival order; this is not Compose state, so the UI reads days, which is
     * rebuilt from this list after every change.
     */
    val waterLogs = ArrayList<Water>()

    private val _days = mutableStateOf<List<LogDay>>(emptyList())
    val days: List<LogDay> get() = _days.value

    /**
     * Emptied at the start of init and reload and then only extended by addLogs, one key per page
     * at most.
     */
    private var _adDayKeys = mutableStateOf(emptySet<String>())
    val adDayKeys: Set<String> get() = _adDayKeys.value

    private fun setDays(value: List<LogDay>) { _days.value = value }
    private fun setAdDayKeys(value: Set<String>) { _adDayKeys.value = value }

    private var _hasMore = mutableStateOf<Boolean>(false)
    val hasMore: Boolean get() = _hasMore.value
    private fun setHasMore(value: Boolean) { _hasMore.value = value }

    private var _loading = mutableStateOf<Boolean>(true)
    val loading: Boolean get() = _loading.value
    private fun setLoading(value: Boolean) { _loading.value = value }

    private var _loadingMore = mutableStateOf<Boolean>(false)
    val loadingMore: Boolean get() = _loadingMore.value
    private fun setLoadingMore(value: Boolean) { _loadingMore.value = value }

    var isRefreshing = false

    var isCleared = false

    /**
     * Computed once at construction, so a later change to drinkTypeId does not retitle the screen,
     * although each load reads the setting again.
     */
    val title: String =
        if (isCaffeine) application.getString(R.string.str_all_caffeine_logs)
        else if (!isAllLogs) {
            val drinkTypeId = Ac4Util.settings.drinkTypeId
            if (drinkTypeId.isNotEmpty()) {
                OtherDrinkModel.CREATOR.getDrinkNameForDisplay(
                    OtherDrinkQueries.getNameByDrinkId(drinkTypeId),
                    application
                )
            } else application.getString(R.string.str_all_logs)
        } else application.getString(R.string.str_all_logs)

    private var loadJob: Job? = null

    init {
        loadJob?.cancel()
        loadJob = CacheUtils.getViewModelScope(this).launch {
            clearAdDayKeys(this@WaterLogsViewModel)
            // The drink filter applies only to a single drink type's list; otherwise drinkId is
            // null. The null cursor asks for the first page.
            val drinkId = Ac4Util.settings.drinkTypeId.takeIf { !isAllLogs && !isCaffeine }
            val page = if (isCaffeine) loadCaffeineLogs(application, null)
            else loadWaterLogs(application, drinkId, null)
            addLogs(this@WaterLogsViewModel, page)
            stopLoading(this@WaterLogsViewModel)
        }
    }

    val nativeAds = mutableStateMapOf<String, NativeAd>()

    /** The native ad loaded for the day with [dayKey], if any. */
    fun adFor(dayKey: String): NativeAd? = nativeAds[dayKey]
    val seenIds = HashSet<String>()

    companion object {
        // Appends the not yet loaded logs of a page and marks the first new day for an ad.
        fun addLogs(viewModel: WaterLogsViewModel, page: WaterLogsPage) {
            val waterLogs = viewModel.waterLogs
            // HashSet.add returns false for an id already present, so the filter drops logs
            // already held and repeats within the page: held {5, 4} and page [4, 3, 3] give
            // newItems [3].
            val knownIds = HashSet<Int>().apply { waterLogs.forEach { w -> add(w.id) } }
            val newItems = page.waterList.filter { knownIds.add(it.id) }
            // The day keys are captured before regrouping so that a day which first appears with
            // this page can be found afterwards.
            val oldDayKeys = viewModel.days.map { it.key }.toSet()
            waterLogs.addAll(newItems)
            val sorted = DayGrouper.group(waterLogs)
            viewModel.setDays(sorted)
            val adVariant = AppPreferences.instance.adsVariant
            val paywallActive = AppPreferences.isFeatureLocked(ProductId.REMOVE_ADS)
            // An ad slot is added only when adsVariant is 1, isFeatureLocked(REMOVE_ADS) is false
            // and the page brought at least one new log; the slot goes to the first day, in days
            // order, that was not present before.
            if (adVariant == 1L && !paywallActive && newItems.isNotEmpty()) {
                val newDay = viewModel.days.firstOrNull { it.key !in oldDayKeys }
                if (newDay != null) viewModel.setAdDayKeys(viewModel.adDayKeys + newDay.key)
            }
            // A page with remaining 0 sets hasMore false, which makes loadMore return at once.
            viewModel.setHasMore(page.remaining > 0)
        }

        fun stopLoading(viewModel: WaterLogsViewModel) { viewModel.setLoading(false) }
        fun stopLoadingMore(viewModel: WaterLogsViewModel) { viewModel.setLoadingMore(false) }
        fun clearAdDayKeys(viewModel: WaterLogsViewModel) { viewModel.setAdDayKeys(emptySet()) }
    }

    /** Whether a log was added, edited or deleted while the list was open. */
    var dataChanged = false

    /** A log was saved from the list: remember it for when the list closes, and load again. */
    fun onLogsChanged() {
        dataChanged = true
        reload()
    }

    /**
     * Loads again from the first page, after logs were changed elsewhere; a load still running is
     * cancelled first, and the logs held so far are dropped.
     */
    fun reload() {
        // Cleared only when the launched job finishes, so a reload cancelled by another reload
        // leaves this true until the later one completes.
        isRefreshing = true
        loadJob?.cancel()
        // A cancelled loadMore job never reaches its own stopLoadingMore, so the flag is cleared
        // here or loadMore would stay blocked.
        stopLoadingMore(this)
        loadJob = CacheUtils.getViewModelScope(this).launch {
            clearAdDayKeys(this@WaterLogsViewModel)
            val drinkId = Ac4Util.settings.drinkTypeId.takeIf { !isAllLogs && !isCaffeine }
            val page = if (isCaffeine) loadCaffeineLogs(application, null)
            else loadWaterLogs(application, drinkId, null)
            // The old list is cleared only after the fetch, so it stays on screen while the first
            // page loads; with no ids held, every log of the page counts as new.
            waterLogs.clear()
            setDays(emptyList())
            addLogs(this@WaterLogsViewModel, page)
            stopLoading(this@WaterLogsViewModel)
            isRefreshing = false
        }
    }

    fun loadMore() {
        // Prevents overlapping page requests while one is running or when nothing remains.
        if (!hasMore || _loadingMore.value) return
        // The oldest held log's ID (pages come newest first) is the cursor for the next page. With
        // no logs there is nothing to page from.
        val oldest = waterLogs.lastOrNull() ?: return

        setLoadingMore(true)
        // This replaces loadJob without cancelling anything, so a later reload can cancel the page
        // request.
        loadJob = CacheUtils.getViewModelScope(this).launch {
            val drinkId = Ac4Util.settings.drinkTypeId.takeIf { !isAllLogs && !isCaffeine }
            val page = if (isCaffeine) loadCaffeineLogs(application, oldest.id)
            else loadWaterLogs(application, drinkId, oldest.id)
            addLogs(this@WaterLogsViewModel, page)
            stopLoadingMore(this@WaterLogsViewModel)
        }
    }

    /**
     * Removes the log only locally and regroups; hasMore and the ad day keys are left as they
     * were.
     */
    fun removeWater(water: Water) {
        waterLogs.removeAll { it.id == water.id }
        setDays(DayGrouper.group(waterLogs))
    }

    override fun onCleared() {
        isCleared = true
        // The map only holds references, so each ad is destroyed before the entries are dropped.
        nativeAds.values.forEach { it.destroy() }
        nativeAds.clear()
        super.onCleared()
    }
}
