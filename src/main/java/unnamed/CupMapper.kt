/*
 * Converts the two stored cup shapes into the CommonCup the cup screens use, copying fields one by
 * one into a fresh object. The legacy conversion resets archive and sync state and stamps the
 * current time, so the result counts as a new, unsynced cup. The multi-ingredient conversion keeps
 * the stored sync, archive and date state and unpacks the ingredient JSON.
 */
package unnamed

import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.models.MultiIngredientsCupDataModel
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CupNew
import java.util.Date

/** Builds CommonCup values from the legacy cup rows and from multi-ingredient cups. */
object CupMapper {

    /** A legacy cup as a CommonCup, for migration: not archived, not synced, no unique id yet. */
    @JvmStatic
    fun toCommonCup(cup: CupNew): CommonCup {
        val commonCup = CommonCup()
        commonCup.cupColor = cup._cupColor
        commonCup.cupIcon = cup._cupIcon
        commonCup.cupName = cup._cupName
        commonCup.cupsize = cup._cupsize
        commonCup.drinkType = cup._drinkType
        commonCup.hydrationFactor = cup._hydrationFactor
        commonCup.index = cup._index
        commonCup.id = cup._id
        commonCup.isArchived = false
        commonCup.isCloudKitSync = false
        commonCup.isCloudKitUpdate = false
        commonCup.lastUpdatedDate = Date()
        // CupLogger.save updates rows by unique id, so this empty id has to be filled before such
        // a cup is written.
        commonCup.uniqueId = ""
        commonCup.caffeineValue = cup.caffeineValue
        commonCup.nutrients = cup.nutrients
        return commonCup
    }

    /** A multi-ingredient cup as a CommonCup of type MULTI_INGREDIENTS with its ingredients. */
    @JvmStatic
    fun toCommonCup(multiIngredientCup: MultiIngredientsCupDataModel): CommonCup {
        val commonCup = CommonCup()
        commonCup.id = multiIngredientCup.cupId
        commonCup.index = multiIngredientCup.cupIndex
        commonCup.cupIcon = multiIngredientCup.cupIcon
        commonCup.cupColor = multiIngredientCup.cupColor
        commonCup.cupName = multiIngredientCup.cupName
        // A multi-ingredient cup has no single drink type; each of its ingredients carries its
        // own.
        commonCup.drinkType = ""
        commonCup.cupsize = multiIngredientCup.cupSize.toFloat()
        commonCup.cupType = CupType.MULTI_INGREDIENTS
        commonCup.isCloudKitSync = multiIngredientCup.isCloudKitSync
        commonCup.isCloudKitUpdate = multiIngredientCup.isCloudKitUpdate
        commonCup.isArchived = multiIngredientCup.isArchived
        commonCup.lastUpdatedDate = multiIngredientCup.lastUpdatedDate
        commonCup.uniqueId = multiIngredientCup.uniqueId
        // This parses the JSON text back into a list, the reverse of convertToJson in
        // CupLogger.save.
        commonCup.ingredients = MultiIngredientsCupDataModel.convertToList(multiIngredientCup.ingredients)
        return commonCup
    }
}
