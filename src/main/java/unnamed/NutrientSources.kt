/*
 * Ships the built-in nutrient source lists and the naming around them. SourceCountry ties a
 * country code to an English name and an optional translated name. NutrientSourceCatalog holds the
 * lists keyed by that code and decides which keys a locale sees, and NutrientSourceLoader hands
 * one list to the screens. NutrientSourceGroupNames names a list when no translation exists.
 * Lookups by code ignore case: the catalog's keys are upper-case, and lookups either upper-case
 * the key or compare without regard to case.
 */
package unnamed

import android.content.Context
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientEntry
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientSourceItem
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientValue
import java.util.Locale

/**
 * A country whose food-composition data ships with the app as nutrient sources. [code] is the ISO
 * 3166 country code that also keys the country's source list.
 */
enum class SourceCountry(val code: String, val englishName: String) {
    /**
     * Each entry's code must equal the catalog key of its list, since sourceKeys returns
     * country.code after checking the map.
     */
    US("US", "United States");

    /**
     * The app's translated country name, a string resource named "country_<code>"; 0 when the app
     * defines none.
     */
    val nameResId: Int
        get() {
            // Looked up by name on each read, so the result is not cached; getIdentifier gives 0
            // when no such string exists.
            val app = com.ralvotia.waterminder.common.util.WMApplication.getInstatnce()
            // Locale.ROOT keeps the lower-casing independent of the device language, so "US"
            // always gives "country_us".
            return app.resources.getIdentifier("country_" + code.lowercase(Locale.ROOT), "string", app.packageName)
        }

    /**
     * fromEnglishName skips countries without a translated name, so such a country never matches
     * even when its English name fits.
     */
    companion object {
        /**
         * Matches ignoring case, so "us" and "US" both give US; a null or unknown code gives null.
         */
        @JvmStatic
        fun fromCode(code: String?): SourceCountry? =
            values().firstOrNull { it.code.equals(code, ignoreCase = true) }

        /**
         * The country with this English name that has a translated name in the app; null
         * otherwise, so callers fall back to [NutrientSourceGroupNames.displayName].
         */
        @JvmStatic
        fun fromEnglishName(name: String?): SourceCountry? =
            values().firstOrNull { it.englishName == name && it.nameResId != 0 }
    }
}

/** Names a source list by its key when the app has no translation for it. */
object NutrientSourceGroupNames {
    /** The country's name in the device language, e.g. "US" gives "United States". */
    @JvmStatic
    fun displayName(key: String): String {
        // When Java has no country name for the code, it returns the code itself; for example, an
        // unknown key "XX" returns "XX".
        val name = Locale("", key).getDisplayCountry(Locale.getDefault())
        // In that case, or for an empty name, the English name from SourceCountry is used when
        // known, and the raw key otherwise.
        return if (name.isNullOrEmpty() || name == key) {
            // fromCode ignores case, so "us" also falls back to "United States".
            SourceCountry.fromCode(key)?.englishName ?: key
        } else {
            name
        }
    }
}

/**
 * The nutrient source lists that ship with the app, one per [SourceCountry], keyed by country
 * code. Values are per serving as given by the national food-composition tables (United States:
 * USDA FoodData Central), rounded.
 */
object NutrientSourceCatalog {
    /**
     * The source keys to show for [locale] (a country code): only that country's list when the
     * catalog has one, else every list.
     */
    @JvmStatic
    fun sourceKeys(locale: String): List<String> {
        // The argument is treated as a country code; a tag such as "en-US" matches no country.
        val country = SourceCountry.fromCode(locale)
        // Example: "us" finds US and returns ["US"]; "FR" matches no country, so every key is
        // returned, which here is ["US"].
        return if (country != null && sources.containsKey(country.code)) {
            listOf(country.code)
        } else {
            // linkedMapOf keeps insertion order, so the key list always comes out in the order the
            // lists are declared.
            sources.keys.toList()
        }
    }

    /** The sources of one list; empty for an unknown key. */
    @JvmStatic
    fun sourcesFor(key: String): List<NutrientSourceItem> = sources[key.uppercase(Locale.ROOT)].orEmpty()

    /**
     * Each vararg pair becomes one NutrientEntry in the given order, and servingMl becomes the
     * item's total amount in millilitres.
     */
    private fun item(id: Int, name: String, category: String, servingMl: Double, vararg values: Pair<Nutrient, Double>) =
        NutrientSourceItem(
            id = id,
            name = name,
            category = category,
            nutrients = values.map { (nutrient, amount) -> NutrientEntry(nutrient, amount) },
            totalAmount = NutrientValue(servingMl, "ml"),
        )

    /**
     * Keys must be upper-case: sourcesFor upper-cases the requested key before the lookup, so a
     * lower-case key here would never be found. Item ids are unique within a list.
     */
    private val sources: Map<String, List<NutrientSourceItem>> = linkedMapOf(
        "US" to listOf(
            item(
                1, "Milk, whole", "Dairy", 244.0,
                Nutrient.ENERGY to 149.0, Nutrient.PROTEIN to 7.7, Nutrient.TOTAL_FAT to 7.9,
                Nutrient.SATURATED_FAT to 4.6, Nutrient.CARBOHYDRATES to 11.7, Nutrient.SUGAR to 12.3,
                Nutrient.CALCIUM to 276.0, Nutrient.POTASSIUM to 322.0, Nutrient.SODIUM to 105.0,
                Nutrient.MAGNESIUM to 24.0, Nutrient.PHOSPHORUS to 205.0, Nutrient.VITAMIN_D to 3.2,
                Nutrient.VITAMIN_B12 to 1.1, Nutrient.RIBOFLAVIN to 0.41, Nutrient.CHOLESTEROL to 24.0,
            ),
            item(
                2, "Milk, skim", "Dairy", 245.0,
                Nutrient.ENERGY to 83.0, Nutrient.PROTEIN to 8.3, Nutrient.TOTAL_FAT to 0.2,
                Nutrient.CARBOHYDRATES to 12.2, Nutrient.SUGAR to 12.5, Nutrient.CALCIUM to 299.0,
                Nutrient.POTASSIUM to 382.0, Nutrient.SODIUM to 103.0, Nutrient.MAGNESIUM to 27.0,
                Nutrient.PHOSPHORUS to 247.0, Nutrient.VITAMIN_D to 2.9, Nutrient.VITAMIN_B12 to 1.2,
                Nutrient.RIBOFLAVIN to 0.45, Nutrient.CHOLESTEROL to 5.0,
            ),
            item(
                3, "Orange juice, 100%", "Juice", 248.0,
                Nutrient.ENERGY to 112.0, Nutrient.CARBOHYDRATES to 25.8, Nutrient.SUGAR to 20.8,
                Nutrient.PROTEIN to 1.7, Nutrient.TOTAL_FAT to 0.5, Nutrient.FIBER to 0.5,
                Nutrient.POTASSIUM to 496.0, Nutrient.VITAMIN_C to 124.0, Nutrient.FOLATE to 74.0,
                Nutrient.MAGNESIUM to 27.0, Nutrient.SODIUM to 2.0, Nutrient.CALCIUM to 27.0,
            ),
            item(
                4, "Apple juice", "Juice", 248.0,
                Nutrient.ENERGY to 114.0, Nutrient.CARBOHYDRATES to 28.0, Nutrient.SUGAR to 24.0,
                Nutrient.POTASSIUM to 250.0, Nutrient.SODIUM to 10.0, Nutrient.MAGNESIUM to 12.0,
                Nutrient.CALCIUM to 20.0, Nutrient.VITAMIN_C to 2.2,
            ),
            item(
                5, "Coconut water", "Other", 240.0,
                Nutrient.ENERGY to 46.0, Nutrient.CARBOHYDRATES to 8.9, Nutrient.SUGAR to 6.3,
                Nutrient.FIBER to 2.6, Nutrient.PROTEIN to 1.7, Nutrient.POTASSIUM to 600.0,
                Nutrient.SODIUM to 252.0, Nutrient.MAGNESIUM to 60.0, Nutrient.CALCIUM to 58.0,
                Nutrient.PHOSPHORUS to 48.0, Nutrient.VITAMIN_C to 5.8,
            ),
            item(
                6, "Coffee, brewed", "Coffee & tea", 237.0,
                Nutrient.ENERGY to 2.0, Nutrient.POTASSIUM to 116.0, Nutrient.MAGNESIUM to 7.0,
                Nutrient.SODIUM to 5.0, Nutrient.NIACIN to 0.5, Nutrient.RIBOFLAVIN to 0.18,
            ),
            item(
                7, "Tea, black, brewed", "Coffee & tea", 237.0,
                Nutrient.ENERGY to 2.0, Nutrient.POTASSIUM to 88.0, Nutrient.MAGNESIUM to 7.0,
                Nutrient.SODIUM to 7.0, Nutrient.RIBOFLAVIN to 0.03,
            ),
            item(
                8, "Cola", "Soft drinks", 355.0,
                Nutrient.ENERGY to 155.0, Nutrient.CARBOHYDRATES to 39.8, Nutrient.SUGAR to 36.8,
                Nutrient.SODIUM to 15.0, Nutrient.PHOSPHORUS to 37.0, Nutrient.POTASSIUM to 7.0,
            ),
            item(
                9, "Sports drink", "Soft drinks", 240.0,
                Nutrient.ENERGY to 62.0, Nutrient.CARBOHYDRATES to 15.4, Nutrient.SUGAR to 14.3,
                Nutrient.SODIUM to 96.0, Nutrient.POTASSIUM to 26.0,
            ),
            item(
                10, "Soy milk, unsweetened", "Plant milk", 243.0,
                Nutrient.ENERGY to 80.0, Nutrient.PROTEIN to 6.9, Nutrient.TOTAL_FAT to 3.9,
                Nutrient.CARBOHYDRATES to 4.2, Nutrient.SUGAR to 1.0, Nutrient.FIBER to 1.2,
                Nutrient.CALCIUM to 301.0, Nutrient.POTASSIUM to 292.0, Nutrient.SODIUM to 85.0,
                Nutrient.MAGNESIUM to 39.0, Nutrient.VITAMIN_D to 2.9, Nutrient.VITAMIN_B12 to 2.7,
            ),
        )
    )
}

/** Loads the nutrient sources of one list for the source screens. */
object NutrientSourceLoader {
    /** The sources of the list [key] (a country code), with their nutrients; empty when unknown. */
    @JvmStatic
    fun load(context: Context, key: String): List<NutrientSourceItem> = NutrientSourceCatalog.sourcesFor(key)
}
