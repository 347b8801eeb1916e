package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.ArrayList
import java.util.HashMap

class WaterHomeViewModel(private val application: WMApplication) : ViewModel() {

    private val isRefreshing = mutableStateOf(false)
    var isLoading = false
    val todayLogList = MutableStateFlow<List<RingSegmentData>>(emptyList())
    private var pendingLogs = ArrayList<Any>()
    val waterWaveModelObj = mutableStateOf(ProgressInfo())
    private val bottomViewHeight = mutableIntStateOf(0) // Height in pixels
    private val adsBannerHeight = mutableIntStateOf(0)  // Height in pixels
    val selectedCharacter = mutableStateOf<String?>(RepositoryProvider.getInstance().getUserCharacter())
    private val imageCache = HashMap<Any, Any>()
    val refreshIndicator: MutableState<Boolean> = mutableStateOf(false)
    private val achievementsManager = AchievementsHolder(
        achievementRepository = AchievementRepository(),
        achievers = listOf(
            WaterAchievementProvider(cupType = 1),
            WaterAchievementProvider(cupType = 0),
            DailyWaterChallengeTracker(),
            DailyGoalAchievement(),
            WaterAchievementProvider(cupType = 2),
            DailyLogCountAchievement(),
            YearAnniversaryAchiever(),
        )
    )
    private val _achievementState = MutableValue<List<AchievementItem>>(emptyList())
    val achievementState: ObservableValue<List<AchievementItem>> = _achievementState

    var showSmartReminderShare = false
    var historyViewAllSheet by mutableStateOf<HistoryViewAllArgs?>(null)
    var logOtherDrinkSheet by mutableStateOf<LogOtherDrinkArgs?>(null)

    private val _purchaseRestore = MutableValue<Any?>(null)
    val purchaseRestore: ObservableValue<Any?> = _purchaseRestore

    fun getUserCharacter(): String? {
        return selectedCharacter.value
    }

    fun getAdsBannerHeightDpValue(): Dp {
        // The banner height is rounded when converted to dp; the bottom view height below is not.
        return WaterUtils.pixelsToDpRounded(adsBannerHeight.intValue).dp
    }

    fun getBottomHeightDpValue(): Dp {
        return WaterUtils.pixelsToDp(bottomViewHeight.intValue)
    }

    public override fun onCleared() {
        // The stores of any open sheets are cleared along with this view model, before the base
        // cleanup runs.
        historyViewAllSheet?.viewModelStore?.clear()
        logOtherDrinkSheet?.viewModelStore?.clear()
        super.onCleared()
    }

    fun setRefreshing(value: Boolean) {
        viewModelScope.launch {
            refreshIndicator.value = value
        }
    }

    fun setAdBannerHeight(value: Int) {
        // The height is persisted only when it changes, so repeated reports of the same size
        // launch no writes.
        if (adsBannerHeight.intValue != value) {
            adsBannerHeight.intValue = value
            viewModelScope.launch {
                RepositoryProvider.getInstance().setAdBannerHeight(value)
            }
        }
    }

    fun setBottomViewHeight(value: Int) {
        bottomViewHeight.intValue = value
    }

    suspend fun updateWaterProgress() {
        val totalProgressCount = todayLogList.value.map { it.progress }.sum()

        val goalMilliLiter = RepositoryProvider.getInstance().getDailyGoal()
        // Only the total intake lookup is moved to the IO dispatcher; the daily goal is read on
        // the caller's context.
        val totalIntake = withContext(Dispatchers.IO) {
            RepositoryProvider.getInstance().getTodayTotalIntake()
        }
        val totalIntakeMilliLiter =
            WaterUtils.formatIntakeStrings(application, totalIntake, goalMilliLiter)
        // Segment progress values are fractions of the goal, so 0.45 becomes 45. An empty log list
        // sums to 0.
        val actualChartProgress = totalProgressCount * 100f

        // Percentages above 100 are clamped so the wave never shows more than a full goal. For
        // example, segment progress 0.6 + 0.7 gives 130, which is shown as 100.
        val capProgress = if (actualChartProgress > 100f) 100f else actualChartProgress

        // A new ProgressInfo is assigned, not the old one mutated, so observers of the state see
        // the change.
        waterWaveModelObj.value = ProgressInfo().also {
            it.consumptionValue = totalIntakeMilliLiter.second
            it.remainingString = totalIntakeMilliLiter.first
            it.totalProgress = WaterUtils.formatProgress(capProgress)
        }
    }
}
