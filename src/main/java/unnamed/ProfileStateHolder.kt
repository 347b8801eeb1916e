package unnamed

import android.app.Activity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.util.DialogType
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs
import kotlinx.coroutines.launch

class ProfileStateHolder : BaseViewModel() {
    val appData: WMApplication = WMApplication.getInstatnce()
    val profileObj = ProfileModel()
    /** The stored profile as last read (ActionSuspendLambda reads it again). */
    val profileData = mutableStateOf(ProfileSettingsRepository.instance.getProfileData())

    var userName by mutableStateOf(
        ProfileSettingsRepository.instance.getUserName()
    )
        private set
    var genderIndex by mutableIntStateOf(
        ProfileSettingsRepository.instance.getGender()
    )
    /**
     * With no stored profile, activity starts at index 0 (Sedentary), weather at 1 (Temperate) and
     * weight at 0.
     */
    var activityLevelIndex by mutableIntStateOf(
        ProfileSettingsRepository.instance.getProfile()?.activityLevel ?: 0
    )
    var weatherIndex by mutableIntStateOf(
        ProfileSettingsRepository.instance.getProfile()?.weather ?: 1
    )
    var weightInLbs by mutableFloatStateOf(
        ProfileSettingsRepository.instance.getProfile()?.weight ?: 0f
    )
        private set
    var showScreen by mutableStateOf(false)
        private set
    var topBarHeight by mutableIntStateOf(0)
        private set
    var selectedUserCharacter by mutableStateOf(
        ProfileSettingsRepository.instance.getCharacterName()
    )
        private set
    /**
     * This is a plain field, not Compose state. After changing it, call updateFormattedGoal or the
     * shown goal stays stale.
     */
    var waterGoalInUsOz: Double = ProfileSettingsRepository.instance.getDailyGoal()
    var formattedWaterGoalValue by mutableStateOf("")
        private set
    var singleSelectionTypeEnum by mutableStateOf(DialogType.NONE)

    var bottomSheet by mutableStateOf(ChoiceVariant.Closed)
        private set
    private var waterGoalDisplay: Double = 0.0

    val waterUnit = ProfileSettingsRepository.instance.getWaterUnitCode()
    private var useDecimals = true

    /**
     * This must stay below waterUnit and useDecimals. Properties initialise in declaration order,
     * so an earlier init would format with unset values.
     */
    init {
        updateFormattedGoal()
    }

    /**
     * Writes the profile column chosen by updateType from profileObj, then syncs the watch and,
     * when an activity is given, the cloud.
     */
    fun updateProfile(updateType: Int, activity: Activity? = null) {
        ProfileStore.updateProfile(appData, updateType, profileObj, activity, 16)
    }

    fun resetBottomSheet() {
        bottomSheet = ChoiceVariant.Closed
    }

    /** The measured top bar height in dp, which pads the list below the bar. */
    fun updateTopBarHeight(height: Int) {
        topBarHeight = height
    }

    /**
     * Reads the character back from the stored profile, after the character picker has closed.
     */
    fun refreshCharacter() {
        viewModelScope.launch {
            val repository = ProfileSettingsRepository.instance
            repository.loadProfile()
            selectedUserCharacter = repository.getCharacterName()
        }
    }

    /** Shows the screen content (it fades in once the first frame is drawn). */
    fun showContent() {
        showScreen = true
    }

    /** Stores the typed name; a blank name is ignored. */
    fun saveName(text: String, activity: Activity?) {
        val name = text.trim()
        if (name.isEmpty()) return
        userName = name
        profileObj.name = name
        updateProfile(ProfileModel.UPDATE_NAME, activity)
        recalculateDailyGoal(activity)
    }

    /**
     * Stores the typed weight, entered in the profile's weight unit (a comma is read as the decimal
     * point) and kept in pounds; text that is no positive number is ignored.
     */
    fun saveWeight(text: String, activity: Activity?) {
        val value = text.replace(",", ".").trim().toFloatOrNull() ?: return
        if (value <= 0f) return
        // Kilograms are stored as pounds.
        val pounds = if (ProfileSettingsRepository.instance.isWeightUnitKg()) value / WMApplication.kgPerLb else value
        weightInLbs = pounds
        profileObj.weight = pounds
        updateProfile(ProfileModel.UPDATE_WEIGHT, activity)
        recalculateDailyGoal(activity)
    }

    /**
     * Stores the typed daily goal, entered in the profile's water unit and kept in US oz; text that
     * is no positive number is ignored.
     */
    fun saveDailyGoal(text: String, activity: Activity?) {
        val value = text.replace(",", ".").trim().toDoubleOrNull() ?: return
        if (value <= 0.0) return
        val usOz = when (WMApplication.WaterUnit.fromInt(waterUnit)) {
            WMApplication.WaterUnit.WaterUnitMl -> value / WMApplication.getUSOZTOML()
            WMApplication.WaterUnit.WaterUnitOz -> value / WMApplication.getUSOZTOOZ()
            WMApplication.WaterUnit.WaterUnitL -> value / WMApplication.getUSOZTOL()
            else -> value
        }
        saveGoalInUsOz(usOz, activity)
    }

    /**
     * Stores the choice made in the single-selection sheet (gender, activity level or weather,
     * by singleSelectionTypeEnum) and recalculates the daily goal from it.
     */
    fun saveSelection(index: Int, activity: Activity?) {
        when (singleSelectionTypeEnum) {
            DialogType.GENDER_DIALOG -> {
                genderIndex = index
                profileObj.gender = index
                updateProfile(ProfileModel.UPDATE_GENDER, activity)
            }
            DialogType.ACTIVITY_LEVEL_DIALOG -> {
                activityLevelIndex = index
                profileObj.activityLevel = index
                updateProfile(ProfileModel.UPDATE_ACTIVITY_LEVEL, activity)
            }
            DialogType.WEATHER_DIALOG -> {
                weatherIndex = index
                profileObj.weather = index
                updateProfile(ProfileModel.UPDATE_WEATHER, activity)
            }
            else -> return
        }
        recalculateDailyGoal(activity)
    }

    /**
     * The daily goal follows the profile: once a name and a weight are set, it is worked out from
     * weight, gender, activity level and weather, and stored.
     */
    private fun recalculateDailyGoal(activity: Activity?) {
        if (userName.isEmpty() || weightInLbs <= 0f) return
        val profile = ProfileModel()
        profile.name = userName
        profile.weight = weightInLbs
        profile.gender = genderIndex
        profile.activityLevel = activityLevelIndex
        profile.weather = weatherIndex
        saveGoalInUsOz(ProfileModel.calculateDailyGoal(profile, appData).toDouble(), activity)
    }

    private fun saveGoalInUsOz(usOz: Double, activity: Activity?) {
        waterGoalInUsOz = usOz
        profileObj.dailyWaterGoal = usOz
        updateProfile(ProfileModel.UPDATE_WATER_GOAL, activity)
        updateFormattedGoal()
    }

    fun valueFor(field: ProfileField): String = when (field) {
        ProfileField.Name -> userName
        ProfileField.Gender -> Gender.Companion.fromIndex(genderIndex).localizedString
        ProfileField.Weight -> {
            val displayWeight = getWeightValueForInput()
            val unit = if (ProfileSettingsRepository.instance.isWeightUnitKg()) "kg" else "lbs"
            "$displayWeight $unit"
        }
        // Only 1 to 3 map to their own levels. Any other index, including negatives, shows
        // Sedentary.
        ProfileField.ActivityLevel -> when (activityLevelIndex) {
            1 -> ActivityLevel.LightActivity.localizedString
            2 -> ActivityLevel.ModeratelyActive.localizedString
            3 -> ActivityLevel.VeryActive.localizedString
            else -> ActivityLevel.Sedentary.localizedString
        }
        // Only 1 and 2 are named here. 0 and every other index show Hot.
        ProfileField.Weather -> when (weatherIndex) {
            1 -> WaterTemperature.Temperate.localizedString
            2 -> WaterTemperature.Cold.localizedString
            else -> WaterTemperature.Hot.localizedString
        }
        ProfileField.GoalInput -> {
            val unit = ProfileSettingsRepository.instance.getUnitLabelFor(-1)
            "$formattedWaterGoalValue $unit"
        }
        ProfileField.Character -> selectedUserCharacter
    }

    fun showBottomSheet(type: DialogType, choiceVariant: ChoiceVariant) {
        // NONE keeps the previous selection type but still switches the sheet content.
        if (type != DialogType.NONE) {
            singleSelectionTypeEnum = type
        }
        bottomSheet = choiceVariant
    }

    /** Back from the weather info screen: the weather choice sheet opens again. */
    fun showWeatherInfo() {
        showBottomSheet(DialogType.WEATHER_DIALOG, ChoiceVariant.SingleSelection)
    }

    fun updateFormattedGoal() {
        // Arguments: amount in US oz, target unit, keep decimals (no step rounding), input field.
        val formatted = WaterAmountFormatter.formatAmount(
            waterGoalInUsOz,
            WMApplication.WaterUnit.fromInt(waterUnit),
            useDecimals,
            false
        )
        formattedWaterGoalValue = formatted.first as String
        waterGoalDisplay = formatted.second as Double
    }

    /**
     * Input formatting leaves formattedWaterGoalValue and waterGoalDisplay untouched.
     */
    fun getWaterGoalValueForInput(): String {
        val formatted = WaterAmountFormatter.formatAmount(
            waterGoalInUsOz,
            WMApplication.WaterUnit.fromInt(waterUnit),
            useDecimals,
            true
        )
        return formatted.first as String
    }

    fun getWeightValueForInput(): String {
        // Rounded to 2 places half-up. For example, 150 lbs times 0.453592 gives 68.0388, which
        // becomes 68.04.
        val value = if (ProfileSettingsRepository.instance.isWeightUnitKg()) {
            BigDecimal((weightInLbs * WMApplication.kgPerLb).toDouble())
                .setScale(2, RoundingMode.HALF_UP).toDouble()
        } else {
            BigDecimal(weightInLbs.toDouble())
                .setScale(2, RoundingMode.HALF_UP).toDouble()
        }
        // Whole values drop the ".0": 70.0 prints as "70", while 68.04 stays "68.04".
        val isDecimal = abs(value - value.toInt()) > 0
        return if (isDecimal) "$value" else "${value.toInt()}"
    }
}
