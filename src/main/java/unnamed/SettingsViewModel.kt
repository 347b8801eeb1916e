/*
 * Holds the settings screen's state as Compose state and StateFlows, seeded from stored
 * preferences, and writes each toggle or choice back to preferences as it changes. reloadSettings
 * builds the full menu, one entry per SettingsSection, and then calls filterSettingMenu.
 * filterSettingMenu derives filteredSettingMenuList from that menu and the search text, so the
 * full list must exist before the filtered one holds anything. updateSearchText re-runs the same
 * filter after a short debounce. Switching panes clears the view model stores of the previous
 * pane's pages, and onCleared does the same teardown when this view model goes away.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SettingsViewModel : BaseViewModel() {
    /**
     * Public counter that no method here reads or changes.
     */
    var versionClickCount: Int = 0
    private var unusedJob: Job? = null
    /**
     * Set only by restartPoll, which cancels the previous job first, so at most one refresh
     * started there runs at a time.
     */
    private var pollJob: Job? = null
    /**
     * Holds the pending filter run from updateSearchText; replacing it cancels a run still waiting
     * out its delay.
     */
    private var searchJob: Job? = null

    // Navigation state of the settings panes
    val paneState = AppNavigationState()

    /**
     * Its applicationScope runs the Samsung Health connect call in toggleSamsungHealth.
     */
    val appData = WMApplication.instanceHolder.getInstatnce()

    /**
     * Set to true only by reloadSettings, after the menu has been built and filtered.
     */
    var shouldShowScreen by mutableStateOf(false)
        private set

    /**
     * The unfiltered menu: one MainSettingDisplayModel per SettingsSection in declared order, each
     * with its section's full menuList. Written by reloadSettings.
     */
    var settingMenuList = MutableStateFlow(listOf<MainSettingDisplayModel>())
        private set

    /**
     * The list the screen shows. filterSettingMenu writes it, and passes the full list through
     * unchanged when the trimmed search text is empty.
     */
    var filteredSettingMenuList = MutableStateFlow(listOf<MainSettingDisplayModel>())
        private set


    private var _searchText = mutableStateOf("")
    /**
     * Written only through updateSearchText. A filter run reads it when the run starts, not when
     * it was scheduled, so it always sees the latest text.
     */
    var searchText: String
        get() = _searchText.value
        private set(value) {
            _searchText.value = value
        }


    var googleSyncStatusLoading = mutableStateOf(false)

   val profileModelObj = MutableStateFlow(ProfileState("male0","",""))

    var displayWaterUnit by mutableStateOf("")

    /**
     * These toggle states start from the stored preference and default to true when nothing is
     * stored.
     */
    var reminderStatus by mutableStateOf(AppPreferences.getPreferences().getBoolean("wremen",true))

    var themeMode by mutableStateOf(AppPreferences.instance.darkMode)

    var currentWaterUnit by mutableStateOf("")
    var currentWeightUnit by mutableStateOf("")

    var weekStart by mutableStateOf(AppPreferences.instance.weekStartIndex)

    var dayResetTime by mutableStateOf("")

    var achievementsStatus by mutableStateOf(AppPreferences.getPreferences().getBoolean("wmae",true))
        /**
         * Changed only by toggleAchievements, which also stores the new value; the other
         * private-set toggles below work the same way with their own methods.
         */
        private set

    var stickerNotificationStatus by mutableStateOf(AppPreferences.getPreferences().getBoolean("wmsine",true))
        private set

    var notificationStyle by mutableStateOf(NotificationStyle.current())
    var shouldShowNotificationStyleSheet by mutableStateOf(false)
        private set

    var hapticFeedbackStatus by mutableStateOf(AppPreferences.getPreferences().getBoolean("happtic",true))
        private set

    var soundStatus by mutableStateOf(AppPreferences.getPreferences().getBoolean("wsoundenb",true))
    /**
     * Written both by toggleSamsungHealth directly and by the coroutine it launches on the
     * application scope.
     */
    var samsungHealthStatus by mutableStateOf(AppPreferences.instance.samsungHealthConnected)
        private set


    var totalCupCount by mutableIntStateOf(0)

    var shouldShowResetTimeDialog by mutableStateOf(false)
        private set

   var googleSyncStatus by mutableStateOf(false)

    var profileSetupFlagA = mutableStateOf(false)
    var profileSetupText = mutableStateOf("")
    var profileSetupFlagC = mutableStateOf(false)
    var profileSetupFlagD = mutableStateOf(false)
    var profileSetupFlagE=mutableStateOf(false)
    var profileSetupFlagF=mutableStateOf(false)
    /**
     * Written only by refreshFeatureAccess; getIsLoading and isLoadingState both return it
     * unchanged.
     */
    private var isLoading = mutableStateOf(false)
    var profileSetupFlagH =mutableStateOf(false)
    var profileSetupFlagI = mutableStateOf(false)
    /**
     * Computed once at construction: true only when adsVariant is 1 and isFeatureLocked returns
     * false for REMOVE_ADS. refreshFeatureAccess does not update it.
     */
    var adsRemoved = mutableStateOf(AppPreferences.instance.adsVariant==1L && !AppPreferences.isFeatureLocked(ProductId.REMOVE_ADS))

    var topViewHeight by mutableIntStateOf(0)
        private set

    init {
        // Started on construction and not kept in any job field, so restartPoll never cancels it.
        // It runs until it finishes or viewModelScope is cancelled.
        viewModelScope.launch { SettingsRefreshCoroutine(1, this@SettingsViewModel)() }
    }
    /**
     * Changed only by navigateToPane.
     */
    var selectedPane by mutableStateOf(SettingsPane.Profile)
        private set

    /**
     * Incremented on every navigateToPane call, even when the same pane is chosen again, so it
     * changes where selectedPane alone would not.
     */
    var paneSelectionId by mutableIntStateOf(0)
        private set

    fun updateSearchText(text: String, callback: SearchCallback) {
        // The text is stored before any waiting, so the field shows each keystroke at once. For
        // example, typing "a" then "ab" within 300 ms cancels the first run during its delay, and
        // only one filter runs, for "ab".
        searchText=text
        searchJob?.cancel(null)
        searchJob = viewModelScope.launch {
            // Typed text waits briefly so a burst of keystrokes runs one search; a keyboard
            // search, clear or cancel filters at once.
            if (callback == SearchCallback.TEXT_TYPE) {
                delay(300L)
            }
            filterSettingMenu(this@SettingsViewModel)
        }
    }
    /**
     * Returns the same state as isLoadingState.
     */
    fun getIsLoading(): Boolean {
        return isLoading.value
    }

    /**
     * True while Google Sync is unlocked: the sync row is drawn as a lock cell otherwise, and only
     * an unlocked row shows its status text. Set by refreshFeatureAccess.
     */
    fun isLoadingState(): Boolean {
        return isLoading.value
    }

    /**
     * Re-reads which gated rows are open: Google Sync (isLoading), Theme (flag E, also open while
     * themes are free) and Day reset time (flag F). isFeatureLocked answers true when the feature
     * may be used.
     */
    fun refreshFeatureAccess() {
        isLoading.value = AppPreferences.isFeatureLocked(ProductId.GOOGLE_SYNC)
        profileSetupFlagE.value = AppPreferences.isFeatureLocked(ProductId.THEME) || AppPreferences.instance.isThemeFree
        profileSetupFlagF.value = AppPreferences.isFeatureLocked(ProductId.DAY_RESET_TIME)
    }

    fun openNotificationStyleSheet() {
        shouldShowNotificationStyleSheet = true
    }

    fun closeNotificationStyleSheet() {
        shouldShowNotificationStyleSheet = false
    }

    /** Stores the chosen reminder notification style ("wmnstyle"); the row shows its title. */
    fun selectNotificationStyle(style: NotificationStyle) {
        notificationStyle = style
        AppPreferences.instance.notificationStyle = style.prefValue
    }

    // The toggle rows flip their state first, then store the new value.
    fun toggleAchievements() {
        achievementsStatus = !achievementsStatus
        AppPreferences.instance.setAchievementsEnabled(achievementsStatus)
    }

    fun toggleStickerNotification() {
        stickerNotificationStatus = !stickerNotificationStatus
        AppPreferences.instance.setStickerinNotificationEnabled(stickerNotificationStatus)
    }

    fun toggleHapticFeedback() {
        hapticFeedbackStatus = !hapticFeedbackStatus
        AppPreferences.instance.setIsHappticEnabled(hapticFeedbackStatus)
    }

    fun toggleSound() {
        soundStatus = !soundStatus
        AppPreferences.instance.setSoundEnabled(soundStatus)
    }

    /**
     * Turning Samsung Health off clears the stored connected flag at once. Turning it on runs
     * connect on the application scope (so the work outlives this screen); the switch stays on
     * only when connect answers true, and the stored flag follows.
     */
    fun toggleSamsungHealth(connect: suspend () -> Boolean) {
        samsungHealthStatus = !samsungHealthStatus
        if (samsungHealthStatus) {
            // The switch already reads on while connect runs; the stored flag is written only once
            // connect returns.
            appData.applicationScope.launch {
                val connected = connect()
                AppPreferences.instance.samsungHealthConnected = connected
                samsungHealthStatus = connected
            }
        } else {
            // Turning the switch off calls nothing; only the stored flag and the switch change.
            AppPreferences.instance.samsungHealthConnected = false
        }
    }
    fun hasSearchText(): Boolean {
        // Whitespace-only text counts as empty, matching the trim that filterSettingMenu applies.
        return searchText.trim().length>0
    }

    fun restartPoll() {
        // Cancels only a refresh this method started earlier; the one from init and those from
        // reloadSettings keep running.
        pollJob?.cancel(null)
        pollJob = viewModelScope.launch { SettingsRefreshCoroutine(2, this@SettingsViewModel)() }
    }

    fun navigateToPane(pane: SettingsPane) {
        val state = paneState
        // Each page's store is cleared while the pages are still reachable through the stack;
        // clearing the stack first would leave their view models uncleared. ViewModelStore.clear
        // clears every view model it holds.
        state.rootStore.clear()
        val navigator = state.navigator
        val stack = navigator.stack
        val iterator = stack.iterator()
        while (iterator.hasNext()) {
            iterator.next().viewModelStore.clear()
        }
        stack.clear()
        // The old root store has just been cleared, so the next pane gets a new one instead of
        // reusing it.
        state.rootStore = ViewModelStore()
        selectedPane = pane

        // Bumped after selectedPane is set, so both have their new values together.
        paneSelectionId = paneSelectionId + 1
    }


    fun reloadSettings() {
        viewModelScope.launch {
            // Copies profile and preferences in, rebuilds the menu from the sections in their
            // declared order, and re-applies the current search text.
            SettingsRefreshCoroutine(2, this@SettingsViewModel)()
            settingMenuList.value = SettingsSection.values().map { MainSettingDisplayModel(it, it.menuList) }
            // Runs after the list is assigned because it reads settingMenuList. If a search is
            // already typed, the rebuilt menu comes back filtered.
            filterSettingMenu(this@SettingsViewModel)
            // Set last, so the screen first appears with an already filtered menu.
            shouldShowScreen = true
        }
    }

    override fun onCleared() {
        // The same store teardown as navigateToPane, except that no new root store is created. The
        // navigator's onPageClosed is also replaced before super.onCleared runs.
        val state = paneState
        state.rootStore.clear()
        val navigator = state.navigator
        val stack = navigator.stack
        val iterator = stack.iterator()
        while (iterator.hasNext()) {
            iterator.next().viewModelStore.clear()
        }
        stack.clear()
        navigator.onPageClosed = SwitchSupplier(1)
        super.onCleared()
    }

    // Filters the settings sections and their items by the current search text
    private fun filterSettingMenu(viewModel: SettingsViewModel) {
        // Reads everything through the passed view model. A section whose title, subtitle or extra
        // keywords contain the query keeps all its rows. Otherwise, only rows whose title or row
        // keywords contain the query are kept, and a section left with none is dropped. Matching
        // ignores case, and hidden sections are left out while a query is set.
        val filteredList = viewModel.filteredSettingMenuList
        val query = viewModel.searchText.trim()
        val sections = viewModel.settingMenuList.value
        if (query.length == 0) {
            // An empty query shows the whole list, hidden sections included.
            filteredList.value = sections
        } else {
            val matchedSections = ArrayList<MainSettingDisplayModel>()
            val iterator = sections.iterator()
            while (true) {
                if (!iterator.hasNext()) {
                    break
                }
                val section = iterator.next()
                val sectionEnum = section.sectionEnum
                val hidden = ConfigSections.hiddenSections
                var actionRequired = false
                // Sections in hiddenSections skip both the section match and the row match below,
                // so they never reach matchedSections.
                if (!hidden.contains(sectionEnum)) {
                    val sectionQuery = query.trim()
                    actionRequired = sectionQuery.length == 0
                    if (!actionRequired) {
                        val sectionKeywords = ArrayList<String>()
                        if (sectionEnum.title.length > 0) {
                            sectionKeywords.add(sectionEnum.title)
                        }
                        if (sectionEnum.subTitle.length > 0) {
                            sectionKeywords.add(sectionEnum.subTitle)
                        }
                        val extraKeywords: List<String> = when (sectionEnum) {
                            // Profile also matches on its field titles, its sub-section headers
                            // and two more strings, so it is found by names that appear only
                            // inside it.
                            SettingsSection.Profile -> {
                                val profileKeywords = ArrayList<String>()
                                for (step in ProfileField.values()) {
                                    if (step.title.length > 0) {
                                        profileKeywords.add(step.title)
                                    }
                                }
                                for (header in ProfileSettingsSection.values()) {
                                    if (header.sectionHeaderTitle.length > 0) {
                                        profileKeywords.add(header.sectionHeaderTitle)
                                    }
                                }
                                profileKeywords.add(WaterUtils.getString(StringResourceIds.str_character))
                                profileKeywords.add(WaterUtils.getString(StringResourceIds.str_goal))
                                profileKeywords
                            }
                            SettingsSection.General -> {
                                listOf(WaterUtils.getString(StringResourceIds.str_language))
                            }
                            else -> emptyList()
                        }
                        sectionKeywords.addAll(extraKeywords)
                        // A case-insensitive substring test; one hit keeps the whole section.
                        actionRequired = sectionKeywords.any { it.contains(sectionQuery, true) }
                    }
                }
                if (actionRequired) {
                    // The section object is kept as it is, so every one of its rows shows,
                    // including rows that do not match.
                    matchedSections.add(section)
                } else {
                    val hidden2 = ConfigSections.hiddenSections
                    if (!hidden2.contains(sectionEnum)) {
                        val itemQuery = query.trim()
                        val items = if (itemQuery.length == 0) {
                            sectionEnum.menuList
                        } else {
                            if (hidden2.contains(sectionEnum)) {
                                emptyList<RowAction>()
                            } else {
                                val menuList = sectionEnum.menuList
                                val matchedItems = ArrayList<RowAction>()
                                for (item in menuList) {
                                    // A row whose own title matches is kept without building its
                                    // keyword list.
                                    if (!item.title.contains(itemQuery, true)) {
                                        val itemKeywords: List<String> = when (item) {
                                            RowAction.Reminders -> {
                                                val reminderNames = ConfigSections.toIdList(
                                                    StringResourceIds.str_reminder_settings,

                                                    StringResourceIds.str_reminder_type,
                                                    StringResourceIds.str_week_days,
                                                    StringResourceIds.str_notification_messages
                                                )
                                                val keywords = ArrayList<String>(reminderNames)
                                                // Every ReminderType name is added, so searching for
                                                // any reminder type finds the Reminders row.
                                                for (reminderType in ReminderType.values()) {
                                                    keywords.add(reminderType.localizedString)
                                                }
                                                keywords
                                            }
                                            RowAction.MyCups -> ConfigSections.toIdList(
                                                StringResourceIds.Drink_Type,
                                                StringResourceIds.Drink_Amount,
                                                StringResourceIds.Hydration_Impact,
                                                StringResourceIds.str_caffeine
                                            )
                                            RowAction.OtherDrinks -> ConfigSections.toIdList(
                                                StringResourceIds.Drink_Name,
                                                StringResourceIds.Hydration_Impact,
                                                StringResourceIds.str_caffeine,
                                                StringResourceIds.str_nutrient_tracking,
                                                StringResourceIds.str_nutrients,
                                                StringResourceIds.str_electrolytes,
                                                StringResourceIds.str_scan_label
                                            )
                                            RowAction.Theme -> {
                                                val entries = ThemeMode2.values()
                                                val themeNames =
                                                    ArrayList<String>(
                                                        entries.size
                                                    )
                                                for (theme in entries) {
                                                    // Every ThemeMode2 title is added, followed by the
                                                    // three colour and widget strings.
                                                    themeNames.add(theme.title)
                                                }
                                                val keywords = ArrayList<String>(themeNames)
                                                keywords.addAll(
                                                    ConfigSections.toIdList(
                                                        StringResourceIds.str_system_color,
                                                        StringResourceIds.str_cup_color,
                                                        StringResourceIds.str_widget
                                                    )
                                                )
                                                keywords
                                            }
                                            RowAction.HomeScreen -> {
                                                val entries = HomeFeature.values()
                                                val featureNames =
                                                    ArrayList<String>(
                                                        entries.size
                                                    )
                                                for (feature in entries) {
                                                    featureNames.add(feature.title)
                                                }
                                                val keywords = ArrayList<String>()
                                                for (name in featureNames) {
                                                    // Empty feature titles are left out of the keywords.
                                                    if (name.length > 0) {
                                                        keywords.add(name)
                                                    }
                                                }
                                                keywords
                                            }
                                            RowAction.Units -> {
                                                val weightNames =
                                                    ConfigSections.toIdList(StringResourceIds.WEIGHT)
                                                // These abbreviations are fixed strings, not
                                                // localized. For example, the query "ml" keeps the
                                                // Units row even when no title contains it.
                                                listOf(
                                                    "oz",
                                                    "ml",
                                                    "kg",
                                                    "lbs",
                                                    "liter"
                                                ) + weightNames
                                            }
                                            RowAction.WeekStart -> {
                                                val entries = WeekStartEntryProvider.values()
                                                val dayNames =
                                                    ArrayList<String>(
                                                        entries.size
                                                    )
                                                for (day in entries) {
                                                    dayNames.add(day.localizedString)
                                                }
                                                dayNames
                                            }
                                            RowAction.Advanced -> ConfigSections.toIdList(
                                                StringResourceIds.str_check_update
                                            )
                                            RowAction.GoogleSync -> ConfigSections.toIdList(
                                                StringResourceIds.str_sync_status,
                                                StringResourceIds.str_backup_restore
                                            )
                                            RowAction.HealthConnect -> ConfigSections.toIdList(
                                                StringResourceIds.str_hydration
                                            )
                                            RowAction.Export -> ConfigSections.toIdList(
                                                StringResourceIds.str_backup_restore,
                                                StringResourceIds.Export_to_CSV
                                            )
                                            else -> emptyList()
                                        }
                                        // Any keyword containing the query keeps the row. Rows not
                                        // listed in the when get no keywords and match on their
                                        // title only.
                                        if (itemKeywords.any {
                                                it.contains(itemQuery, true)
                                            }) {
                                            matchedItems.add(item)
                                        }
                                    } else {
                                        matchedItems.add(item)
                                    }
                                }
                                matchedItems
                            }
                        }

                        // A section with no matching rows is dropped.
                        if (items.isNotEmpty()) {
                            // The section is rebuilt with only the matched rows, in their menuList
                            // order.
                            matchedSections.add(
                                MainSettingDisplayModel(
                                    section.sectionEnum,
                                    items
                                )
                            )
                        }
                    }
                }
            }
            // Matched sections keep the order they had in settingMenuList.
            filteredList.value = matchedSections
        }
    }

}
