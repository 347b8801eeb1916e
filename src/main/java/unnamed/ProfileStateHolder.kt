package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.ralvotia.waterminder.common.util.DialogType
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUnits
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs

class ProfileStateHolder : BaseViewModel() {
    val appData: WMApplication = WMApplication.getInstatnce()
    val profileObj = ProfileModel()

    var userName by mutableStateOf(
        ProfileSettingsRepository.getInstance().getUserName()
    )
        private set
    var genderIndex by mutableIntStateOf(
        ProfileSettingsRepository.getInstance().getGender()
    )
        private set
    /**
     * With no stored profile, activity starts at index 0 (Sedentary), weather at 1 (Temperate) and
     * weight at 0.
     */
    var activityLevelIndex by mutableIntStateOf(
        ProfileSettingsRepository.getInstance().getProfile()?.activityLevel ?: 0
    )
        private set
    var weatherIndex by mutableIntStateOf(
        ProfileSettingsRepository.getInstance().getProfile()?.weather ?: 1
    )
        private set
    var weightInLbs by mutableFloatStateOf(
        ProfileSettingsRepository.getInstance().getProfile()?.weight ?: 0f
    )
        private set
    var showScreen by mutableStateOf(false)
        private set
    var topBarHeight by mutableIntStateOf(0)
        private set
    var selectedUserCharacter by mutableStateOf(
        ProfileSettingsRepository.getInstance().getCharacterName()
    )
        private set
    /**
     * This is a plain field, not Compose state. After changing it, call updateFormattedGoal or the
     * shown goal stays stale.
     */
    var waterGoalInUsOz: Double = ProfileSettingsRepository.getInstance().getDailyGoal()
    var formattedWaterGoalValue by mutableStateOf("")
        private set
    var singleSelectionTypeEnum by mutableStateOf(DialogType.NONE)
        private set

    var bottomSheet by mutableStateOf<BottomSheetContent>(ChoiceVariant)
        private set
    private var waterGoalDisplay: Double = 0.0

    val waterUnit = ProfileSettingsRepository.getInstance().getWaterUnitCode()
    private var useDecimals = true

    /**
     * This must stay below waterUnit and useDecimals. Properties initialise in declaration order,
     * so an earlier init would format with unset values.
     */
    init {
        updateFormattedGoal()
    }

    fun resetBottomSheet() {
        bottomSheet = ChoiceVariant
    }

    fun valueFor(field: OnboardingStep4): String = when (field) {
        OnboardingStep4.Name -> userName
        OnboardingStep4.Gender -> Gender.fromIndex(genderIndex).localizedString
        OnboardingStep4.Weight -> {
            val displayWeight = getWeightValueForInput()
            val unit = if (ProfileSettingsRepository.getInstance().isWeightUnitPounds()) "kg" else "lbs"
            "$displayWeight $unit"
        }
        // Only 1 to 3 map to their own levels. Any other index, including negatives, shows
        // Sedentary.
        OnboardingStep4.ActivityLevel -> when (activityLevelIndex) {
            1 -> ActivityLevel.LightActivity.localizedString
            2 -> ActivityLevel.ModeratelyActive.localizedString
            3 -> ActivityLevel.VeryActive.localizedString
            else -> ActivityLevel.Sedentary.localizedString
        }
        // Only 1 and 2 are named here. 0 and every other index show Hot.
        OnboardingStep4.Weather -> when (weatherIndex) {
            1 -> WaterTemperature.Temperate.localizedString
            2 -> WaterTemperature.Cold.localizedString
            else -> WaterTemperature.Hot.localizedString
        }
        OnboardingStep4.GoalInput -> {
            val unit = ProfileSettingsRepository.getInstance().getUnitLabelFor(-1)
            "$formattedWaterGoalValue $unit"
        }
        OnboardingStep4.Character -> selectedUserCharacter
    }

    fun showBottomSheet(type: DialogType, choiceVariant: BottomSheetContent) {
        // NONE keeps the previous selection type but still switches the sheet content.
        if (type != DialogType.NONE) {
            singleSelectionTypeEnum = type
        }
        bottomSheet = choiceVariant
    }

    fun updateFormattedGoal() {
        val (formatted, displayVal) = WaterAmountFormatter.formatAmount(
            amountInUsOz = waterGoalInUsOz,
            targetUnit = WaterUnits.fromCode(waterUnit),
            useDecimals = useDecimals,
            forInputField = false
        )
        formattedWaterGoalValue = formatted
        waterGoalDisplay = displayVal
    }

    /**
     * Input formatting leaves formattedWaterGoalValue and waterGoalDisplay untouched.
     */
    fun getWaterGoalValueForInput(): String {
        val (formatted, _) = WaterAmountFormatter.formatAmount(
            amountInUsOz = waterGoalInUsOz,
            targetUnit = WaterUnits.fromCode(waterUnit),
            useDecimals = useDecimals,
            forInputField = true
        )
        return formatted
    }

    fun getWeightValueForInput(): String {
        // Rounded to 2 places half-up. For example, 150 lbs times 0.453592 gives 68.0388, which
        // becomes 68.04.
        val value = if (ProfileSettingsRepository.getInstance().isWeightUnitPounds()) {
            BigDecimal((weightInLbs * 0.453592f).toDouble())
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
