/*
 * Builds the screen state of the achievements tab. reload() reads the stored achievements off the
 * main thread and pairs each achievement of the three groups with its stored entry by id. It then
 * publishes two flows: every group for the All page, and for the Achieved page only the unlocked
 * items, with empty groups dropped. showAds is read at creation and again on each page change.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.achivements.models.Achievements
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The two pages of the achievements tab. */
enum class TabViewType(val index: Int) {
    ALL(0),
    ACHIEVED(1);

    companion object {
        /**
         * count is the number of pages, two here.
         */
        val count: Int get() = entries.size
    }
}

/** One shield in the achievements grid. */
data class AchievementItemData(
    val achievements: Achievements,
    val title: String,
    val activeResId: Int,
    val inactiveResId: Int,
    val progress: Int,
    val shieldState: Boolean,
    val iconPaddingDp: Int,
)

/** A titled group of the grid (daily, challenges, anniversaries). */
data class AchievementCategory(
    val header: String,
    val items: List<AchievementItemData>,
)

data class AchievementsUiState(
    val isLoading: Boolean = true,
    val categories: List<AchievementCategory> = emptyList(),
) {
    /**
     * isEmpty stays false while loading, so an empty message does not show before the first load
     * finishes. It is also true when categories itself is empty.
     */
    val isEmpty: Boolean get() = !isLoading && categories.all { it.items.isEmpty() }
}

/**
 * View model of the achievements tab: every achievement by group, the achieved ones only, and
 * whether the ad button shows (ads not removed by a purchase).
 */
class AchievementState : BaseViewModel() {
    private val application: WMApplication = WMApplication.getInstatnce()

    private val _showAds = MutableStateFlow(!AppPreferences.isFeatureLocked(ProductId.REMOVE_ADS))
    val showAds: StateFlow<Boolean> get() = _showAds
    private val _allState = MutableStateFlow(AchievementsUiState())
    val allState: StateFlow<AchievementsUiState> get() = _allState
    private val _achievedState = MutableStateFlow(AchievementsUiState())
    val achievedState: StateFlow<AchievementsUiState> get() = _achievedState

    init {
        reload()
    }

    /** Each page change re-reads the stored achievements, so newly unlocked ones appear. */
    fun onPageChanged(page: Int) {
        _showAds.value = !AppPreferences.isFeatureLocked(ProductId.REMOVE_ADS)
        reload()
    }

    fun reload() {
        viewModelScope.launch {
            val all = withContext(Dispatchers.IO) { AchievementRepository.INSTANCE.getAllAchievementFromPreference() }
            val groups = Achievement.Companion
            val headers = groups.getHeaderKey()
            val members = listOf<List<Achievement>>(groups.getGroup1(), groups.getGroup2(), groups.getGroup3())
            // Headers and groups are paired by position, so headers needs at least three entries.
            // An achievement whose id is past the end of the stored list is left out rather than
            // shown.
            val categories = members.mapIndexed { index, group ->
                AchievementCategory(headers[index], group.mapNotNull { achievement -> all.getOrNull(achievement.achievementId)?.let { itemOf(achievement, it) } })
            }
            _allState.value = AchievementsUiState(isLoading = false, categories = categories)
            // The Achieved page reuses the items already built, keeping only those with
            // shieldState set.
            _achievedState.value = AchievementsUiState(
                isLoading = false,
                categories = categories.map { it.copy(items = it.items.filter { item -> item.shieldState }) }.filter { it.items.isNotEmpty() },
            )
        }
    }

    private fun itemOf(achievement: Achievement, stored: Achievements): AchievementItemData {
        val resources = application.resources
        val packageName = application.packageName
        // getIdentifier returns 0 when no drawable has the given name.
        return AchievementItemData(
            achievements = stored,
            title = achievement.title,
            activeResId = resources.getIdentifier(achievement.activeImage, "drawable", packageName),
            inactiveResId = resources.getIdentifier(achievement.inActiveImage, "drawable", packageName),
            progress = stored._PartialProgress,
            shieldState = stored._isAchieved,
            iconPaddingDp = achievement.iconPadding,
        )
    }
}
