package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientEntry

class NutrientPickerViewModel : BaseViewModel() {
    //-----------------------------------------------
    //region Screen State
    var shouldShowScreen by mutableStateOf(false)
        private set

    var selectedNutrient by mutableStateOf(Nutrient.ENERGY)
        private set
    /**
     * Always 1.0 here; nothing in this class changes it.
     */
    private var baseAmountUSOZ = 1.0

    val entries = mutableStateListOf<NutrientEntry>()
    var initialized = false
    var sourceDetached = false
    //endregion

    //-----------------------------------------------
    //region Public Methods
    // The selected and edited nutrients stay in the list; others only if they have no entry yet
    fun getPickerNutrients(): List<Nutrient> =
        Nutrient.entries.filter { nutrient ->
            nutrient == selectedNutrient || nutrient == editing ||
                entries.isEmpty() || entries.none { it.nutrient == nutrient }
        }

    var topBarHeight by mutableIntStateOf(0)

    var editing: Nutrient? = null

    /**
     * Returns null when the selected nutrient has no entry yet.
     */
    fun getCurrentAmount(): Double? =
        entries.find { it.nutrient == selectedNutrient }?.amount

    /**
     * Non-positive amounts are ignored and leave entries unchanged.
     */
    fun setAmount(amount: Double) {
        if (amount <= 0) return

        // Drops any entry for the selected nutrient and for the one being edited. Renaming an
        // edited entry therefore replaces it instead of leaving a copy.
        val startEntry = entries.filter { it.nutrient != selectedNutrient }
            .filter { nutrient -> nutrient.nutrient != editing }

        val newEntries = startEntry.toMutableList()
        newEntries.add(NutrientEntry(selectedNutrient, amount))
        entries.clear()
        // Rebuilds the list in Nutrient.entries order, one entry per nutrient. For example, with
        // selectedNutrient ENERGY and entries [ENERGY 5], setAmount(3) leaves [ENERGY 3].
        entries.addAll(Nutrient.entries.mapNotNull { nutrientKey ->
            newEntries.find { it.nutrient == nutrientKey }
        })
    }

    fun getBaseAmountUSOZ(): Double =
        baseAmountUSOZ

    //endregion
}
