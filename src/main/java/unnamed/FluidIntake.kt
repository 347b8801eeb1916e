/*
 * loadCupsList gathers three sources into one list in a fixed order: recent logs read with raw
 * SQL, active drink types from OtherDrinkQueries, and active cups from CupRepository2. Each source
 * has its own CupItem builder. The drinkType filter is applied to each source separately: in the
 * query for logs, and by a filter for drinks and cups. sortOrder is numbered per source, so it is
 * not unique across the list; logEntry and isCup tell the sources apart.
 */
package unnamed

import android.content.Context
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel

/**
 * Builds the item list of the log-a-drink screen for the user's unit ([waterUnit]): the drinks
 * logged most recently (logEntry, newest first), then the active drink types in their order with
 * the default 8 oz serving, then the saved cups (isCup). [drinkType] limits the list to one drink
 * type when set. Sizes and caffeine per ounce stay in US fluid ounces.
 */
class FluidIntake(
    private val waterUnit: Int,
    private val drinkType: String?,
    private val application: WMApplication,
    private val context: Context,
) {
    /** Which predefined list to build. */
    enum class ePredefinedCup {
        ePredefinedLiquidTypeOtherDrinksCups,
    }

    fun loadCupsList(type: ePredefinedCup, context: Context): List<CupItem> {
        // Items keep insertion order, so the list shows logs, then drinks, then cups.
        val items = ArrayList<CupItem>()
        when (type) {
            ePredefinedCup.ePredefinedLiquidTypeOtherDrinksCups -> {
                items.addAll(recentLogs())
                // Drinks are filtered by id before sorting, so gaps in orderIndex left by the
                // filter disappear in the numbering below.
                @Suppress("UNCHECKED_CAST")
                val drinks = (OtherDrinkQueries.getOtherDrinksByActive(true) as ArrayList<OtherDrinkModel>)
                    .filter { drinkType == null || it.drinkId == drinkType }
                    .sortedBy { it.orderIndex }
                // sortOrder is the position after sorting, from 0 upward, not the stored
                // orderIndex.
                drinks.forEachIndexed { index, drink -> items.add(drinkItem(drink, index)) }
                // Cups keep the repository's order, and their sortOrder comes from each cup's own
                // index.
                CupRepository2.getActiveCups(application)
                    .filter { drinkType == null || it.drinkType == drinkType }
                    .forEach { items.add(cupItem(it)) }
            }
        }
        return items
    }

    private fun drinkItem(drink: OtherDrinkModel, index: Int): CupItem {
        val item = CupItem()
        item.databaseId = drink.uniqueId
        item.drinkId = drink.drinkId
        item.cupName = drink.name
        item.cupIcon = drink.icon
        item.cupColor = drink.color
        // Every drink type row offers the same DEFAULT_SERVING size, and CupSizeFormatter turns it
        // into the shown text.
        item.cupsize = DEFAULT_SERVING.toFloat()
        item.hydrationFactor = drink.hydrationFactor.toFloat()
        item.caffeine_value = drink.caffeine_value.toFloat()
        item.nutrients = drink.nutrients
        item.formattedCupSize = CupSizeFormatter.format(DEFAULT_SERVING, drink.drinkId)
        item.sortOrder = index
        return item
    }

    private fun cupItem(cup: CommonCup): CupItem {
        val item = CupItem()
        item.databaseId = cup.uniqueId
        item.drinkId = cup.drinkType
        item.cupName = cup.cupName
        item.cupIcon = cup.cupIcon
        item.cupColor = cup.cupColor
        item.cupsize = cup.cupsize
        item.hydrationFactor = cup.hydrationFactor
        // A cup stores the caffeine of its whole serving; the item keeps it per ounce.
        item.caffeine_value = if (cup.cupsize > 0f) cup.caffeineValue / cup.cupsize else 0f
        item.nutrients = cup.nutrients
        item.cupType = cup.cupType
        item.ingredients = cup.ingredients
        item.formattedCupSize = CupSizeFormatter.format(cup.cupsize.toDouble(), cup.drinkType)
        item.isCup = true
        item.sortOrder = cup.index
        return item
    }

    /**
     * The latest drink logs, one per drink, size and cup type, newest first (at most
     * [RECENT_LIMIT]).
     */
    private fun recentLogs(): List<CupItem> {
        // Table and column names come from the database manager, so the query follows its schema.
        val db = application.getDataBaseManager()
        // Only records of type 0 that are not archived count, and a null archive flag counts as
        // not archived. Sorting by date, then id, puts the newest first, with id breaking ties
        // within one date.
        val query = "SELECT * FROM " + db.getTABLE_WATER() +
            " WHERE " + db.getKEY_DRINK_RECORD_TYPE() + " = 0" +
            " AND (" + db.getKEY_ISARCHIVED() + " IS NULL OR " + db.getKEY_ISARCHIVED() + " = 0)" +
            (if (drinkType != null) " AND " + db.getKEY_DRINKTYPE() + " = ?" else "") +
            " ORDER BY " + db.getKEY_DATE() + " DESC, " + db.getKEY_ID() + " DESC LIMIT ?"
        // The arguments fill the placeholders in order: the drink type when filtering, then the
        // scan limit.
        val args = if (drinkType != null) arrayOf(drinkType, SCAN_LIMIT.toString()) else arrayOf(SCAN_LIMIT.toString())
        // Keys join the drink id, the formatted size and the cup name. The same drink at 8 oz and
        // at 12 oz therefore shows twice, but two 8 oz logs of it show once.
        val seen = HashSet<String>()
        val items = ArrayList<CupItem>()
        for (water in CursorListHelper.queryWaterList(query, args)) {
            val size = water.getotherDrinkValue()
            // Logs without a positive size are skipped, which also keeps the per-ounce division in
            // logItem away from zero.
            if (size <= 0f) continue
            // A log without a drink type is skipped.
            val drinkId = water.getdrinkType() ?: continue
            val formatted = CupSizeFormatter.format(size.toDouble(), drinkId)
            // add returns false for a key already seen. Rows arrive newest first, so only the
            // newest log of each key is kept.
            if (!seen.add(drinkId + "|" + formatted + "|" + water.getcupName())) continue
            items.add(logItem(water, drinkId, size, formatted, items.size))
            // Stops at five items even when more of the 100 scanned rows are distinct; with fewer
            // distinct rows the list is shorter.
            if (items.size == RECENT_LIMIT) break
        }
        return items
    }

    private fun logItem(water: Water, drinkId: String, size: Float, formatted: String, index: Int): CupItem {
        val item = CupItem()
        // Missing text fields become empty strings rather than null.
        item.databaseId = water.getuniqueid() ?: ""
        item.drinkId = drinkId
        item.cupName = water.getcupName() ?: ""
        item.cupIcon = water.getcupIcon() ?: ""
        item.cupColor = water.getcupColor() ?: ""
        item.cupsize = size
        item.hydrationFactor = water.gethydrationFactor()
        // Stored caffeine is divided by size to give a per-ounce value, as for cups; size is
        // always positive here because recentLogs skips the rest.
        item.caffeine_value = (water.getCaffeineValue() / size).toFloat()
        item.nutrients = water.getNutrients()
        item.formattedCupSize = formatted
        // index is the item's position among the recent logs, from 0 to 4.
        item.sortOrder = index
        item.logEntry = true
        return item
    }

    companion object {
        /** The serving a drink type offers, in US fluid ounces. */
        const val DEFAULT_SERVING = 8.0
        /**
         * At most this many recent items lead the list.
         */
        const val RECENT_LIMIT = 5
        /** Logs read to find the recent distinct drinks. */
        const val SCAN_LIMIT = 100
    }
}
