package unnamed

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.input.TextFieldValue
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.manageNutrients.NutrientDataSourceActivity
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientDefinitionPayload
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientEntry
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientValue

class NutrientPickerViewModel : BaseViewModel() {
    //-----------------------------------------------
    //region Screen State
    var shouldShowScreen by mutableStateOf(false)
        private set

    var selectedNutrient by mutableStateOf(Nutrient.ENERGY)
        private set
    /**
     * The serving the amounts are for, in US oz; 1.0 until handleConfiguration sets it.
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

    /**
     * Reads the screen's extras once: the drink's nutrients, the one being edited (none for a new
     * one, which starts at the first nutrient without an entry) and the serving they are for.
     */
    fun handleConfiguration(definitionJson: String, editingKey: String?, baseAmount: Double) {
        if (initialized) return
        initialized = true
        baseAmountUSOZ = baseAmount
        entries.clear()
        NutrientDefinitionPayload.fromJsonString(definitionJson)?.let { payload ->
            entries.addAll(Nutrient.entries.mapNotNull { nutrient ->
                payload.nutrients[nutrient.key]?.let { NutrientEntry(nutrient, it.amount, it.unit) }
            })
        }
        editing = editingKey?.let { Nutrient.byKey[it] }
        selectedNutrient = editing ?: getPickerNutrients().firstOrNull() ?: Nutrient.ENERGY
        shouldShowScreen = true
    }

    /** The picker's choice becomes the nutrient whose amount is set. */
    fun mergeSelectedNutrientWith(nutrient: Nutrient) {
        selectedNutrient = nutrient
    }

    /** A typed amount ("2,5" reads as 2.5); it replaces what a data source gave. */
    fun updateCurrentAmount(value: TextFieldValue) {
        val amount = value.text.trim().replace(",", ".").toDoubleOrNull() ?: return
        setAmount(amount)
        sourceDetached = true
    }

    /** The data source screen for the selected nutrient, with the drink and serving. */
    fun buildDataSourceIntent(activity: PremiumActions, drinkId: String): Intent =
        Intent(activity, NutrientDataSourceActivity::class.java)
            .putExtra("nutrientsDrinkId", drinkId)
            .putExtra("nutrientsBaseAmountUSOZ", baseAmountUSOZ)
            .putExtra("nutrientsSingleNutrientKey", selectedNutrient.key)

    /** A chosen source's amount of the selected nutrient becomes its amount. */
    fun handleDataSourceSelection(resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK || data == null) return
        val payload = NutrientDefinitionPayload.fromJsonString(data.getStringExtra("nutrientsResultDefinitionJson")) ?: return
        payload.nutrients[selectedNutrient.key]?.let {
            setAmount(it.amount)
            sourceDetached = false
        }
    }

    /** Delete: the edited nutrient's entry goes, then the screen closes through close. */
    fun handleDone(activity: PremiumActions, close: () -> Unit) {
        val removed = editing ?: selectedNutrient
        entries.removeAll { it.nutrient == removed }
        close()
    }

    /** The screen's answer: all entries as a definition, and whether a typed amount replaced a source. */
    fun resultIntent(): Intent {
        val definition = NutrientScaler.buildPayload(ArrayList(entries.filter { it.amount > 0.0 }), NutrientValue(baseAmountUSOZ, "usoz")) ?: ""
        return Intent()
            .putExtra("nutrientsResultDefinitionJson", definition)
            .putExtra("nutrientsResultSourceDetached", sourceDetached)
    }
}
