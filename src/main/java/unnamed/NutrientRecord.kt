/*
 * Converts stored nutrient JSON rows into app entries, and supplies the type token Gson needs to
 * read the list.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientEntry

/**
 * One nutrient amount as the app stores it in JSON: the nutrient's key, the amount and its unit.
 */
data class NutrientRecord(val key: String?, val amount: Double, val unit: String?) {
    /** The entry for a known nutrient key; an unknown or missing key gives null. */
    fun toEntry(): NutrientEntry? {
        val nutrient = Nutrient.values().firstOrNull { it.key == key } ?: return null
        // Without a unit, the two-argument constructor is used, leaving the unit to whatever that
        // constructor sets.
        return if (unit == null) NutrientEntry(nutrient, amount) else NutrientEntry(nutrient, amount, unit)
    }
}

/** The Gson type of a stored nutrient list. */
class NutrientListType : TypeToken<List<NutrientRecord>>()
