package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import android.content.ContentValues
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.UUID
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientDefinitionPayload
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientEntry
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import java.util.ArrayList
import kotlin.math.roundToInt

/**
 * Holds the form state for editing one other-drink cup. Compose-observed fields keep private
 * setters, so the UI changes them only through the methods here.
 */
class OtherDrinkViewModel : BaseViewModel() {
    val appData = WMApplication.getInstatnce()
    val caffeineOptionMenu: List<String> = listOf(
        WaterUtils.localized(R.string.str_add_manually),
        WaterUtils.localized(R.string.str_choose_from_source)
    )
    /**
     * Used for the hydration impact and for the unrounded caffeine value.
     */
    var twoDigitDecimalFormat: DecimalFormat = WaterUtils.getDecimalFormat(DecimalFormatType.TWO_DIGIT_AFTER_DECIMAL)
    var showCaffeineOptionDialog by mutableStateOf(false)
    private var isProcessing = false
    var editCup = false
    var deleteCupView = false
    var shouldShowScreen by mutableStateOf(false)
        private set
    var topBarHeight by mutableIntStateOf(0)  // Height of top bar
    var bottomViewHeight by mutableIntStateOf(0)  // Height of bottom view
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

    /** Whether caffeine is tracked: the caffeine row and its option dialog show only then. */
    val isSaving = mutableStateOf(false)

    init {
        // Loads asynchronously, so fields keep their defaults until loadInitialData finishes.
        viewModelScope.launch { loadInitialData() }
    }

    // ==================== Commands ====================

    fun refreshData() {
        viewModelScope.launch { loadData() }
    }

    /**
     * Profile-dependent state: the unit label, whether caffeine is tracked, whether the cup may
     * be deleted (only when more than two cups exist) and the active other drinks with their
     * names and hydration per cup, index-aligned.
     */
    private fun loadInitialData() {
        val profiles = ProfileSettingsRepository.getInstance()
        profiles.loadProfile()
        waterUnit = profiles.getUnitLabelFor(-1)
        isSaving.value = profiles.isCaffeineTracked()
        deleteCupView = CupRepository.loadCups(appData, true).size > 2
        @Suppress("UNCHECKED_CAST")
        otherDrinkList = OtherDrinkQueries.getOtherDrinksByActive(true) as ArrayList<OtherDrinkModel>
        otherDrinkNameList.clear()
        hydrationImpactList.clear()
        otherDrinkList.forEach {
            otherDrinkNameList.add(it.name)
            hydrationImpactList.add(twoDigitDecimalFormat.format(it.hydrationFactor))
        }
    }

    /**
     * Fills the form from the cup being edited (matched by unique id once cups are migrated, by
     * numeric id before; the first cup when none matches), or with the defaults for a new cup,
     * then shows the screen.
     */
    private fun loadData() {
        if (editCup) {
            val cups = CupRepository.loadCups(appData, false).filterIsInstance<CommonCup>()
            val migrated = appData.preferences.getBoolean("isCupsDataMigrate", false)
            selectedCup = cups.firstOrNull { (if (migrated) it.uniqueId else it.id.toString()) == cupId }
                ?: cups.firstOrNull()
        }
        val cup = selectedCup
        otherDrinkModel.drinkId = cup?.drinkType ?: "Water"
        otherDrinkModel.hydrationFactor = cup?.hydrationFactor?.toDouble() ?: 1.0
        otherDrinkModel.icon = cup?.cupIcon ?: "small_water"
        otherDrinkModel.color = cup?.cupColor ?: "#3498db"
        otherDrinkModel.name = cup?.cupName ?: ""
        otherDrinkModel.caffeine_value = cup?.caffeineValue?.toDouble() ?: 0.0
        drinkAmount = cup?.cupsize?.toDouble() ?: 0.0
        inputCupName = otherDrinkModel.name
        hydrationImpact = otherDrinkModel.hydrationFactor
        cupIconName = otherDrinkModel.icon
        cupColorName = otherDrinkModel.color
        drinkId = otherDrinkModel.drinkId
        nutrientsDefinition = cup?.nutrients ?: ""
        drinkTypeWiseCaffeineValue = OtherDrinkQueries.getCaffeineValue(drinkId)
        // The stored cup caffeine is already the cup's total, so it is not converted.
        updateCaffeineInput(otherDrinkModel.caffeine_value, false)
        shouldShowScreen = true
    }

    /** Caffeine of the drink's per-ounce rate for the current amount (drinkAmount is in US oz). */
    private fun convertCaffeineInput(perOunce: Double): Double = perOunce * drinkAmount

    // ==================== Computed Properties ====================

    fun getDisplayValue(kind: CupAttribute, shouldRound: Boolean = false): String {
        return when (kind) {
            CupAttribute.CupName -> {
                OtherDrinkModel.getDrinkNameForDisplay(inputCupName, appData)
            }
            CupAttribute.DrinkType -> {
                // Show localized drink name
                val id = drinkId
                // The id is resolved in two steps, id to English name and then to type. If either
                // step finds nothing, localName ends up empty.
                val drinkType = Drink.values().firstOrNull { it.drinkId == id }?.englishName.orEmpty()
                val drinkObj = Drink.values().firstOrNull { it.englishName == drinkType }
                val localName = drinkObj?.let { WaterUtils.localized(it.nameResId) } ?: ""
                // Falls back to the stored name when the id is unknown or the localized string is
                // empty.
                return localName.ifEmpty {
                    // Fallback when no localized name is found
                    OtherDrinkQueries.getNameByDrinkId(id)
                }
            }
            CupAttribute.HydrationImpact -> {
                twoDigitDecimalFormat.format(hydrationImpact)
            }
            CupAttribute.Caffeine -> {
                if (shouldRound) {
                    // The rounded path skips twoDigitDecimalFormat, so it gets no locale grouping
                    // or separators.
                    caffeineInputValue.roundToInt().toString()
                } else {
                    twoDigitDecimalFormat.format(caffeineInputValue)
                }
            }
            CupAttribute.DrinkAmount -> {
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
        val waterUnit = ProfileSettingsRepository.getInstance().getWaterUnitCode()
        // unformatted = true: ml amounts come as plain digits, fit for editing.
        return WaterVolumes.formatVolumeForUnit(waterUnit, drinkAmount.toFloat(), true, drinkId)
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

    // ==================== Cup editor (NewAddCupActivity) ====================

    val isEditMode: Boolean
        get() = editCup

    /** Delete is offered only while more than two cups exist (loadInitialData). */
    val canDelete: Boolean
        get() = deleteCupView

    /** Text typed in the open name, amount or caffeine sheet, applied on Done. */
    private var pendingText = ""

    /** The sheets' actions: typed text, a picked drink, colour, icon or hydration, and Done. */
    fun onTapAction(intent: CupIntention) {
        when (intent) {
            is CupIntention.EditedText -> pendingText = intent.value
            is CupIntention.DidChangeValue -> pendingText = intent.value.text
            is CupIntention.ColorSelection ->
                if (bottomSheetType == BottomSheetType.IconSelectionSheetType) cupIconName = intent.value else cupColorName = intent.value
            is CupIntention.ChoiceSelection -> {
                drinkId = intent.drink.drinkId
                hydrationImpact = intent.drink.hydrationFactor
                drinkTypeWiseCaffeineValue = OtherDrinkQueries.getCaffeineValue(drinkId)
            }
            is CupIntention.ChangeHydrationImpact ->
                intent.value.replace(",", ".").toDoubleOrNull()?.let { hydrationImpact = it }
            CupIntention.Done -> {
                val text = pendingText.trim()
                when (bottomSheetType) {
                    BottomSheetType.LongClickAction -> inputCupName = text
                    // The amount is typed in the user's unit and stored in US ounces.
                    BottomSheetType.AmountSheetType -> text.replace(",", ".").toFloatOrNull()?.let {
                        drinkAmount = WaterVolumes.toFluidOunces(drinkId, it).toDouble()
                    }
                    BottomSheetType.CaffeineSheetType -> text.replace(",", ".").toDoubleOrNull()?.let { caffeineInputValue = it }
                    else -> {}
                }
                pendingText = ""
                bottomSheetType = BottomSheetType.FocusClearSheetType
            }
            CupIntention.Dismiss -> {
                pendingText = ""
                bottomSheetType = BottomSheetType.FocusClearSheetType
            }
        }
    }

    /**
     * ADD / SAVE: a cup without a name or with no amount is not stored (the rows show the
     * Enter_Name / Enter_Amount prompts in red, and a message says what is missing). A new cup goes
     * after the last one; an edited cup keeps its place and unique id.
     */
    fun saveCup(activity: PremiumActions, onDone: () -> Unit) {
        val missing = when {
            inputCupName.isBlank() -> R.string.Enter_Name
            drinkAmount <= 0.0 -> R.string.Enter_Amount
            else -> 0
        }
        if (missing != 0) {
            Toast.makeText(activity, activity.getString(missing), Toast.LENGTH_SHORT).show()
            return
        }
        if (isProcessing) return
        isProcessing = true
        viewModelScope.launch {
            withContext(Dispatchers.IO) { storeCup() }
            isProcessing = false
            onDone()
        }
    }

    private fun storeCup() {
        val cup = if (editCup) selectedCup ?: return else CommonCup().apply {
            index = CupRepository.INSTANCE.getLastIndexOfCup() + 1
            uniqueId = UUID.randomUUID().toString()
        }
        cup.cupsize = drinkAmount.toFloat()
        cup.hydrationFactor = hydrationImpact.toFloat()
        cup.drinkType = drinkId
        cup.cupName = inputCupName
        cup.cupIcon = cupIconName
        cup.cupColor = cupColorName
        cup.isCloudKitSync = false
        cup.isCloudKitUpdate = true
        // Caffeine is stored as a whole number, so 12.6 becomes 13.
        cup.caffeineValue = caffeineInputValue.roundToInt()
        cup.lastUpdatedDate = Date()
        // The nutrients are rebased to the cup's amount in US ounces when the definition parses.
        val payload = if (drinkAmount <= 0.0) null else NutrientDefinitionPayload.fromJsonString(nutrientsDefinition)
        cup.nutrients = payload?.let { NutrientDefinitionPayload(it.version, NutrientValue(drinkAmount, "usoz"), it.nutrients).toJsonString() } ?: nutrientsDefinition
        if (appData.preferences.getBoolean("isCupsDataMigrate", false)) {
            if (editCup) CupRepository2.updateCup(appData, cup) else CupRepository2.insertCup(appData, cup)
        } else {
            // Cups not migrated yet live in the legacy cups table.
            val db = appData.dataBaseManager
            val values = ContentValues()
            values.put(db.getKEY_CUPINDEX(), cup.index)
            values.put(db.getKEY_CUPNAME(), cup.cupName)
            values.put(db.getKEY_CUPCOLOR(), cup.cupColor)
            values.put(db.getKEY_CUPICON(), cup.cupIcon)
            values.put(db.getKEY_CUPSIZE(), cup.cupsize)
            values.put(db.getKEY_HYDRATIONFACTOR(), cup.hydrationFactor)
            values.put(db.getKEY_DRINKTYPE(), cup.drinkType)
            values.put(db.getKEY_CAFFEINE_VALUE(), cup.caffeineValue)
            values.put(db.getKEY_NUTRIENTS(), cup.nutrients)
            if (editCup) {
                db.writableDatabase.update(db.getTABLE_CUPS(), values, db.getKEY_CUPID() + "=?", arrayOf(cup.id.toString()))
            } else {
                db.writableDatabase.insert(db.getTABLE_CUPS(), null, values)
            }
        }
    }

    /**
     * Removes the edited cup from the user's cups: a migrated cup is archived (and synced as an
     * update), a legacy cup row is deleted.
     */
    fun deleteCup(activity: PremiumActions, onDone: () -> Unit) {
        val cup = selectedCup ?: return
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                if (appData.preferences.getBoolean("isCupsDataMigrate", false)) {
                    cup.isArchived = true
                    cup.isCloudKitSync = false
                    cup.isCloudKitUpdate = true
                    cup.lastUpdatedDate = Date()
                    CupRepository2.updateCup(appData, cup)
                } else {
                    val db = appData.dataBaseManager
                    db.writableDatabase.delete(db.getTABLE_CUPS(), db.getKEY_CUPID() + "=?", arrayOf(cup.id.toString()))
                }
            }
            onDone()
        }
    }

    /** After a caffeine source was chosen: the drink type's caffeine per ounce is read again. */
    fun refreshCaffeine() {
        drinkTypeWiseCaffeineValue = OtherDrinkQueries.getCaffeineValue(drinkId)
    }

    /** The nutrient screen's definition for this cup's drink and amount. */
    fun manageNutrientsIntent(activity: PremiumActions): Intent =
        Intent().setClassName(activity, "com.ralvotia.waterminder.screen.settings.subScreens.nutrients.manageNutrients.ManageNutrientsActivity")
            .putExtra("nutrientsDefinitionJson", nutrientsDefinition)
            .putExtra("nutrientsDrinkId", getNutrientsDrinkId())
            .putExtra("nutrientsBaseAmountUSOZ", getNutrientsBaseAmountUSOZ())

    /** The nutrient screen's result: its definition becomes the cup's. */
    fun refreshNutrients(data: Intent?) {
        data?.getStringExtra("nutrientsDefinitionJson")?.let { nutrientsDefinition = it }
    }
}
