/*
 * Keeps the home screen's state: today's drink segments for the water fill, the progress texts,
 * layout heights, sheet states and newly unlocked achievements. On creation, loadTodayLogs reads
 * the goal and today's logs and builds one segment per drink type or per log. It then calls
 * updateWaterProgress, which reads the logs again to fill waterWaveModelObj with intake, remaining
 * amount and a percentage. Database and achievement work runs on Dispatchers.IO inside
 * viewModelScope, and results are written to state back on the scope's dispatcher. Layout heights
 * arrive in pixels and are read back in dp.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.achivements.models.Achievements

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.ArrayList
import java.util.HashMap
import kotlin.math.roundToInt

class WaterHomeViewModel(private val application: WMApplication) : ViewModel() {

    private val isRefreshing = mutableStateOf(false)
    var isLoading = false
    /**
     * Replaced as a whole by loadTodayLogs. Each segment's progress is a fraction of the daily
     * goal, not a percentage.
     */
    val todayLogList = MutableStateFlow<List<RingSegmentData>>(emptyList())
    /** The water fill's segment animation state per character view (see animateColorListData). */
    val segmentRenderStates = HashMap<String, SegmentRenderState>()
    private var pendingLogs = ArrayList<Any>()
    val waterWaveModelObj = mutableStateOf(ProgressInfo())
    private val bottomViewHeight = mutableIntStateOf(0) // Height in pixels
    private val topViewHeight = mutableIntStateOf(0)    // Height in pixels
    private val adsBannerHeight = mutableIntStateOf(0)  // Height in pixels
    /**
     * Read from the profile only once, when the view model is built.
     */
    val selectedCharacter = mutableStateOf<String?>(ProfileSettingsRepository.instance.getCharacterName())
    private val imageCache = HashMap<Any, Any>()
    val refreshIndicator: MutableState<Boolean> = mutableStateOf(false)
    /** Whether the home screen is shown at full activity (false pauses its animations). */
    val activeState: MutableState<Boolean> = mutableStateOf(true)
    val animateWave: MutableState<Boolean> = mutableStateOf(false)

    /** Set by MainActivity while the home tab is the selected one. */
    @JvmField
    val homeSelectedState: MutableState<Boolean> = mutableStateOf(true)
    /**
     * Returns the same state object as homeSelectedState, so a write through either is seen by
     * both.
     */
    val isHydrateSelected: MutableState<Boolean> get() = homeSelectedState

    /** MainActivity runs its one-time home setup and its rating check once per view model. */
    @JvmField
    var homeInitialized = false
    @JvmField
    var ratingCheckDone = false

    // Every achiever adds the ids it newly unlocks; see checkAchievements.
    private val achievementsManager = AchievementsHolder(
        achievementStore = AchievementRepository(),
        checkers = listOf(
            AchievementUpdater(1),
            AchievementUpdater(0),
            AchievementChecker(),
            AchievementProgressUpdater(),
            AchievementUpdater(2),
            BarrelWaterAchiever(),
            YearAnniversaryAchiever(),
        )
    )
    /**
     * Starts as an empty list and is replaced only by checkAchievements; achievementState exposes
     * it read-only.
     */
    private val _achievementState = MutableLiveData<List<Achievements>>(emptyList())
    val achievementState: LiveData<List<Achievements>> = _achievementState

    var showSmartReminderShare = false
    /** The history "view all" sheet and the log-drink sheet shown on tablets (null: closed). */
    @JvmField
    val historyViewAllSheetState: MutableState<HistoryViewAllArgs?> = mutableStateOf(null)
    /**
     * Delegates to historyViewAllSheetState, so reads and writes of this property go through the
     * Compose state and trigger recomposition.
     */
    var historyViewAllSheet by historyViewAllSheetState
    @JvmField
    val logOtherDrinkSheetState: MutableState<LogOtherDrinkSheetState?> = mutableStateOf(null)
    var logOtherDrinkSheet by logOtherDrinkSheetState

    private val _purchaseRestore = MutableLiveData<Any?>(null)
    val purchaseRestore: LiveData<Any?> = _purchaseRestore

    fun getUserCharacter(): String? {
        return selectedCharacter.value
    }

    /**
     * Rounds to whole dp, unlike the bottom and top getters: 150 px at density 2.625 is about
     * 57.14 and gives 57 dp.
     */
    @JvmName("getAdsBannerHeightDpValue")
    fun getAdsBannerHeightDpValue(): Dp {
        return pixelsToDp(adsBannerHeight.intValue).roundToInt().dp
    }

    @JvmName("getAdBannerHeightDp")
    fun getAdBannerHeightDp(): Dp = getAdsBannerHeightDpValue()

    @JvmName("getBottomHeightDpValue")
    fun getBottomHeightDpValue(): Dp {
        return pixelsToDp(bottomViewHeight.intValue).dp
    }

    @JvmName("getTopHeightDpValue")
    fun getTopHeightDpValue(): Dp {
        return pixelsToDp(topViewHeight.intValue).dp
    }

    /**
     * Divides by the current display density, so at density 2 a height of 300 px is 150 dp, and a
     * zero height stays zero.
     */
    private fun pixelsToDp(pixels: Int): Float = pixels / application.resources.displayMetrics.density

    /**
     * Clears the view model store of each open sheet before the base class is cleared. A closed
     * sheet, or one without a store, is skipped.
     */
    public override fun onCleared() {
        historyViewAllSheet?.viewModelStore?.clear()
        logOtherDrinkSheet?.viewModelStore?.clear()
        super.onCleared()
    }

    fun setRefreshing(value: Boolean) {
        // The value is set on the scope's dispatcher, not necessarily before this method returns.
        viewModelScope.launch {
            refreshIndicator.value = value
        }
    }

    fun setAdBannerHeight(value: Int) {
        // An unchanged height neither updates state nor saves it under AD_BANNER_HEIGHT_KEY, so
        // repeated layout callbacks with the same value do no work.
        if (adsBannerHeight.intValue != value) {
            adsBannerHeight.intValue = value
            viewModelScope.launch {
                AppPreferences.getEditor().putInt(AD_BANNER_HEIGHT_KEY, value).apply()
            }
        }
    }

    fun setBottomViewHeight(value: Int) {
        bottomViewHeight.intValue = value
    }

    fun setTopViewHeight(value: Int) {
        topViewHeight.intValue = value
    }

    /** Runs every achiever over the stored achievements and posts the ones unlocked now. */
    fun checkAchievements() {
        viewModelScope.launch {
            // The achievers run on the IO dispatcher. Their result replaces the posted list, so
            // observers see only what this check unlocked.
            val unlocked = withContext(Dispatchers.IO) { achievementsManager.check() }
            _achievementState.value = unlocked
        }
    }

    /**
     * Kept below the property declarations because Kotlin runs initializers in order, and
     * loadTodayLogs uses todayLogList and waterWaveModelObj.
     */
    init {
        loadTodayLogs()
    }

    /**
     * Reads today's drinks (caffeine entries left out) into [todayLogList], one segment per drink
     * type, or one per log when group fill is off, each the share of the daily goal it makes up;
     * then updates the progress texts.
     */
    fun loadTodayLogs() {
        viewModelScope.launch {
            val goal = ProfileSettingsRepository.instance.getEffectiveGoal()
            val logs = withContext(Dispatchers.IO) { WaterLogDao.INSTANCE.getTodayWaterLogs() }
            // Grouping by type is on when the preference has never been set.
            val groupByType = AppPreferences.getPreferences().getBoolean("isGroupFillByTypeEnabled", true)
            // Insertion order is kept, so segments appear in the order their first log was read.
            val segments = LinkedHashMap<String, RingSegmentData>()
            // A goal of zero or below yields no segments, which avoids dividing by it and leaves
            // the fill empty.
            if (goal > 0f) {
                for (log in logs) {
                    if (log.drinkRecordType == 1) continue
                    // This is the merge key: when grouping, logs of the same drink type share a
                    // segment; otherwise each log ID gets its own.
                    val id = if (groupByType) log.getdrinkType() else log.getID().toString()
                    val previous = segments[id]
                    // The colour comes from the first log with this key, and the shares add up:
                    // with a goal of 2000, logs of 500 and 250 give 0.25 + 0.125 = 0.375.
                    segments[id] = RingSegmentData(
                        id,
                        previous?.color ?: Color.replaceColor(log.getcupColor()),
                        (previous?.progress ?: 0f) + log.amount / goal
                    )
                }
            }
            todayLogList.value = segments.values.toList()
            updateWaterProgress()
        }
    }

    /**
     * The percentage comes from the segment sum, while intake is summed again from the database.
     * So the amount text still counts logs when the goal is zero or below.
     */
    suspend fun updateWaterProgress() {
        val totalProgressCount = todayLogList.value.map { it.progress }.sum()

        val goal = ProfileSettingsRepository.instance.getEffectiveGoal()
        val totalIntake = withContext(Dispatchers.IO) {
            WaterLogDao.INSTANCE.getTodayWaterLogs().filter { it.drinkRecordType != 1 }
                .sumOf { it.amount.toDouble() }.toFloat()
        }
        val unit = ProfileSettingsRepository.instance.getUnitLabel()
        // Intake above the goal shows nothing left: a goal of 2000 and intake of 2300 give 0.
        val remaining = (goal - totalIntake).coerceAtLeast(0f)
        val actualChartProgress = totalProgressCount * 100f

        // Segment shares summing to 1.2 make 120, which is capped to 100 before rounding.
        val capProgress = if (actualChartProgress > 100f) 100f else actualChartProgress

        waterWaveModelObj.value = ProgressInfo().also {
            it.consumptionValue = formatAmount(totalIntake) + " " + unit
            it.remainingString = formatAmount(remaining) + " " + unit
            it.totalProgress = capProgress.roundToInt()
        }
    }

    /**
     * Whole amounts print without decimals, and others with one decimal in the default locale:
     * 1500.0 gives 1500, and 1234.56 gives 1234.6 in an English locale.
     */
    private fun formatAmount(value: Float): String =
        if (value == value.roundToInt().toFloat()) value.roundToInt().toString() else String.format("%.1f", value)

    companion object {
        const val AD_BANNER_HEIGHT_KEY = "adBannerHeight"
    }
}
