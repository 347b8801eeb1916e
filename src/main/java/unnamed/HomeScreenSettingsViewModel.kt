/*
 * Holds the home-screen settings page as Compose snapshot state, so the views recompose when a
 * value changes. Each toggle starts from preferences and is flipped by onMenuItemSelected, either
 * directly from a switch or through a row tap in openMenu. The new value is written back, and some
 * toggles also refresh widgets and sync the watch. On creation it loads the profile and its
 * reminder settings for the day start and end times, starts the menu build and then shows the
 * screen. The time picker runs openMenu, then saveDayTime or dismissTimePicker. selectLayout
 * changes the layout and rebuilds the menu, because row visibility depends on the layout.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel
import java.util.Date
import kotlinx.coroutines.launch

/**
 * Has no constructor arguments and fetches the application itself, so a default ViewModelProvider
 * factory can create it.
 */
class HomeScreenSettingsViewModel : BaseViewModel() {

    private val appData: WMApplication = WMApplication.getInstatnce()
    /**
     * The stored layout code maps 0, 1 and 2 to a layout. Any other value falls back to the
     * character layout.
     */
    val layoutTypeState: MutableState<LayoutType> =
        mutableStateOf(
            when(AppPreferences.instance.layoutType){
                // The preference is read once, when the view model is built. Within this class,
                // only selectLayout sets this state later.
                0 -> LayoutType.CHARACTER_LAYOUT
                1 -> LayoutType.RING_LAYOUT
                2 -> LayoutType.MULTIPLE_LAYER_LAYOUT
                else -> LayoutType.CHARACTER_LAYOUT
            }
        )

    /**
     * False until init finishes. The view keeps the list hidden while it is false.
     */
    private val shouldShowScreen = mutableStateOf(false)

    /**
     * 0 until the top bar reports its measured size through updateTopBarHeight.
     */
    private val topBarHeight: MutableIntState = mutableIntStateOf(0)

    /**
     * Set by init. Without a profile it stays null, and saveDayTime then saves nothing to storage.
     */
    var profileModelObj: ProfileModel? = null
    /**
     * Parsed from the profile's otherSettings. saveDayTime creates a blank one when it is absent.
     */
    var reminderSettingObj: ReminderSettingModel? = null

    // Home screen menu
    private val homeScreenMenuList = mutableStateListOf<HomeMenuItem>()

    //Liste of Features Which are dynamic
    // For Water Level
    val waterLevelIndicatorItem: MutableState<Boolean> = mutableStateOf(AppPreferences.isFeatureLocked(
        ProductId.WATER_LEVEL_INDICATOR))
    /**
     * Each toggle below starts from preferences read once here. After that, onMenuItemSelected
     * writes both the state and the preference, so the two stay in step.
     */
    private val waterLevelIndicatorEnabled = mutableStateOf(AppPreferences.isWaterIndicatorActive())

    // For Sharing Social
    val multiLayeredLayoutItem: MutableState<Boolean> = mutableStateOf(AppPreferences.isFeatureLocked(ProductId.MULTI_LAYERED_LAYOUT))
    /**
     * If a key is absent, social sharing, calendar, group fill and tilt default to on, and shake
     * to undo defaults to off.
     */
    private val socialSharingEnabled = mutableStateOf(AppPreferences.getPreferences().getBoolean(
        "wmsse", true))
    private val showCalenderEnabled = mutableStateOf(AppPreferences.getPreferences().getBoolean(
        "wmce", true))
    private val shakeToUndoEnabled = mutableStateOf(AppPreferences.getPreferences().getBoolean(
        "wmstu", false))
    /**
     * Colour fill's starting value comes from isColorFillEnabled rather than from a key read here.
     */
    private val colorFillEnabled = mutableStateOf(AppPreferences.isColorFillEnabled())
    private val groupFillByTypeEnabled = mutableStateOf(AppPreferences.getPreferences().getBoolean(
        "isGroupFillByTypeEnabled", true))
    private val waterFillTiltEnabled = mutableStateOf(AppPreferences.getPreferences().getBoolean(
        "isWaterFillTiltEnabled", true))
    /**
     * Both strings stay empty without a profile or reminder settings. The row view then shows the
     * current time if the string fails to parse.
     */
    private val startTimeString = mutableStateOf("")
    private val endTimeString = mutableStateOf("")
    /**
     * Set by openMenu for DayStart and DayEnd and cleared by dismissTimePicker. The view shows the
     * dialog while it is true.
     */
    private val showTimePickerDialog = mutableStateOf(false)

    var selectedMenuItem: HomeFeature? = null

    /**
     * Handle menu item selection. [premiumActions] opens the paywall when the
     * Water Level Indicator is locked.
     */
    fun onMenuItemSelected(menuItem: HomeFeature, premiumActions: PremiumActions) {
        // The toggle rule: flip the current state value, write it to the state, then persist it.
        val pref = AppPreferences.instance
        val app = appData

        // Features with no toggle, and a locked indicator, change nothing.
        when (menuItem) {
            HomeFeature.WaterLevelIndictor -> {
                // The indicator toggles only while this flag is true. Otherwise the paywall opens
                // and nothing changes.
                if (waterLevelIndicatorItem.value){
                    // Reads the state, not the preference, so the flip follows what the switch
                    // currently shows.
                    val newValue = !getWaterLevelIndicatorEnabled()
                    waterLevelIndicatorEnabled.value = newValue
                    pref.setIsWaterIndicatorEnabled(newValue)
                    // Any toggle here, on or off, records that the user set the indicator by hand.
                    pref.setIsManuallyChangedIndicator(true)
                    // Reminders are synced only when switching on with none stored. Switching off
                    // leaves the stored list as it is.
                    if (newValue && pref.waterLevelReminders.isEmpty()) {
                        // No water level reminders stored yet
                        DispatcherSchedule.syncWaterLevelReminders()
                    }
                    // The watch sync runs on every indicator toggle, both on and off.
                    app.startWatchSync()
                }else {
                    // The completion callback is empty, so nothing here changes after the paywall
                    // closes.
                    premiumActions.openPremiumScreen(
                        PaywallEvent.ACTIVE_WATER_LEVEL_INDICATOR
                    ) { }
                }
            }
            HomeFeature.ColorFill -> {
                val newValue = !getColorFillEnabled()
                colorFillEnabled.value = newValue
                pref.setColorFillEnabled(newValue)
                // The state and preference are written before the menu reload, widget refresh and
                // watch sync run, so each sees the new value.
                loadHomeScreenMenu()
                WidgetRefresher.scheduleRefresh()
                app.startWatchSync()
            }
            // Tilt, shake to undo, calendar and social sharing are only persisted locally, with no
            // widget refresh or watch sync.
            HomeFeature.WaterFillTilt -> {
                val newValue = !getWaterFillTiltEnabled()
                waterFillTiltEnabled.value = newValue
                pref.setWaterFillTiltEnabled(newValue)
            }
            HomeFeature.ShakeToUndo -> {
                val newValue = !getShakeToUndoEnabled()
                shakeToUndoEnabled.value = newValue
                pref.setShakeToUndoEnabled(newValue)
            }
            HomeFeature.ShowCalendar -> {
                val newValue = !getShowCalenderEnabled()
                showCalenderEnabled.value = newValue
                pref.setCalenderEnabled(newValue)
            }
            HomeFeature.SocialSharing -> {
                val newValue = !getSocialSharingEnabled()
                socialSharingEnabled.value = newValue
                pref.setSocialSharingEnabled(newValue)
            }
            // Unlike colour fill, this toggle needs no menu rebuild, because no row's visibility
            // depends on it.
            HomeFeature.GroupFillByType -> {
                val newValue = !getGroupFillByTypeEnabled()
                groupFillByTypeEnabled.value = newValue
                pref.setGroupFillByTypeEnabled(newValue)
                WidgetRefresher.scheduleRefresh()
                app.startWatchSync()
            }
            else -> { /* no setting to toggle */ }
        }
    }

    /**
     * Loads the profile and its reminder settings (the day start and end times come from their
     * start and end time), builds the menu, then shows the screen.
     */
    init {
        // Until this coroutine ends, the screen stays hidden and both time strings stay empty.
        viewModelScope.launch {
            val repository = ProfileSettingsRepository.getInstance()
            // The profile has to be loaded before getProfile reads it.
            repository.loadProfile()
            profileModelObj = repository.getProfile()
            // With no profile, or empty otherSettings, the reminder settings and both times stay
            // unset.
            val otherSettings = profileModelObj?.otherSettings
            if (!otherSettings.isNullOrEmpty()) {
                // If parsing yields null, both times are set to empty strings.
                reminderSettingObj = ReminderSettingModel.convertJsonToObj(otherSettings)
                startTimeString.value = reminderSettingObj?.startTime ?: ""
                endTimeString.value = reminderSettingObj?.endTime ?: ""
            }
            // The visibility flag is set last, after the times are read and the menu rebuild has
            // been started.
            loadHomeScreenMenu()
            shouldShowScreen.value = true
        }
    }

    /**
     * Rebuilds the menu, one item per HomeFeature in declaration order. Each layout hides what it
     * does not use: the ring hides the calendar and social sharing, the multi-layer layout hides
     * colour fill. Group fill by type shapes the colour fill, and always the multi-layer cups, so it
     * is shown while colour fill is on or with the multi-layer layout.
     */
    fun loadHomeScreenMenu() {
        viewModelScope.launch {
            val colorFill = getColorFillEnabled()
            val layout = layoutTypeState.value
            // Colour fill and layout are read once above, so every row is judged by the same
            // values. Example: ring layout with colour fill off hides calendar, social sharing and
            // group fill but shows colour fill. The multi-layer layout hides colour fill and shows
            // group fill whatever colour fill says.
            val items = HomeFeature.values().map { feature ->
                val visible = when (feature) {
                    HomeFeature.ShowCalendar, HomeFeature.SocialSharing -> layout != LayoutType.RING_LAYOUT
                    HomeFeature.ColorFill -> layout != LayoutType.MULTIPLE_LAYER_LAYOUT
                    HomeFeature.GroupFillByType -> colorFill || layout == LayoutType.MULTIPLE_LAYER_LAYOUT
                    else -> true
                }
                HomeMenuItem(feature, visible)
            }
            // The list is cleared and refilled rather than replaced, so a caller holding the list
            // from getHomeScreenMenuList sees the new items.
            homeScreenMenuList.clear()
            homeScreenMenuList.addAll(items)
        }
    }

    /** The measured top bar height in dp, which pads the list below the bar. */
    fun updateTopBarHeight(height: Int) {
        topBarHeight.intValue = height
    }

    /** The feature whose time the open time picker edits (DayStart or DayEnd). */
    var pendingMenu: HomeFeature? = null

    /**
     * A row tap: DayStart and DayEnd open the time picker for that time; every other feature is
     * toggled as by its switch.
     */
    fun openMenu(menuItem: HomeFeature, premiumActions: PremiumActions) {
        if (menuItem == HomeFeature.DayStart || menuItem == HomeFeature.DayEnd) {
            pendingMenu = menuItem
            showTimePickerDialog.value = true
        } else {
            // Tapping a toggle row therefore acts like flipping its switch, including opening the
            // paywall for a locked indicator.
            onMenuItemSelected(menuItem, premiumActions)
        }
    }

    /**
     * The settings pane closed this page while its view model lives on in the pane's store: a
     * time picker left open is dismissed, so the page opens without it next time.
     */
    fun onScreenClosed(actions: PremiumActions) {
        dismissTimePicker()
    }

    /**
     * Used on cancel, after a save and when the screen closes. Clearing pendingMenu also makes any
     * later saveDayTime call store nothing.
     */
    fun dismissTimePicker() {
        showTimePickerDialog.value = false
        pendingMenu = null
    }

    /**
     * Stores the picked time as the reminder start (DayStart) or end (DayEnd) time and saves it
     * with the profile's other settings. Without a profile only the shown time changes.
     */
    fun saveDayTime(date: Date) {
        // With no pending feature, as after a dismiss, nothing is saved and the picker flag is
        // left as it is.
        val menu = pendingMenu ?: return
        // The same text goes into the settings object and into the shown state, so the row updates
        // before the profile save.
        val text = WaterUtils.formatDateTime(date)
        // When there are no reminder settings, a blank model is created and kept, so later picks
        // build on the same object.
        val settings = reminderSettingObj ?: ReminderSettingModel().also { reminderSettingObj = it }
        if (menu == HomeFeature.DayStart) {
            settings.startTime = text
            startTimeString.value = text
        } else {
            settings.endTime = text
            endTimeString.value = text
        }
        // Only with a profile are the settings serialized into otherSettings and the profile
        // saved.
        profileModelObj?.let { profile ->
            profile.otherSettings = ReminderSettingModel.convertObjToJson(settings)
            // 24: no activity, sync on.
            ProfileStore.updateProfile(appData, ProfileModel.UPDATE_OTHER_SETTINGS, profile, null, 24)
        }
        // Reset last, because pendingMenu is read above to choose which time to set.
        dismissTimePicker()
    }

    /**
     * Applies a home layout. The multi-layer layout needs its purchase; without it the paywall
     * opens and the layout stays as it is.
     */
    fun selectLayout(type: LayoutType, premiumActions: PremiumActions) {
        // Checked before the same-layout test, so choosing a locked multi-layer layout opens the
        // paywall even when it is the current layout.
        if (type == LayoutType.MULTIPLE_LAYER_LAYOUT && !multiLayeredLayoutItem.value) {
            premiumActions.openPremiumScreen(PaywallEvent.CHANGE_HOME_LAYOUT) { }
            return
        }
        // Re-selecting the current layout writes nothing and triggers no refresh.
        if (type == layoutTypeState.value) return
        layoutTypeState.value = type
        AppPreferences.instance.setLayoutType(type.rawValue)
        // The home screen rebuilds with the new layout when it is shown again.
        AppPreferences.instance.setIsMainActivityRefresh(true)
        // Rebuilt because the visibility of calendar, social sharing, colour fill and group fill
        // depends on the layout.
        loadHomeScreenMenu()
        WidgetRefresher.scheduleRefresh()
        // Widgets and the watch are told after the preference is written, so both read the new
        // layout.
        appData.startWatchSync()
    }


    fun getAppData(): WMApplication {
        return appData
    }

    fun getColorFillEnabled(): Boolean {
        return colorFillEnabled.value
    }

    fun getEndTimeString(): String {
        return endTimeString.value
    }

    fun getGroupFillByTypeEnabled(): Boolean {
        return groupFillByTypeEnabled.value
    }

    /**
     * This returns the live snapshot list, so callers observe later changes to it.
     */
    fun getHomeScreenMenuList(): SnapshotStateList<HomeMenuItem> {
        return homeScreenMenuList
    }

    fun getLayoutTypeEnum(): LayoutType {
        return layoutTypeState.value
    }

    fun getShakeToUndoEnabled(): Boolean {
        return shakeToUndoEnabled.value
    }

    fun getShouldShowScreen(): Boolean {
        return shouldShowScreen.value
    }

    fun getShowCalenderEnabled(): Boolean {
        return showCalenderEnabled.value
    }

    fun getShowTimePickerDialog(): Boolean {
        return showTimePickerDialog.value
    }

    fun getSocialSharingEnabled(): Boolean {
        return socialSharingEnabled.value
    }

    fun getStartTimeString(): String {
        return startTimeString.value
    }

    fun getTopBarHeight(): Int {
        return topBarHeight.intValue
    }

    fun getWaterFillTiltEnabled(): Boolean {
        return waterFillTiltEnabled.value
    }

    fun getWaterLevelIndicatorEnabled(): Boolean {
        return waterLevelIndicatorEnabled.value
    }

}
