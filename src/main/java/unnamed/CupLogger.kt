package unnamed

import android.content.ContentValues
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.models.MultiIngredientsCupDataModel
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import java.util.Date

/** Saves multi-ingredient cup definitions to the multi-ingredient cup table. */
object CupLogger {

    /**
     * Writes cup's row: with isUpdate the existing row (matched by uniqueId) is updated and
     * flagged for the next cloud update, else a new row is inserted. Both mark it unsynced.
     */
    @JvmStatic
    fun save(cup: CommonCup, application: WMApplication, isUpdate: Boolean) {
        val handler = application.dataBaseManager
        val db = handler.writableDatabase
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
        cv.put(handler.getMULTI_INGREDIENT_INGREDIENTS(), MultiIngredientsCupDataModel.convertToJson(cup.ingredients))
        cv.put(handler.getMULTI_INGREDIENT_IS_ARCHIVED(), if (cup.isArchived) 1 else 0)
        cv.put(handler.getMULTI_INGREDIENT_IS_CLOUDKIT_SYNC(), if (cup.isCloudKitSync) 1 else 0)
        cv.put(handler.getMULTI_INGREDIENT_IS_CLOUDKIT_UPDATE(), if (cup.isCloudKitUpdate) 1 else 0)
        cv.put(handler.getMULTI_INGREDIENT_LAST_UPDATED_DATE(), WaterUtils.formatDateTime(cup.lastUpdatedDate))
        cv.put(handler.getMULTI_INGREDIENT_TIME_STAMP(), WaterUtils.formatDateTime(cup.timeStamp))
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

    /** The last synced multi-ingredient cup unique id; "" when none has been stored yet. */
    fun getMultiIngredientCupsLastUniqueId(): String =
        WMApplication.getInstatnce().preferences.getString("multiIngredientCupUniqueId", "") ?: ""
}
