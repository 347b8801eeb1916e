package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientDefinitionPayload
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientEntry
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import java.util.ArrayList

/**
 * Holds the form state for editing one other-drink cup. Compose-observed fields keep private
 * setters, so the UI changes them only through the methods here.
 */
class OtherDrinkViewModel : BaseViewModel() {
    val appData = WMApplication.getInstatnce()
    val caffeineOptionMenu: List<String> = listOf(
        WaterUtils.localized(StringResources.str_add_manually),
        WaterUtils.localized(StringResources.str_choose_from_source)
    )
    /**
     * Used for the hydration impact and for the unrounded caffeine value.
     */
    var twoDigitDecimalFormat: DecimalFormat = WaterUtils.getDecimalFormat(DecimalFormatType.TWO_DIGIT_AFTER_DECIMAL)
    var showCaffeineOptionDialog by mutableStateOf(false)
        private set
    private var isProcessing = false
    var editCup = false
    var deleteCupView = false
    var shouldShowScreen by mutableStateOf(false)
        private set
    var topBarHeight by mutableIntStateOf(0)  // Height of top bar
        private set
    var bottomViewHeight by mutableIntStateOf(0)  // Height of bottom view
        private set
    var waterUnit: String = ""
    var cupId: String = ""

    // Selected cup
    private var selectedCup: CommonCup? = null

    // Drink type-wise caffeine value
    var drinkTypeWiseCaffeineValue = 0.0

    val otherDrinkModel = OtherDrinkModel()
    var otherDrinkList: ArrayList<OtherDrinkModel> = ArrayList()
    var otherDrinkNameList: ArrayList<String> = ArrayList()
    var hydrationImpactList: ArrayList<String> = ArrayList()

    // ==================== Form State (primary drives UI) ====================
    private var pendingSave by mutableStateOf(false)
    // User input fields
    var inputCupName by mutableStateOf("")
        private set
    /**
     * Defaults to 1.0, which leaves the drink amount unscaled.
     */
    var hydrationImpact by mutableDoubleStateOf(1.0)
        private set
    var caffeineInputValue by mutableDoubleStateOf(0.0)
        private set
    var cupIconName by mutableStateOf("small_water")             // default icon
        private set
    var cupColorName by mutableStateOf("#3498db")                // default color (opaque)
        private set
    var drinkId by mutableStateOf("Water")                       // default drink ID
        private set
    var drinkAmount by mutableDoubleStateOf(0.0)
        private set

    // Nutrients definition (JSON string)
    var nutrientsDefinition by mutableStateOf("")
        private set

    // Bottom sheet type for different input sheets
    var bottomSheetType by mutableStateOf<BottomSheetType>(BottomSheetType.None)
        private set

    init {
        // Loads asynchronously, so fields keep their defaults until loadInitialData finishes.
        viewModelScope.launch { loadInitialData() }
    }

    // ==================== Commands ====================

    fun refreshData() {
        viewModelScope.launch { loadData() }
    }

    // ==================== Computed Properties ====================

    fun getDisplayValue(kind: ValueKind, shouldRound: Boolean = false): String {
        return when (kind) {
            ValueKind.DRINK_NAME -> {
                OtherDrinkModel.getDrinkNameForDisplay(inputCupName, appData)
            }
            ValueKind.SELECT_DRINK -> {
                // Show localized drink name
                val id = drinkId
                // The id is resolved in two steps, id to English name and then to type. If either
                // step finds nothing, localName ends up empty.
                val drinkType = DrinkLookup.byId(id)?.englishName.orEmpty()
                val drinkObj = DrinkLookup.byType(drinkType)
                val localName = drinkObj?.let { WaterUtils.localized(it.nameResId) } ?: ""
                // Falls back to the stored name when the id is unknown or the localized string is
                // empty.
                return localName.ifEmpty {
                    // Fallback when no localized name is found
                    OtherDrinkQueries.getNameByDrinkId(id)
                }
            }
            ValueKind.HYDRATION_IMPACT -> {
                twoDigitDecimalFormat.format(hydrationImpact)
            }
            ValueKind.CAFFEINE_VALUE -> {
                if (shouldRound) {
                    // The rounded path skips twoDigitDecimalFormat, so it gets no locale grouping
                    // or separators.
                    MathUtils.roundCaffeine(caffeineInputValue).toString()
                } else {
                    twoDigitDecimalFormat.format(caffeineInputValue)
                }
            }
            ValueKind.AMOUNT_VALUE -> {
                // The stored amount is converted for this drinkId before formatting.
                WaterVolumes.formatVolume(WaterVolumes.toDisplayVolume(drinkId, drinkAmount.toFloat()))
            }
        }
    }

    fun showBottomSheet(sheetType: BottomSheetType) {
        viewModelScope.launch {
            // The write goes through viewModelScope, so it lands on that scope's main dispatcher.
            bottomSheetType = sheetType
        }
    }

    // Updates caffeine input, optionally converting it first
    fun updateCaffeineInput(newValue: Double, shouldConvert: Boolean = false) {
        viewModelScope.launch {
            caffeineInputValue = if (shouldConvert) {
                convertCaffeineInput(newValue)
            } else {
                newValue
            }
        }
    }

    // ==================== Drink-Specific Unit Helpers ====================

    /**
     * Get the formatted amount value for the input bottom sheet.
     */
    fun getAmountValueForInput(): String {
        // Reads the unit from preferences on every call instead of the cached waterUnit field.
        val waterUnit = UserPreferences.getInstance().waterUnitCode
        return WaterVolumes.formatVolumeForUnit(
            waterUnit,
            drinkAmount.toFloat(),
            europeanSeparator = true,
            drinkId = drinkId
        )
    }

    // ==================== Nutrients Summary Helpers ====================

    // Returns the count of nutrients with value > 0
    fun getNutrientsCount(): Int {
        // Returns 0 whenever the definition string yields no payload.
        val def = NutrientDefinitionPayload.fromJsonString(nutrientsDefinition) ?: return 0

        // count non-zero values
        val entries = Nutrient.entries.mapNotNull { nutrient ->
            def.nutrients[nutrient.key]?.let { value ->
                NutrientEntry(nutrient, value.amount, value.unit)
            }
        }
        // Zero and negative amounts are not counted.
        return entries.count { it.amount > 0.0 }
    }

    // Returns the base amount for nutrients (in US oz) - uses drinkAmount directly
    fun getNutrientsBaseAmountUSOZ(): Double {
        // Returned unconverted, so drinkAmount itself must already be in US oz.
        return drinkAmount
    }

    fun getNutrientsDrinkId(): String {
        return drinkId
    }
}
