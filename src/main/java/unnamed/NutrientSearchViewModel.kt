/*
 * Holds the nutrient search screen's Compose state and filters the loaded groups by the trimmed
 * search text. A composable that calls getFilteredGroups reads both searchText and groups, so it
 * recomposes when either one changes.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientSourceGroup

class NutrientSearchViewModel : BaseViewModel()
{
    /**
     * This is a plain field, so changing it triggers no recomposition.
     */
    var hasLoaded: Boolean = false
    var shouldShowScreen by mutableStateOf(false)
    var topBarHeight by mutableIntStateOf(0)
    var searchText by mutableStateOf("")

    val groups = mutableStateListOf<NutrientSourceGroup>()
    var loading by mutableStateOf(false)


    fun getFilteredGroups(): List<NutrientSourceGroup>
    {
        val query = this.searchText.trim()
        if (query.isEmpty())
        {
            // A blank or whitespace-only query returns the live list itself.
            return this.groups
        } // if (query.isEmpty())

        // Keep only the groups that still have matching items after filtering by name
        return groups.mapNotNull { group ->
            val filteredItems = group.items.filter { item ->
                item.name.contains(query, ignoreCase = true)
            }

            // Groups with no matching item are dropped; for example, the query "zin" keeps a group
            // only if an item name contains "Zinc" or "zin".
            if  (filteredItems.isEmpty())
            {
                null
            }
            else
            {
                group.copy(items = filteredItems)
            }

        }
    }
}
