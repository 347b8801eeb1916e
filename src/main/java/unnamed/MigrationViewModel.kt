package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MigrationViewModel : BaseViewModel() {

    val application: WMApplication = WMApplication.getInstatnce();

    val stepState: MutableState<MigrationStep> = mutableStateOf(MigrationStep.WELCOME)
    val showWelcome = mutableStateOf(false)

    val migratedDrinkRows = mutableStateListOf<DrinkRow>()
    val notMigratedDrinkRows = mutableStateListOf<DrinkRow>()
    val migratedCupRows = mutableStateListOf<CupRow>()
    val notMigratedCupRows = mutableStateListOf<CupRow>()

    var editingDrinkRow: DrinkRow? = null
    var editingCupRow: CupRow? = null

    /**
     * Both heights read 0 until something writes a measured value, so callers must tolerate 0.
     */
    val topBarHeightState = mutableIntStateOf(0)
    val bottomBarHeightState = mutableIntStateOf(0)

    var step: MigrationStep
        get() = stepState.value
        set(value) {
            stepState.value = value
        }

    val stepperIndex: Int
        get() {
            // indexOf returns -1 for a step that is not in stepperSteps. Such steps map to 0 so
            // the stepper never gets a negative position.
            val index = MigrationStep.stepperSteps.indexOf(step)
            return if (index >= 0) index else 0
        }


    /**
     * Loads the active drinks and cups into the lists of the nutrient migration: a row whose
     * nutrients have a positive amount goes to the "added" list, the others to the "needs" list.
     */
    fun migrateData() {
        viewModelScope.launch {
            val (drinkRows, cupRows) = withContext(Dispatchers.IO) { loadDrinkRows() to loadCupRows() }
            migratedDrinkRows.clear()
            notMigratedDrinkRows.clear()
            drinkRows.forEach { if (it.nutrientCount > 0) migratedDrinkRows.add(it) else notMigratedDrinkRows.add(it) }
            migratedCupRows.clear()
            notMigratedCupRows.clear()
            cupRows.forEach { if (it.hasAllNutrients) migratedCupRows.add(it) else notMigratedCupRows.add(it) }
        }
    }

    /** Unarchived other drinks, keyed "drink_<drinkId>_<uniqueId>" with "#n" added to repeats. */
    private fun loadDrinkRows(): List<DrinkRow> {
        val usedKeys = HashSet<String>()
        return OtherDrinkQueries.getAllOtherDrinks().map { it as OtherDrinkModel }.filter { !it.isArchived }.map { drink ->
            DrinkRow(drink, DrinkNutrients.countPositiveNutrients(drink.nutrients), uniqueKey(usedKeys, "drink_" + drink.drinkId + "_" + drink.uniqueId))
        }
    }

    /**
     * Active cups, keyed "cup_<type>_<id>_<uniqueId>" with "#n" added to repeats. A multi-ingredient
     * cup counts the nutrients of all its ingredients, and has all nutrients only when every
     * ingredient has some.
     */
    private fun loadCupRows(): List<CupRow> {
        val usedKeys = HashSet<String>()
        return CupRepository.loadCups(application, true).map { it as CommonCup }.map { cup ->
            val multi = cup.cupType == CupType.MULTI_INGREDIENTS
            val nutrientCount = if (multi) {
                cup.ingredients.sumOf { DrinkNutrients.countPositiveNutrients(it.nutrients) }
            } else {
                DrinkNutrients.countPositiveNutrients(cup.nutrients)
            }
            val hasAllNutrients = if (multi) {
                cup.ingredients.isNotEmpty() && cup.ingredients.all { DrinkNutrients.countPositiveNutrients(it.nutrients) > 0 }
            } else {
                nutrientCount > 0
            }
            CupRow(cup, nutrientCount, hasAllNutrients, uniqueKey(usedKeys, "cup_" + cup.cupType + "_" + cup.id + "_" + cup.uniqueId))
        }
    }

    /** [key], or key#1, key#2... when it is taken; the result is recorded in [usedKeys]. */
    private fun uniqueKey(usedKeys: HashSet<String>, key: String): String {
        if (usedKeys.add(key)) return key
        var suffix = 1
        while (!usedKeys.add("$key#$suffix")) suffix++
        return "$key#$suffix"
    }

    var migrated = false

    fun getTopBarHeight(): Int {
        return topBarHeightState.intValue
    }

    fun getBottomBarHeight(): Int {
        return bottomBarHeightState.intValue
    }

    /**
     * Recomputed on every read from the snapshot lists, so composables that read it follow changes
     * to those lists.
     */
    val hasNotMigratedDrinks: Boolean get() = notMigratedDrinkRows.isNotEmpty()
    val hasNotMigratedCups: Boolean get() = notMigratedCupRows.isNotEmpty()
}
