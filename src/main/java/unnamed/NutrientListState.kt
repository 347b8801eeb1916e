package unnamed

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientDefinitionPayload
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientEntry
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientValue

class NutrientListState : BaseViewModel() {
    /**
     * The plain vars loaded and drinkId are not Compose state, so changing them does not trigger
     * recomposition.
     */
    var loaded: Boolean = false
    var shouldShowScreen: Boolean by mutableStateOf(false)
    var topBarHeight: Int by mutableIntStateOf(0)
    private val entryList = mutableStateListOf<NutrientEntry>()
    var selectedSourceName: String by mutableStateOf("")
    var drinkId: String = ""
    /**
     * This base amount is sent with the unit "usoz" when the payload is built.
     */
    var baseAmountUSOZ: Double = 1.0

    /**
     * This exposes the backing list itself read-only, so later edits show through.
     */
    val entries: List<NutrientEntry>
        get() = entryList

    fun summarizeEntries(): String {
        // Entries with zero or negative amounts are left out. With none left, or with a null
        // payload, the result is "".
        val arrayList = entryList.filter { it.amount > 0.0 }
        if (arrayList.isNotEmpty()) {
            val strBuildPayload = NutrientScaler.buildPayload(ArrayList(arrayList), NutrientValue(baseAmountUSOZ, "usoz"))
            if (strBuildPayload != null) {
                return strBuildPayload
            }
        }
        return ""
    }

    // Nutrients that have no entry yet
    fun getAvailableNutrients(): List<Nutrient> {
        // Results keep Nutrient declaration order, and each check scans every entry.
        return Nutrient.entries.filter { nutrient ->
            entryList.none { it.nutrient == nutrient }
        }
    }

    fun getGroupedEntries(): List<Pair<NutrientGroup, List<NutrientEntry>>> {
        // Groups follow NutrientGroup declaration order, and groups without entries are omitted.
        return NutrientGroup.entries.mapNotNull { nutrientGroup ->
            val arrayList2 = entryList.filter { it.nutrient.group == nutrientGroup }
            if (arrayList2.isEmpty()) null else Pair(nutrientGroup, arrayList2)
        }
    }

    fun getNutrientsCount(): Int {
        // Only positive amounts are counted, so this can be less than entries.size.
        return entryList.count { it.amount > 0.0 }
    }

    /**
     * Loads the drink's nutrient definition once: the entries come from the definition JSON (keys
     * without a known Nutrient are skipped), and the base amount and drink id from the intent.
     */
    fun loadDefinition(topBarPrams: PremiumActions, definitionJson: String, drinkId: String, baseAmountUSOZ: Double) {
        if (loaded) return
        loaded = true
        this.drinkId = drinkId
        this.baseAmountUSOZ = baseAmountUSOZ
        val payload = NutrientDefinitionPayload.fromJsonString(definitionJson)
        entryList.clear()
        if (payload != null) {
            for ((key, value) in payload.nutrients) {
                val nutrient = Nutrient.values().firstOrNull { it.key == key } ?: continue
                entryList.add(NutrientEntry(nutrient, value.amount, value.unit))
            }
        }
        shouldShowScreen = true
    }

    /** Removes every entry. */
    fun removeAll() {
        entryList.clear()
        changed = true
    }

    /** True once the entries or the data source differ from the loaded definition. */
    var changed: Boolean = false

    /** Key of the nutrient being edited on the add screen; null when a new one is added. */
    var editingKey: String? = null

    /** Remembers which entry the add screen edits; anything but an entry means a new nutrient. */
    fun onEditEntry(entry: Any?) {
        editingKey = (entry as? NutrientEntry)?.nutrient?.key
    }

    /** Choosing a data source edits no single entry. */
    fun onChooseDataSource() {
        editingKey = null
    }

    /**
     * Leaves the screen: with changes, the summarised definition goes back as RESULT_OK under
     * "nutrientsDefinitionJson"; without, the screen closes cancelled. The exit popup is closed.
     */
    fun onBack(showExitPopup: MutableState<Boolean>, resultAction: (Int, Intent?) -> Unit) {
        showExitPopup.value = false
        if (changed) {
            resultAction(Activity.RESULT_OK, Intent().putExtra("nutrientsDefinitionJson", summarizeEntries()))
        } else {
            resultAction(Activity.RESULT_CANCELED, null)
        }
    }

    /**
     * A chosen data source: its name ("nutrientsResultSourceName") and, from the source details,
     * its definition ("nutrientsResultDefinitionJson") replacing the entries.
     */
    fun onDataSourceResult(resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK || data == null) return
        data.getStringExtra("nutrientsResultSourceName")?.let {
            selectedSourceName = it
            changed = true
        }
        data.getStringExtra("nutrientsResultDefinitionJson")?.let { replaceEntries(it) }
    }

    /**
     * The add screen's edited definition replaces the entries; a detached source
     * ("nutrientsResultSourceDetached") clears the source name.
     */
    fun onNutrientResult(resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK || data == null) return
        data.getStringExtra("nutrientsResultDefinitionJson")?.let { replaceEntries(it) }
        if (data.getBooleanExtra("nutrientsResultSourceDetached", false)) {
            selectedSourceName = ""
            changed = true
        }
        editingKey = null
    }

    /** Scanned label values ("scannedEntriesJson") replace the entries of the same nutrients. */
    fun onScanResult(resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK || data == null) return
        val scanned = CompatHelpers.parseNutrientEntries(data.getStringExtra("scannedEntriesJson"))
        if (scanned.isEmpty()) return
        for (entry in scanned) {
            val index = entryList.indexOfFirst { it.nutrient == entry.nutrient }
            if (index >= 0) entryList[index] = entry else entryList.add(entry)
        }
        changed = true
    }

    private fun replaceEntries(definitionJson: String) {
        val payload = NutrientDefinitionPayload.fromJsonString(definitionJson) ?: return
        entryList.clear()
        for ((key, value) in payload.nutrients) {
            val nutrient = Nutrient.values().firstOrNull { it.key == key } ?: continue
            entryList.add(NutrientEntry(nutrient, value.amount, value.unit))
        }
        changed = true
    }
}
