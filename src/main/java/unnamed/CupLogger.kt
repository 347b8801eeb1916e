/*
 * Persists multi-ingredient cup definitions and turns one serving of such a cup into several water
 * entries. save stamps the cup with the current time, clears its synced flag and writes every
 * column through ContentValues keyed by the database manager's column names, then either updates
 * the row by unique id or inserts a new one. log reads the profile settings once, derives a scale
 * factor from the cup size and the positive ingredient amounts, then builds and saves one Water
 * per positive ingredient through WaterSync.
 */
package unnamed

import android.content.ContentValues
import com.ralvotia.waterminder.common.model.water.Water
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.models.MultiIngredientsCupDataModel
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import java.util.Date
import java.util.UUID

/**
 * Saves multi-ingredient cup definitions to the multi-ingredient cup table, and logs a serving of
 * such a cup as one water log entry per ingredient.
 */
object CupLogger {

    /**
     * Writes cup's row: with isUpdate the existing row (matched by uniqueId) is updated and
     * flagged for the next cloud update, else a new row is inserted. Both mark it unsynced.
     */
    @JvmStatic
    fun save(cup: CommonCup, application: WMApplication, isUpdate: Boolean) {
        val handler = application.dataBaseManager
        val db = handler.writableDatabase
        // The cup passed in is changed in place, so after this call the caller's object carries
        // the same dates and flags that are written to the row.
        cup.lastUpdatedDate = Date()
        cup.timeStamp = Date()
        cup.isCloudKitSync = false
        cup.isCloudKitUpdate = isUpdate
        val cv = ContentValues()
        cv.put(handler.getMULTI_INGREDIENT_CUP_ID(), cup.id)
        cv.put(handler.getMULTI_INGREDIENT_CUP_COLOR(), cup.cupColor)
        cv.put(handler.getMULTI_INGREDIENT_CUP_ICON(), cup.cupIcon)
        cv.put(handler.getMULTI_INGREDIENT_CUP_INDEX(), cup.index)
        cv.put(handler.getMULTI_INGREDIENT_CUP_Name(), cup.cupName)
        cv.put(handler.getMULTI_INGREDIENT_CUP_SIZE(), cup.cupsize)
        // The ingredient list is stored as one JSON text column.
        cv.put(handler.getMULTI_INGREDIENT_INGREDIENTS(), MultiIngredientsCupDataModel.convertToJson(cup.ingredients))
        cv.put(handler.getMULTI_INGREDIENT_IS_ARCHIVED(), if (cup.isArchived) 1 else 0)
        cv.put(handler.getMULTI_INGREDIENT_IS_CLOUDKIT_SYNC(), if (cup.isCloudKitSync) 1 else 0)
        cv.put(handler.getMULTI_INGREDIENT_IS_CLOUDKIT_UPDATE(), if (cup.isCloudKitUpdate) 1 else 0)
        cv.put(handler.getMULTI_INGREDIENT_LAST_UPDATED_DATE(), WaterUtils.formatDateTime(cup.lastUpdatedDate))
        cv.put(handler.getMULTI_INGREDIENT_TIME_STAMP(), WaterUtils.formatDateTime(cup.timeStamp))
        // An update matches on the unique id column and does not rewrite it; only an insert writes
        // the unique id.
        if (isUpdate) {
            db.update(
                handler.getTABLE_MULTI_INGREDIENT_CUP(), cv,
                "${handler.getMULTI_INGREDIENT_UNIQUE_ID()} = ?", arrayOf(cup.uniqueId)
            )
        } else {
            cv.put(handler.getMULTI_INGREDIENT_UNIQUE_ID(), cup.uniqueId)
            db.insert(handler.getTABLE_MULTI_INGREDIENT_CUP(), null, cv)
        }
    }

    /**
     * Logs one serving of a multi-ingredient cup at date: each ingredient with a positive amount
     * becomes its own entry (hydrated amount = amount times the ingredient's hydration factor,
     * with its caffeine while caffeine tracking is on, and its nutrients), under the ingredient's
     * drink name, icon and colour. fromOutsideApp is set for logs from a widget, a reminder action
     * or Health Connect: those callers have already turned the cup's size into fluid ounces (see
     * CommonUtils.logCupIntake), so the ingredients are scaled to share that size. An in-app tap
     * logs the ingredient amounts as stored.
     */
    @JvmStatic
    fun log(cup: CommonCup, date: Date, fromOutsideApp: Boolean) {
        val settings = ProfileSettingsRepository.instance
        // Only positive amounts are summed, the same ones the loop logs, so the scaled entries add
        // up to the cup size: amounts 4, 0 and 4 with a size of 16 give a total of 8, a scale of 2
        // and two entries of 8.
        val ingredientTotal = cup.ingredients.sumOf { if (it.drinkAmount > 0.0) it.drinkAmount else 0.0 }
        // Example: ingredients 6 and 2 with a cup size of 10 are logged as 7.5 and 2.5.
        val scale = if (fromOutsideApp && cup.cupsize > 0.0f && ingredientTotal > 0.0) cup.cupsize / ingredientTotal else 1.0
        for (ingredient in cup.ingredients) {
            if (ingredient.drinkAmount <= 0.0) continue
            // This is the entry's raw amount; the hydrated amount is this times the ingredient's
            // factor, so 5 at factor 0.8 counts as 4.
            val amount = (ingredient.drinkAmount * scale).toFloat()
            val factor = ingredient.hydrationFactor.toFloat()
            val drink = OtherDrinkQueries.getOtherDrinkById(ingredient.drinkType)
            // A drink id with no saved drink gives a blank name, so that ingredient's name, icon
            // and colour come from CupInfoUtils instead.
            val known = drink.name.isNotBlank()
            // The ingredient's caffeine is given for its stored amount.
            val caffeine = if (settings.isCaffeineTracked()) ingredient.caffeineValue * scale else 0.0
            val water = Water(
                amount * factor, date, settings.getEffectiveGoal(), amount, factor, ingredient.drinkType,
                if (known) drink.name else CupInfoUtils.getCupEnglishName(ingredient.drinkType),
                if (known) drink.icon else CupInfoUtils.getCupIcon(ingredient.drinkType),
                if (known) drink.color else CupInfoUtils.getCupColor(ingredient.drinkType),
                AppTitles.MobileApp.title, caffeine, 0
            )
            // Each ingredient gets its own random unique id, so one serving becomes separate rows.
            water.setuniqueid(UUID.randomUUID().toString())
            water.setDate(date)
            // Nutrients are computed for the scaled amount, not the stored one.
            water.nutrients = WaterValidator.nutrientsFor(ingredient.nutrients, amount, ingredient.drinkType)
            WaterSync.saveWater(WaterSync.TYPE_FOUR, water)
        }
    }

    /** The last synced multi-ingredient cup unique id; "" when none has been stored yet. */
    fun getMultiIngredientCupsLastUniqueId(): String =
        WMApplication.getInstatnce().preferences.getString("multiIngredientCupUniqueId", "") ?: ""
}
