package unnamed

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.onboarding.NutrientOnboardingActivity
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WaterSettingsViewModel : BaseViewModel() {

    // Profile Model
    var profileModelObj: ProfileModel? = null

    // UserData obj
    val appData = WMApplication.getInstatnce()

    // Caffeine feature
    var caffeinePromptFlag by mutableStateOf(AppPreferences.isFeatureLocked(ProductId.CAFFEINE_TRACKING))

    // Other Drink Type feature
    var otherDrinkTypeFlag by mutableStateOf(AppPreferences.isFeatureLocked(ProductId.OTHER_DRINK_TYPE))

    var shouldShowScreen by mutableStateOf(value = false)
    var topBarHeight by mutableIntStateOf(value = 0)

    private val _activeOtherDrinkList = MutableStateFlow<List<OtherDrinkModel>>(emptyList())
    val activeOtherDrinkList: StateFlow<List<OtherDrinkModel>> get() = _activeOtherDrinkList
    private val _inActiveOtherDrinkList = MutableStateFlow<List<OtherDrinkModel>>(emptyList())
    val inActiveOtherDrinkList: StateFlow<List<OtherDrinkModel>> get() = _inActiveOtherDrinkList

    // Caffeine permission states
    var caffeineTrackingEnabled by mutableStateOf(value = false)
    var caffeinePromptVisible by mutableStateOf(value = false)
    var selectedDrinkType by mutableStateOf(AppPreferences.isFeatureLocked(null))

    // Nutrient measurement permission states
    var nutrientTrackingEnabled by mutableStateOf(value = false)
    /**
     * This starts as true, so getShowNutrientPermissionPrompt is false until the preferences are
     * read.
     */
    var needsNutrientOnboarding by mutableStateOf(value = true)
    var nutrientPromptVisible by mutableStateOf(value = false)

    init {
        viewModelScope.launch {
            loadInitialSettings()
        }
    }

    private fun loadInitialSettings() {
        loadCaffeineSettings()
        loadNutrientSettings()
    }

    /** Reads the drinks again: the active ones, then the inactive ones, each in stored order. */
    fun refreshDrinkData() {
        viewModelScope.launch {
            val drinks = withContext(Dispatchers.IO) { OtherDrinkQueries.getAllOtherDrinks().filterIsInstance<OtherDrinkModel>().filter { !it.isArchived } }
            _activeOtherDrinkList.value = drinks.filter { it.isActive }
            _inActiveOtherDrinkList.value = drinks.filter { !it.isActive }
            shouldShowScreen = true
        }
    }

    /** After a drink was added or edited: reloads the lists and sends the drinks to the cloud and the watch. */
    fun loadOtherDrinks(activity: PremiumActions, application: WMApplication) {
        refreshDrinkData()
        PremiumActions.syncWithCloud(activity, DataSyncType.OtherDrink, null, null, 13)
        application.startWatchSync()
    }

    /** Moves a drink of the shown lists (active ones first) from one place to another. */
    fun moveOtherDrink(from: Int, to: Int) {
        val all = (_activeOtherDrinkList.value + _inActiveOtherDrinkList.value).toMutableList()
        if (from !in all.indices) return
        // A drag past either end stops at the first or last place.
        all.add(to.coerceIn(0, all.lastIndex), all.removeAt(from))
        _activeOtherDrinkList.value = all.filter { it.isActive }
        _inActiveOtherDrinkList.value = all.filter { !it.isActive }
    }

    /** Stores the shown order as the drinks' order indexes; drinks whose place changed are updated and synced. */
    fun saveOtherDrinkOrder(activity: PremiumActions) {
        val moved = (_activeOtherDrinkList.value + _inActiveOtherDrinkList.value).withIndex()
            .filter { it.value.orderIndex != it.index }
            .map { it.value.apply { orderIndex = it.index; isCloudKitUpdate = true; isCloudKitSync = false } }
        if (moved.isEmpty()) return
        viewModelScope.launch {
            withContext(Dispatchers.IO) { OtherDrinkQueries.saveOtherDrinks(moved, appData, true) }
            PremiumActions.syncWithCloud(activity, DataSyncType.OtherDrink, null, null, 13)
        }
    }

    /**
     * The caffeine row: without the caffeine unlock it opens the paywall; else it turns caffeine
     * tracking on or off, asking for Health Connect access once when it turns on.
     */
    fun toggleCaffeineTracking(activity: PremiumActions, requestPermission: () -> Unit) {
        if (!caffeinePromptFlag) {
            activity.openPremiumScreen(PaywallEvent.ENABLE_CAFFEINE_TRACKING) {
                caffeinePromptFlag = AppPreferences.isFeatureLocked(ProductId.CAFFEINE_TRACKING)
            }
            return
        }
        viewModelScope.launch {
            toggleCaffeineTracking(this@WaterSettingsViewModel, { ask -> if (ask) requestPermission() }, activity)
        }
    }

    /** Health Connect's answer for caffeine: the prompt stays only while nothing was granted. */
    fun onCaffeinePermissionResult(activity: PremiumActions, granted: Set<String>) {
        caffeinePromptVisible = granted.isEmpty() && caffeineTrackingEnabled
    }

    /** Health Connect's answer for nutrients: the prompt stays only while nothing was granted. */
    fun onNutrientPermissionResult(activity: PremiumActions, granted: Set<String>) {
        nutrientPromptVisible = granted.isEmpty() && nutrientTrackingEnabled
    }

    /**
     * The nutrient row: without full access it opens the paywall; while the nutrient onboarding
     * is pending it opens the onboarding; else it turns nutrient tracking on or off.
     */
    fun openNutrientSettings(activity: PremiumActions, launcher: ActivityResultLauncher<Intent>) {
        if (!selectedDrinkType) {
            activity.openPremiumScreen(PaywallEvent.ENABLE_NUTRIENT_TRACKING) {
                selectedDrinkType = AppPreferences.isFeatureLocked(null)
            }
            return
        }
        if (needsNutrientOnboarding) {
            launcher.launch(Intent(activity, NutrientOnboardingActivity::class.java))
            return
        }
        val next = !nutrientTrackingEnabled
        nutrientTrackingEnabled = next
        // Without a profile the new value shows but is not saved.
        profileModelObj?.let { NutrientTrackingHelper.saveNutrientTracking(next, it, activity) }
        nutrientPromptVisible = !needsNutrientOnboarding && next
    }

    /** The nutrient onboarding was finished: it is not shown again and nutrient tracking turns on. */
    fun loadNutrientSettings(activity: PremiumActions, application: WMApplication) {
        AppPreferences.getEditor().putBoolean(NUTRIENT_ONBOARDING_SHOWN, true).apply()
        needsNutrientOnboarding = false
        if (!nutrientTrackingEnabled) {
            nutrientTrackingEnabled = true
            profileModelObj?.let { NutrientTrackingHelper.saveNutrientTracking(true, it, activity) }
        }
        nutrientPromptVisible = nutrientTrackingEnabled
    }

    fun loadCaffeineSettings() {
        viewModelScope.launch {
            profileModelObj = ProfileSettingsRepository.instance.getProfile()
            caffeineTrackingEnabled = ProfileSettingsRepository.instance.isCaffeineTracked()
            // The prompt shows only when tracking is on and no caffeine preset is stored. A
            // missing key reads as NO_PRESET.
            caffeinePromptVisible = if(caffeineTrackingEnabled){
                AppPreferences.getPreferences().getInt(CAFFEINE_PRESET_SELECTED, NO_PRESET) == NO_PRESET
            }else{
                false
            }
            selectedDrinkType = AppPreferences.isFeatureLocked(null)
        }
    }

    fun loadNutrientSettings() {
        viewModelScope.launch {
            // Nutrient tracking is kept in the profile's other settings (as the day's totals read it).
            nutrientTrackingEnabled = try {
                ReminderSettingModel.convertJsonToObj(ProfileSettingsRepository.instance.getOtherSettingsJson()).isNutrientTracking()
            } catch (e: Exception) {
                false
            }
            // Until the onboarding was finished once, the row opens it instead of the switch.
            needsNutrientOnboarding = !AppPreferences.getPreferences().getBoolean(NUTRIENT_ONBOARDING_SHOWN, false)
            nutrientPromptVisible = !needsNutrientOnboarding && nutrientTrackingEnabled
        }
    }

    /**
     * caffeinePromptFlag is read once at construction; loadCaffeineSettings does not refresh it.
     */
    fun getShowCaffeinePermissionPrompt(): Boolean = caffeinePromptFlag && caffeineTrackingEnabled && caffeinePromptVisible

    /**
     * After loadNutrientSettings this equals nutrientPromptVisible, unless one of these public
     * vars is reassigned separately.
     */
    fun getShowNutrientPermissionPrompt(): Boolean = !needsNutrientOnboarding && nutrientTrackingEnabled && nutrientPromptVisible

    companion object {
        /** Preference keys read above; a stored preset of NO_PRESET means none was chosen. */
        const val CAFFEINE_PRESET_SELECTED = "caffeinePresetSelected"
        const val NUTRIENT_TRACKING_ENABLED = "nutrientTrackingEnabled"
        const val NUTRIENT_ONBOARDING_SHOWN = "nutrientOnboardingShown"
        const val NO_PRESET = -1
    }
}
