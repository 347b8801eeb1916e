package unnamed

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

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

    fun refreshDrinkData() {
        viewModelScope.launch {
            _activeOtherDrinkList.value = emptyList()
            _inActiveOtherDrinkList.value = emptyList()
        }
    }

    fun loadCaffeineSettings() {
        viewModelScope.launch {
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
            nutrientTrackingEnabled = AppPreferences.getPreferences().getBoolean(NUTRIENT_TRACKING_ENABLED, false)
            // A missing key counts as true, which keeps the nutrient prompt hidden.
            needsNutrientOnboarding = AppPreferences.getPreferences().getBoolean(NUTRIENT_ONBOARDING_SHOWN, true)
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
