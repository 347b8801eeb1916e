/*
 * Holds one log-a-drink choice and is filled field by field after creation. It starts with empty
 * texts, zero size and caffeine, a hydration factor of 1, the NORMAL cup type, no ingredients, and
 * every flag off.
 */
package unnamed

import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.models.CupIngredientModel

/**
 * One choice of the log-a-drink screen: a drink type with its default serving, a cup of it
 * ([isCup]), or a drink logged before ([logEntry]). Sizes and the caffeine per ounce are in US
 * fluid ounces; [formattedCupSize] is the serving in the user's unit as shown. A custom item
 * ([isCustom]) is one the user made; [hasCustomValues] marks an item whose caffeine and nutrients
 * are given for its own serving ([cupsize]) instead of per ounce.
 */
class CupItem {
    /** The id of the database row the item came from (a cup or a log), empty for a drink type. */
    var databaseId: String = ""
    var drinkId: String = ""
    var cupName: String = ""
    var cupIcon: String = ""
    var cupColor: String = ""
    var cupsize: Float = 0f
    var hydrationFactor: Float = 1f
    var caffeine_value: Float = 0f
    var formattedCupSize: String = ""
    var isCup: Boolean = false
    var sortOrder: Int = 0
    var logEntry: Boolean = false
    var cupType: CupType = CupType.NORMAL
    var nutrients: String = ""
    var ingredients: ArrayList<CupIngredientModel> = arrayListOf()
    var isFeatured: Boolean = false

    /**
     * isCustom and hasCustomValues are plain fields, read and written directly from Java, while
     * the other members go through property accessors.
     */
    @JvmField
    var isCustom: Boolean = false

    @JvmField
    var hasCustomValues: Boolean = false
}
