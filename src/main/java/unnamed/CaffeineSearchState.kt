/*
 * Keeps a full caffeine list and a search query, and copies the matching items into an observable
 * results list when filterResults is called.
 */
package unnamed

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import com.ralvotia.waterminder.screen.settings.subScreens.caffeine.models.CaffeineModel

class CaffeineSearchState {
    /**
     * allItems is a plain property, not Compose state, so assigning it or changing query does not
     * refilter. filterResults must be called afterwards.
     */
    var allItems: List<CaffeineModel> = emptyList()
    var query by mutableStateOf("")
    val results = mutableStateListOf<CaffeineModel>()

    fun filterResults() {
        val q = query.trim()
        // A blank or whitespace-only query matches every item.
        val filtered = if (q.isEmpty()) {
            allItems
        } else {
            allItems.filter { it.name.contains(q, ignoreCase = true) }
        }
        // Clearing and refilling keeps the same observable list instance, so observers holding it
        // see the update.
        results.clear()
        results.addAll(filtered)
    }
}
