/*
 * Rebuilds the view model's list of nutrient source groups. It clears the shared list, gets the
 * catalog's source keys for the locale and names each key, then loads each key's sources off the
 * main thread and appends the non-empty groups. When the locale is a known country code, the keys
 * keep catalog order with blank names. Otherwise each key gets a translated or derived name and is
 * sorted by it. The owner's loading flag stays false while the list fills and turns true after the
 * last key.
 */
package unnamed

import android.content.Context
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientSourceGroup
import java.text.Collator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NutrientGroupLoaderCoroutine(
    private val owner: NutrientSearchViewModel,
    private val locale: String,
    private val context: Context,
) {
    suspend operator fun invoke() {
        val sources = owner.groups
        sources.clear()
        owner.loading = false
        owner.hasLoaded = true
        val application = WMApplication.getInstatnce()
        val containsKey = SourceCountry.fromCode(locale) != null
        val displayNames: List<Pair<String, String>>
        if (containsKey) {
            val labels = NutrientSourceCatalog.sourceKeys(locale)
            displayNames = labels.map { key -> Pair(key, "") }
        } else {
            // Compares names using the default locale's rules.
            val collator = Collator.getInstance()
            val labels2 = NutrientSourceCatalog.sourceKeys(locale)

            val labeledCountries = labels2.map { key ->
                val group = SourceCountry.fromCode(key)
                val englishName = group?.englishName ?: ""
                val country = SourceCountry.fromEnglishName(englishName)
                var translatedName = if (country == null) "" else WaterUtils.getString(country.nameResId)
                // Fall back to a name derived from the key when no translation exists
                if (translatedName.isEmpty()) {
                    translatedName = NutrientSourceGroupNames.displayName(key)
                }
                Pair(key, translatedName)
            }
            displayNames = labeledCountries.sortedWith { a2, b2 ->
                collator.compare(a2.second, b2.second)
            }
        }

        for (pair in displayNames) {
            val fileKey = pair.first
            val cachedKey = pair.second
            // Keys load one at a time, so groups are appended in the order of displayNames.
            val loadedSources = withContext(Dispatchers.IO) {
                NutrientSourceLoader.load(context, fileKey)
            }
            // Sources with nothing loaded get no group.
            if (loadedSources.isNotEmpty()) {
                sources.add(NutrientSourceGroup(fileKey, cachedKey, loadedSources))
            }
        }

        owner.loading = true
    }
}
