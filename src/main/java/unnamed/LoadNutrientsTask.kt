/*
 * Fills a shared nutrient list state from a JSON definition once, then signals that the screen can
 * be shown. The loaded flag on the state turns every later call into a show-only call.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientDefinitionPayload
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoadNutrientsTask(
    private val state: NutrientListState,
    private val onLoaded: PremiumActions,
    private val json: String,
    private val unit: String,
    private val amount: Double,
) {
    suspend fun CoroutineScope.load() {
        delay(20)

        val list = state.entries
        if (state.loaded) {
            state.showScreen.value = true
            return
        }

        // The flag is set before parsing, so even when the JSON yields no entries, later calls
        // will not parse again.
        state.loaded = true
        state.drinkId = unit
        // Any amount that is not positive falls back to 1.0. For example 0.0 or -3.0 gives 1.0,
        // and 8.0 stays 8.0.
        state.baseAmountUSOZ = if (amount > 0.0) amount else 1.0

        list.clear()
        val definition = NutrientDefinitionPayload.fromJsonString(json)
        // Unparseable JSON leaves the list empty. Otherwise entries follow Nutrient.entries order
        // and keep only nutrients whose key is in the definition map.
        val entries = if (definition == null) {
            emptyList()
        } else {
            Nutrient.entries.mapNotNull { nutrient ->
                definition.nutrients[nutrient.key]?.let { NutrientEntry(nutrient, it.amount, it.unit) }
            }
        }
        list.addAll(entries)
        state.viewModelScope.launch { state.showScreen.value = true }
    }
}
