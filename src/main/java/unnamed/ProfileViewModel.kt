package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.caffeine.models.CaffeineModel
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientDefinitionPayload
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientEntry
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel
import java.text.DecimalFormat
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * ProfileViewModel
 * 
 * Holds the state of the custom drink editor: name, hydration impact, caffeine, icon, color,
 * drink type, nutrients and the bottom sheet shown on top of it.
 */
class ProfileViewModel: BaseViewModel() {
    
    var twoDigitDecimalFormat: DecimalFormat = WaterUtils.getDecimalFormat(DecimalFormatType.TWO_DIGIT_AFTER_DECIMAL)
    val appData: WMApplication = WMApplication.instatnce
    var shouldShowScreen by mutableStateOf(false)
    var topBarHeight by mutableIntStateOf(0)

    var drinkModel : OtherDrinkModel = OtherDrinkModel()
    var resetToDefault = false
    val visible = mutableStateOf(true)
    var otherDrinkName by mutableStateOf("")
    var hydrationImpact by mutableDoubleStateOf(1.0)
    var caffeineValue by mutableDoubleStateOf(0.0)

    var drinkIconName by mutableStateOf("small_water")
    var drinkColorName by mutableStateOf("#3498db")
    var drinkType by mutableIntStateOf(0)
    var nutrientsDefinition by mutableStateOf("")
    val showNutrients = mutableStateOf(false)
    
    var bottomSheet by mutableStateOf<BottomSheetType>(BottomSheetType.None)
    var hydrationImpactList = ArrayList<String>()

    var drinkUniqueId = ""
    var caffeineTracking = false
    var active = false

    /**
     * This reads from the private drinkModel, which starts as a fresh OtherDrinkModel until it is
     * replaced.
     */
    val nutrientsDrinkId: String
        get() = drinkModel.drinkId

    init {
        // The metadata load runs in viewModelScope and stops when the view model is cleared. Until
        // it finishes, the fields keep the defaults above.
        viewModelScope.launch {
            loadDrinkMetadata()
        }
    }

    /**
     * Fills the hydration impact choices (0.1 to 1.9 in steps of 0.1, as the drink editor's
     * picker offers them) and reads whether caffeine is tracked.
     */
    private fun loadDrinkMetadata() {
        hydrationImpactList.clear()
        for (step in 1..19) {
            hydrationImpactList.add(twoDigitDecimalFormat.format(step / 10.0))
        }
        caffeineTracking = ProfileSettingsRepository.getInstance().isCaffeineTracked()
    }

    /**
     * Hides the bottom sheet.
     */
    fun hideBottomSheet(){
        bottomSheet = BottomSheetType.None
    }

    /** The sheets' actions: an impact or a name picked in its sheet also closes that sheet. */
    fun selectOtherDrinkAction(action: OtherDrinkActionType) {
        when (action) {
            is OtherDrinkActionType.ShowBottomSheet -> bottomSheet = action.value
            OtherDrinkActionType.DismissBottomSheet -> hideBottomSheet()
            is OtherDrinkActionType.UpdateColor -> drinkColorName = action.value
            is OtherDrinkActionType.UpdateIcon -> drinkIconName = action.value
            is OtherDrinkActionType.UpdatedImpact -> {
                // Comma decimal separators become dots, as in the editor's impact rows.
                hydrationImpact = action.value.replace(",", ".").toDouble()
                hideBottomSheet()
            }
            is OtherDrinkActionType.UpdatedDrinkName -> {
                otherDrinkName = action.value
                hideBottomSheet()
            }
        }
    }

    /**
     * Counts the nutrients of the current definition whose amount is above zero.
     */
    fun getNutrientsCount(): Int {
        val currentDefinition = NutrientDefinitionPayload.fromJsonString(nutrientsDefinition)
        // A definition that does not parse gives an empty list and a count of 0. Payload keys that
        // match no Nutrient entry are ignored.
        val entries = currentDefinition?.let { payload ->
            Nutrient.entries.mapNotNull { definition ->
                payload.nutrients[definition.key]?.let { data ->
                    NutrientEntry(
                        nutrient = definition,
                        amount = data.amount,
                        unit = data.unit
                    )
                }
            }
        } ?: emptyList()
        // Only amounts above zero are counted, so entries stored with zero do not raise the count.
        return entries.count { entry -> entry.amount > 0.0 }
    }

    /**
     * Fills the form from the stored drink with this unique id. An empty or unknown id leaves a
     * new drink: no name, hydration impact 1.0, no caffeine, active.
     */
    fun loadDrink(uniqueId: String) {
        val stored = if (uniqueId.isEmpty()) null else OtherDrinkQueries.getAllOtherDrinks()
            .filterIsInstance<OtherDrinkModel>().firstOrNull { it.uniqueId == uniqueId }
        drinkModel = stored ?: OtherDrinkModel()
        drinkUniqueId = stored?.uniqueId ?: ""
        otherDrinkName = stored?.name ?: ""
        hydrationImpact = drinkModel.hydrationFactor
        // Stored per US fl oz; shown per the unit's serving (CaffeineModel.getDisplayValue).
        caffeineValue = CaffeineModel.getDisplayValue(drinkModel.caffeine_value)
        drinkIconName = drinkModel.icon
        drinkColorName = drinkModel.color
        drinkType = drinkModel.drinkType
        nutrientsDefinition = drinkModel.nutrients
        active = drinkModel.isActive
        shouldShowScreen = true
    }

    /** Saves the form (SaveDrinkCoroutine) when the drink has a name; onComplete runs after. */
    fun saveDrink(onComplete: () -> Unit): Boolean {
        if (otherDrinkName.trim().isEmpty()) return false
        otherDrinkName = otherDrinkName.trim()
        viewModelScope.launch { SaveDrinkCoroutine(this@ProfileViewModel, onComplete).run(this) }
        return true
    }
}

/**
 * Writes the view model's drink. A new drink (no unique id yet) gets one UUID as drink id and
 * unique id, type 1 (a user's drink) and the place after the last drink; an existing one keeps
 * its identity, date and order and is updated. Either way it is marked changed and not synced.
 */
fun saveDrinkRecord(vm: ProfileViewModel) {
    val drink = vm.drinkModel
    val isUpdate = vm.drinkUniqueId.isNotEmpty()
    if (!isUpdate) {
        val id = UUID.randomUUID().toString()
        drink.drinkType = 1
        drink.drinkId = id
        drink.uniqueId = id
        drink.date = Date()
        drink.orderIndex = OtherDrinkQueries.getMaxOrderIndex(vm.appData) + 1
    }
    drink.lastUpdatedDate = Date()
    drink.isCloudKitUpdate = true
    drink.isCloudKitSync = false
    drink.isArchived = false
    if (OtherDrinkQueries.saveOtherDrinks(arrayListOf(drink), vm.appData, isUpdate)) {
        vm.drinkUniqueId = drink.uniqueId
    }
}
