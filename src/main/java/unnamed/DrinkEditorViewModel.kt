package unnamed

import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.models.CupIngredientModel
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientDefinitionPayload
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientEntry
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel
import java.text.DecimalFormat
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DrinkEditorViewModel : BaseViewModel() {

    var forceNutrientEditing: Boolean = false

    var drinkTypeWiseCaffeineValue: Double = 0.0

    var pending = false

    var twoDigitDecimalFormat: DecimalFormat = WaterUtils.createDecimalFormat(DecimalFormatType.TWO_DIGIT_AFTER_DECIMAL)

    val caffeineOptionMenu: List<String> = listOf(
        WaterUtils.getString(Res.string.str_add_manually),
        WaterUtils.getString(Res.string.str_choose_from_source)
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
    val hydrationImpact: Double
        get() = hydrationImpactState.doubleValue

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
    val bottomSheetTypeState: MutableState<BottomSheetType> = mutableStateOf<BottomSheetType>(FocusClearSheetType.Hidden)
    val bottomSheetType: BottomSheetType
        get() = bottomSheetTypeState.value

    var otherDrinkList = ArrayList<OtherDrinkModel>()
    var otherDrinkNameList = ArrayList<String>()

    var hydrationImpactList = ArrayList<String>()

    @JvmField
    val showCaffeineOptionDialogState: MutableState<Boolean> = mutableStateOf(false)
    val showCaffeineOptionDialog: Boolean
        get() = showCaffeineOptionDialogState.value

    var caffeineTracking: Boolean = ProfileSettingsRepository.getInstance().isCaffeineTracked()


    init {
        viewModelScope.launch {
            // A null query result becomes an empty list, so the loop below never sees null.
            otherDrinkList = OtherDrinkQueries.getOtherDrinks(true) ?: ArrayList<OtherDrinkModel>()
            otherDrinkList.forEach {
                // Drinks not shown in quick access are skipped. The name and hydration lists stay
                // index-aligned with each other, but not with otherDrinkList.
                if (!it.shouldShowInQuickAccess()) {
                    return@forEach
                }
                val itemName = if (it.isMlCupEntity() || it.isMultiIngredientEntity()) {
                    it.getMlName()
                } else {
                    it.getName()
                }
                // A missing name is added as an empty string so that both lists keep one entry per
                // quick-access drink.
                otherDrinkNameList.add(itemName ?: "")
                // A missing amount counts as 0 and a missing impact as 1.0. For an ml cup, amount
                // 250 and impact 80 give 250 × 80 / 100 = 200. Otherwise, amount 8 and impact 0.5
                // give 8 × 50 = 400.
                val cupHydration =
                    if (it.isMlCupEntity()) {
                        ((it.getCupAmount() ?: 0.0) * (it.getHydrationImpact()
                            ?: 1.0)) / 100.0
                    } else {
                        ((it.getCupAmount() ?: 0.0) * ((it.getHydrationImpact() ?: 1.0) * 100))
                    }
                hydrationImpactList.add(twoDigitDecimalFormat.format(cupHydration))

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
                // Resolve the localized name through the drink's English name; fall back to a label built from the id
                val currentDrinkId = drinkId
                val englishName = DrinkTypeInfo.fromId(currentDrinkId)?.englishName ?: ""
                var label = ""
                val matchedType = DrinkTypeInfo.fromEnglishName(englishName)
                if (matchedType != null) {
                    label = WaterUtils.getString(matchedType.nameResId)
                }
                // A blank or unmatched localized name falls back to a label built from the drink
                // id.
                if (label.isEmpty()) DrinkLabels.fallbackLabel(currentDrinkId) else label
            }
            CupAttribute.HydrationImpact -> {
                twoDigitDecimalFormat.format(hydrationImpact)
            }
            CupAttribute.Caffeine -> {
                // The short form uses the shared number formatter. The long form always shows two
                // decimal places.
                if (isShortValue) {
                    NumberFormatUtils.formatDouble(caffeineInputValue).toString()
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
        return WaterVolumes.formatVolumeForUnit(
            waterUnitCode = waterUnitCode,
            amountOz = drinkAmount.toFloat(),
            includeUnitAbbreviation = true,
            drinkId = drinkId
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
