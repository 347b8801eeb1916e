/*
 * Backs the screen for logging a drink other than water. It holds the whole screen state in one
 * StateFlow of AddDrinkUiState and changes it only through copy. On creation it records the
 * feature flag, decides from the water unit whether amounts take decimals, and starts loading the
 * cup list on an IO thread. Once the list is loaded it preselects a cup and quantity: from the
 * edited entry in waterObj, else from the last drink stored in preferences, else a default. The
 * search and dialog setters then change single fields of the same state.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

class LogOtherDrinkViewModel : BaseViewModel() {

    // --- Core state machine ---
    @JvmField
    val stateHolder = MutableStateFlow(
        AddDrinkUiState(
            "", Date(), "", 0, 0, emptyList<CupItem>(), emptyList<CupItem>(), CupItem(), false,
            DrinkType.OtherDrink, RefreshTarget.HomeScreen, false, false, false, false, ""
        )
    )
    /**
     * Read-only view of stateHolder for collectors; only this class writes through stateHolder.
     */
    val uiState: StateFlow<AddDrinkUiState> = stateHolder.asStateFlow()

    val appData = WMApplication.getInstatnce()


    /**
     * Read once at construction, so a unit changed later is not seen by this instance.
     */
    val waterUnit = ProfileSettingsRepository.getInstance().getWaterUnitCode()
    var firstTimeInput = true

    /**
     * loadDrinkItems reads this only after the IO load returns, not when the view model is built.
     */
    var waterObj: Water? = null

    private val eventsHolder = MutableSharedFlow<OtherDrinkEvent>(replay = 1)

    /**
     * Always filters the full itemList, never the current filtered list, so shortening a query
     * widens the result again. Matching is a case-insensitive substring test on the display name,
     * and an empty query restores every item.
     */
    fun filterItems(query: String) {
        val filtered = if (query.isEmpty()) {
            stateHolder.value.getItemList()
        } else {
            stateHolder.value.getItemList().filter {
                OtherDrinkModel.getDrinkNameForDisplay(
                    it.cupName,
                    appData
                ).contains(query, ignoreCase = true)
            }
        }
        stateHolder.update { it.copy(filteredItemList = filtered) }
    }

    fun setSearchMode(isSearching: Boolean) {
        // Entering search keeps any text already typed. Leaving search clears the text, and the
        // call below then restores the full list.
        stateHolder.update {
            it.copy(
                isSearching = isSearching,
                searchText = if (isSearching) it.searchText else ""
            )
        }
        if (!isSearching) filterItems("")
    }

    fun setSearchText(text: String) {
        stateHolder.update { it.copy(searchText = text) }
        // The text changes at once, while filtering runs in a coroutine that reads stateHolder at
        // the time it runs.
        this.viewModelScope.launch { filterItems(text) }
    }

    fun setShowDatePickerDialog(show: Boolean) {
        stateHolder.update { it.copy(showDatePickerDialog = show) }
    }

    fun setShowTimePickerDialog(show: Boolean) {
        stateHolder.update { it.copy(showTimePickerDialog = show) }
    }

    var decimalInput = false

    /**
     * Property initializers and this block run in their written order. So decimalInput is set here
     * before numPadKeyList below is built, and before the launched load reads it.
     */
    init {

        resetLogOtherDrinksTitle()


        // --- Init ---
        decimalInput =
            waterUnit == WMApplication.WaterUnit.WaterUnitUSOz.getRawValue() || waterUnit == WMApplication.WaterUnit.WaterUnitOz.getRawValue()



        this.viewModelScope.launch { loadDrinkItems() }
    }

    /** Loads the drink items and preselects the cup of the edited entry or of the last logged drink. */
    suspend fun loadDrinkItems() {
        val items = withContext(Dispatchers.IO) {
            // Cups are read on an IO thread, and the result is handed back to the calling
            // coroutine before any state changes.
            FluidIntake(
                waterUnit, null, appData,
                appData.applicationContext
            ).loadCupsList(FluidIntake.ePredefinedCup.ePredefinedLiquidTypeOtherDrinksCups, appData.applicationContext)
        }
        WaterUtils.logHidden("ITEMS " + items.size)


        val logItems = items.filter { it.logEntry }
        WaterUtils.logHidden("ITEMS IS LOG " + logItems.size)
        // Both lists start out equal, so a search typed before this point is not reapplied to the
        // loaded items.
        stateHolder.update { it.copy(itemList = items, filteredItemList = items) }

        val itemList = stateHolder.value.getItemList()
        val waterObj = this.waterObj
        val lastDrinkLogged = AppPreferences.instance.lastDrinkLogged

        val (lastDrinkSelectionCup, lastDrinkSelectedQuantity) = if (waterObj != null) {
            // Edited entry: logged cup of the same drink and size, then the drink's template cup, else a cup built from the entry
            val matchingItem = itemList.firstOrNull { item ->
                item.logEntry &&
                        item.drinkId == waterObj.getdrinkType() &&
                        item.formattedCupSize ==
                        CupSizeFormatter.format(
                            waterObj.getotherDrinkValue().toDouble(),
                            waterObj.getdrinkType()!!
                        )
            } ?: itemList.firstOrNull { item ->

                if (item.drinkId != waterObj.getdrinkType() || item.logEntry) {
                    false
                } else
                    OtherDrinkModel.getDrinkNameForDatabase(item.cupName, WMApplication.getInstatnce()) == OtherDrinkModel.getDrinkNameForDatabase(
                        waterObj.getcupName() ?: "",
                        WMApplication.getInstatnce()
                    )

            } ?: run {
                // This cup is built only when no listed cup fits the edited entry. Its caffeine is
                // stored per unit of volume: an entry of 8.0 with 80 mg gives 10.0, and a volume
                // of zero gives 0 instead of dividing by it.
                val drinkValue = waterObj.getotherDrinkValue()
                val cup = CupItem()
                cup.databaseId = waterObj.getuniqueid() ?: ""
                cup.drinkId = waterObj.getdrinkType() ?: ""
                cup.cupName = waterObj.getcupName() ?: ""
                cup.cupIcon = waterObj.getcupIcon() ?: ""
                cup.cupColor = waterObj.getcupColor() ?: ""
                cup.hydrationFactor = waterObj.gethydrationFactor()
                cup.caffeine_value =
                    if (drinkValue > 0.0f) (waterObj.getCaffeineValue() / drinkValue).toFloat() else 0.0f
                cup.formattedCupSize = CupSizeFormatter.format(drinkValue.toDouble(), cup.drinkId)
                cup.isCup = false
                cup.sortOrder = -1
                cup.logEntry = true
                cup
            }

            // The quantity always comes from the entry itself, whichever cup was chosen.
            matchingItem to waterObj.getotherDrinkValue().toDouble()
        } else {
            // lazy defers the fallback search until a branch below needs it, and runs it at most
            // once.
            val fallbackCup = lazy { findBestCupForPreviousDrinkItem(itemList, itemList) }
            if (lastDrinkLogged.isNotEmpty()) {
                val lastDrink: LastDrinkLogged =
                    Gson().fromJson(lastDrinkLogged, object : TypeToken<LastDrinkLogged>() {}.type)
                val lastDrinkSize = CupSizeFormatter.format(lastDrink.otherDrinkValue.toDouble(), lastDrink.drinkType)
                // Tried in order: a logged multi-ingredient cup of the same size, but only when
                // the last drink was multi-ingredient too; a logged cup of the same drink and
                // size; the drink's template cup; then the fallback. For example, a last drink of
                // Coffee at 12.0 first looks for a logged Coffee cup whose formatted size equals
                // that of 12.0.
                val matchingItem = itemList.firstOrNull { item ->
                    item.logEntry &&
                            item.cupType == CupType.MULTI_INGREDIENTS &&
                            item.formattedCupSize == lastDrinkSize &&
                            lastDrink.cupType == CupType.MULTI_INGREDIENTS
                } ?: itemList.firstOrNull { item ->
                    item.logEntry &&
                            item.drinkId == lastDrink.drinkType &&
                            item.formattedCupSize == lastDrinkSize
                } ?: itemList.firstOrNull { item ->
                    item.drinkId == lastDrink.drinkType && !item.logEntry
                } ?: fallbackCup.value
                matchingItem to lastDrink.otherDrinkValue.toDouble()
            } else {
                // With nothing logged before, the default cup opens with a quantity of 8.0.
                fallbackCup.value to 8.0
            }
        }


        // Every branch above yields a cup, so a cup is always selected.
        val finalItem: CupItem =
            lastDrinkSelectionCup
        // The quantity is shown through CupSizeFormatter with the chosen cup's drinkId. The unit
        // label is oz for ounce units and ml for every other unit.
        val initialQty: Double =
            lastDrinkSelectedQuantity


        // Apply to state ONLY — no side effects
        val unit =
            if (decimalInput) WMApplication.WaterUnit.WaterUnitOz.getShortUnitString() else WMApplication.WaterUnit.WaterUnitMl.getShortUnitString()

        // Only a cup with isCup set that is not already listed is appended to both lists. The cup built from an edited entry
        // has isCup false, so it is selected but not listed.
        stateHolder.update { state ->
            state.copy(

                currentInput = CupSizeFormatter.format(initialQty, finalItem.drinkId),
                waterUnitString = unit,

                itemList = if (finalItem.isCup && state.getItemList().none { it === finalItem }) {
                    // The check compares identity with ===, so only this exact object counts as
                    // listed. An equal but separate CupItem would still be appended.
                    state.getItemList().plus(
                        listOf(
                            finalItem
                        )
                    )
                } else state.getItemList(),
                filteredItemList = if (finalItem.isCup && state.getItemList().none { it === finalItem }) state.getFilteredItemList().plus(
                    listOf(
                        finalItem
                    )
                ) else state.getFilteredItemList(),
                selectedItem = finalItem
            )

        }

    }

    /**
     * Fixed at construction: the bottom-left key is a decimal point for ounce units and a double
     * zero otherwise.
     */
    val numPadKeyList =
        listOf(
            listOf("1", "2", "3"),
            listOf("4", "5", "6"),
            listOf("7", "8", "9"),
            listOf(if (decimalInput) "." else "00", "0", "⌫")
        )

    fun resetLogOtherDrinksTitle() {
        // Stores the result of isFeatureLocked for LOG_OTHER_DRINKS. It sets value directly and
        // runs as the first step of init, before any other write.
        stateHolder.value =
            stateHolder.value.copy(isFeatureUnlock = AppPreferences.isFeatureLocked(ProductId.LOG_OTHER_DRINKS))
    }
}

/**
 * The item preselected when there is no earlier drink to go by: the Water drink type, else the
 * first drink type, else the first item of [items]; searched in [preferred] first.
 */
private fun findBestCupForPreviousDrinkItem(preferred: List<CupItem>, items: List<CupItem>): CupItem =
    preferred.firstOrNull { !it.logEntry && it.drinkId == "Water" }
        ?: preferred.firstOrNull { !it.logEntry }
        ?: items.firstOrNull()
        ?: CupItem().apply {
            // Reached only when items is empty. drinkId is set first because the size formatter
            // below reads it.
            drinkId = "Water"
            cupName = "Water"
            formattedCupSize = CupSizeFormatter.format(8.0, drinkId)
        }

/**
 * Kotlin's copy for the Java state class: every field not named keeps its value (the Java
 * copy's mask 0 passes all of them through).
 */
private fun AddDrinkUiState.copy(
    currentInput: String = this.currentInput,
    selectedDate: Date = this.selectedDate,
    waterUnitString: String = this.waterUnitString,
    bottomViewHeight: Int = this.bottomViewHeight,
    topViewHeight: Int = this.topViewHeight,
    itemList: List<CupItem> = this.getItemList(),
    filteredItemList: List<CupItem> = this.getFilteredItemList(),
    selectedItem: CupItem = this.selectedItem,
    isCaffeineTrackingEnabled: Boolean = this.isCaffeineTrackingEnabled,
    selectedTabEnum: DrinkType = this.selectedTabEnum,
    screenSourceEnum: RefreshTarget = this.screenSourceEnum,
    isFeatureUnlock: Boolean = this.isFeatureUnlock,
    showDatePickerDialog: Boolean = this.showDatePickerDialog,
    showTimePickerDialog: Boolean = this.showTimePickerDialog,
    isSearching: Boolean = this.isSearching,
    searchText: String = this.searchText,
): AddDrinkUiState = AddDrinkUiState(
    currentInput, selectedDate, waterUnitString, bottomViewHeight, topViewHeight, itemList, filteredItemList,
    selectedItem, isCaffeineTrackingEnabled, selectedTabEnum, screenSourceEnum, isFeatureUnlock,
    showDatePickerDialog, showTimePickerDialog, isSearching, searchText
)
