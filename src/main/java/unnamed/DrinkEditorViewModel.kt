package unnamed

import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.models.CupIngredientModel
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientDefinitionPayload
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientEntry
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel
import java.text.DecimalFormat
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class DrinkEditorViewModel : BaseViewModel() {

    var forceNutrientEditing: Boolean = false

    var drinkTypeWiseCaffeineValue: Double = 0.0

    var pending = false

    var twoDigitDecimalFormat: DecimalFormat = WaterUtils.getDecimalFormat(DecimalFormatType.TWO_DIGIT_AFTER_DECIMAL)

    val caffeineOptionMenu: List<String> = listOf(
        WaterUtils.getString(R.string.str_add_manually),
        WaterUtils.getString(R.string.str_choose_from_source)
    )

    val appData: WMApplication = WMApplication.getInstatnce()

    var cupIngredientModel: CupIngredientModel = CupIngredientModel()

    var waterUnit: String = ProfileSettingsRepository.getInstance().getUnitLabelFor(-1)

    @JvmField
    val shouldShowScreenState: MutableState<Boolean> = mutableStateOf(false)
    val shouldShowScreen: Boolean
        get() = shouldShowScreenState.value

    @JvmField
    val topBarHeightState: MutableIntState = mutableIntStateOf(0)
    val topBarHeight: Int
        get() = topBarHeightState.intValue

    @JvmField
    val bottomViewHeightState: MutableIntState = mutableIntStateOf(0)
    val bottomViewHeight: Int
        get() = bottomViewHeightState.intValue

    @JvmField
    val hydrationImpactState: MutableDoubleState = mutableDoubleStateOf(1.0)
    var hydrationImpact: Double
        get() = hydrationImpactState.doubleValue
        set(value) { hydrationImpactState.doubleValue = value }

    @JvmField
    val caffeineInputValueState: MutableDoubleState = mutableDoubleStateOf(0.0)
    val caffeineInputValue: Double
        get() = caffeineInputValueState.doubleValue

    @JvmField
    val drinkIdState: MutableState<String> = mutableStateOf("Water")
    val drinkId: String
        get() = drinkIdState.value

    @JvmField
    val drinkAmountState: MutableDoubleState = mutableDoubleStateOf(0.0)
    val drinkAmount: Double
        get() = drinkAmountState.doubleValue

    @JvmField
    val nutrientsDefinitionState: MutableState<String> = mutableStateOf("")
    val nutrientsDefinition: String
        get() = nutrientsDefinitionState.value

    @JvmField
    val bottomSheetTypeState: MutableState<BottomSheetType> = mutableStateOf<BottomSheetType>(BottomSheetType.None)
    val bottomSheetType: BottomSheetType
        get() = bottomSheetTypeState.value

    var otherDrinkList = ArrayList<OtherDrinkModel>()
    var otherDrinkNameList = ArrayList<String>()

    var hydrationImpactList = ArrayList<String>()

    val showCaffeineOptionDialogState: MutableState<Boolean> = mutableStateOf(false)
    val showCaffeineOptionDialog: Boolean
        get() = showCaffeineOptionDialogState.value

    var caffeineTracking: Boolean = ProfileSettingsRepository.getInstance().isCaffeineTracked()


    init {
        viewModelScope.launch {
            // Only the active drinks are listed.
            otherDrinkList = ArrayList(OtherDrinkQueries.getOtherDrinksByActive(true).filterIsInstance<OtherDrinkModel>())
            otherDrinkNameList.clear()
            otherDrinkList.forEach {
                // The names are rebuilt so that they match otherDrinkList index for index; stored
                // English names are shown in the device language, custom names as entered.
                val itemName = OtherDrinkModel.getDrinkNameForDisplay(it.name, appData)
                otherDrinkNameList.add(itemName)
            }
            // The hydration impact choices run from 0.1 to 1.9 in steps of 0.1, two decimals each,
            // as the drink editor's picker offers them (see ProfileViewModel).
            for (step in 1..19) {
                hydrationImpactList.add(twoDigitDecimalFormat.format(step / 10.0))
            }
        }
    }

    fun refresh() {
        viewModelScope.launch {
            // The screen is flagged visible only after a 10 ms delay, not when refresh returns.
            delay(10)
            shouldShowScreenState.value = true
        }
    }

    fun formatValue(attribute: CupAttribute, isShortValue: Boolean): String {
        return when (attribute) {
            CupAttribute.DrinkAmount -> {
                // drinkAmount is held in ounces and converted per drink before formatting.
                val valueInOz = drinkAmount.toFloat()
                val displayValue = WaterVolumes.toDisplayVolume(drinkId, valueInOz)
                WaterVolumes.formatVolume(displayValue)
            }
            CupAttribute.DrinkType -> {
                // Resolve the localized name through the drink's English name; fall back to the stored name for the id
                val currentDrinkId = drinkId
                val englishName = Drink.values().firstOrNull { it.drinkId == currentDrinkId }?.englishName ?: ""
                var label = ""
                val matchedType = Drink.values().firstOrNull { it.englishName == englishName }
                if (matchedType != null) {
                    label = WaterUtils.getString(matchedType.nameResId)
                }
                // A blank or unmatched localized name falls back to the stored name of the drink
                // with this id.
                if (label.isEmpty()) OtherDrinkQueries.getNameByDrinkId(currentDrinkId) else label
            }
            CupAttribute.HydrationImpact -> {
                twoDigitDecimalFormat.format(hydrationImpact)
            }
            CupAttribute.Caffeine -> {
                // The short form is rounded to whole milligrams. The long form always shows two
                // decimal places.
                if (isShortValue) {
                    caffeineInputValue.roundToInt().toString()
                } else twoDigitDecimalFormat.format(caffeineInputValue)
            }
            else -> ""
        }
    }

    fun showBottomSheet(type: BottomSheetType) {
        viewModelScope.launch {
            // The sheet type changes 10 ms after the call rather than immediately.
            delay(10)
            bottomSheetTypeState.value = type
        }
    }


    fun updateDrinkAmount(amountOz: Double, withHydrationImpact: Boolean) {
        viewModelScope.launch {
            // Only the amount is stored here; withHydrationImpact does not change what is stored.
            drinkAmountState.doubleValue = amountOz
        }
    }

    fun getAmountValueForInput(): String {
        val waterUnitCode = ProfileSettingsRepository.getInstance().getWaterUnitCode()
        // Unformatted: for ml the input shows the plain number (as "250").
        return WaterVolumes.formatVolumeForUnit(
            waterUnitCode,
            drinkAmount.toFloat(),
            true,
            drinkId
        )
    }

    fun getNutrientsCount(): Int {
        val payload = NutrientDefinitionPayload.fromJsonString(nutrientsDefinition)
        // An unparseable definition yields an empty list. Keys that match no Nutrient entry are
        // ignored.
        val entries = payload?.let { parsed ->
            Nutrient.entries.mapNotNull { nutrient ->
                parsed.nutrients[nutrient.key]?.let { value ->
                    NutrientEntry(nutrient, value.amount, value.unit)
                }
            }
        } ?: emptyList()
        // Only nutrients with a positive amount count. A zero or negative entry is left out.
        return entries.count { it.amount > 0.0 }
    }

    /**
     * The base amount is the stored ounce value, returned unconverted.
     */
    fun getNutrientsBaseAmountUSOZ(): Double = drinkAmount

    fun getNutrientsDrinkId(): String = drinkId
}
