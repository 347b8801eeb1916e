package com.ralvotia.waterminder.vo.cups

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.vo.cups.multiIngredient.CupIngredientModel
import com.ralvotia.waterminder.vo.cups.multiIngredient.MultiIngredientsCupDataModel
import com.ralvotia.waterminder.vo.water.WaterData
import com.google.firebase.firestore.ServerTimestamp

import enums.CupType
import enums.LayoutType

import java.io.Serializable
import java.util.Date
import java.util.UUID

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

import repository.MultiIngredientCupRepository
import repository.SettingsMigrator

/**
 * Shared cup model for normal and multi-ingredient cups. It is converted to and from the
 * ring-layout parcelable and the widget cup below.
 */
class CommonCup : Serializable {
    var id: Int = 0
    var uniqueId: String = ""
    var index: Int = 0
    var cupsize: Float = 0f
    var hydrationFactor: Float = 1f
    var drinkType: String = "Water"
    var cupName: String = ""
    var cupIcon: String = "small_water"
    var cupColor: String = "#3498db"
    var isCloudKitSync: Boolean = false
    var isCloudKitUpdate: Boolean = false
    var isArchived: Boolean = false
    /**
     * Firestore fills this with the server time when the object is written while it is still null.
     */
    @ServerTimestamp
    var timeStamp: Date? = null
    var caffeineValue: Int = 0
    /**
     * This defaults to construction time, so every converter that does not set it stamps the copy
     * as updated now.
     */
    var lastUpdatedDate: Date? = Date()
    var cupType: CupType = CupType.NORMAL
    var ingredients: ArrayList<CupIngredientModel> = arrayListOf() // can be empty for single or normal cup

    companion object {

        /* For migrate old data to new data*/
        fun getCommonCup(cup: Cup): CommonCup {
            val commonCup = CommonCup()
            commonCup.cupColor = cup._cupColor
            commonCup.cupIcon = cup._cupIcon
            commonCup.cupName = cup.getcupName()
            commonCup.cupsize = cup.cupSize
            commonCup.drinkType = cup._drinkType
            commonCup.hydrationFactor = cup._hydrationFactor
            commonCup.index = cup._index
            commonCup.id = cup._id
            commonCup.isArchived = false
            commonCup.isCloudKitSync = false
            commonCup.isCloudKitUpdate = false
            commonCup.lastUpdatedDate = Date()
            // Legacy cups carry no uniqueId. Lookups before migration go by id, and
            // migrateCupsToCupsData assigns a UUID.
            commonCup.uniqueId = ""
            commonCup.caffeineValue = cup.caffeineValue
            return commonCup
        }

        /* copy of a stored cup; type and ingredients are not copied */
        private fun getCommonCup(cup: CommonCup): CommonCup {
            val commonCup = CommonCup()
            commonCup.cupColor = cup.cupColor
            commonCup.cupIcon = cup.cupIcon
            commonCup.cupName = cup.cupName
            commonCup.cupsize = cup.cupsize
            commonCup.drinkType = cup.drinkType
            commonCup.hydrationFactor = cup.hydrationFactor
            commonCup.index = cup.index
            commonCup.id = cup.id
            commonCup.isArchived = cup.isArchived
            commonCup.isCloudKitSync = cup.isCloudKitSync
            commonCup.isCloudKitUpdate = cup.isCloudKitUpdate
            commonCup.lastUpdatedDate = cup.lastUpdatedDate
            commonCup.uniqueId = cup.uniqueId
            commonCup.caffeineValue = cup.caffeineValue
            return commonCup
        }

        /* convert app data cups to common cup class */
        fun getAllCups(appData: WMApplication, isMultiIngredientCup: Boolean = false): ArrayList<CommonCup> {
            val commonCups = arrayListOf<CommonCup>()
            // The migration flag picks the source store. A null entry in either list throws on the
            // non-null assertion.
            if (isCupsDataMigrate()) {
                SettingsMigrator.getAllCups(appData).forEach {
                    commonCups.add(getCommonCup(it!!))
                }
            } else {
                SettingsMigrator.getCups(appData).forEach {
                    commonCups.add(getCommonCup(it!!))
                }
            }

            if (isMultiIngredientCup) {
                MultiIngredientCupRepository.getAllMultiIngredientCups(appData).forEach {
                    commonCups.add(commonCupFromMultiIngredientCup(it!!))
                }
            }

            // Normal and multi-ingredient cups are merged by index. sortedBy is stable, so on
            // equal indexes the normal cups stay ahead.
            return ArrayList(commonCups.sortedBy { it.index })
        }

        // The hydrationFactor stays at 1 and caffeineValue at 0. The drinkType is blank, so code
        // keyed on drink type will not match these cups.
        fun commonCupFromMultiIngredientCup(multiIngredientCup: MultiIngredientsCupDataModel): CommonCup {
            val commonCup = CommonCup()
            commonCup.id = multiIngredientCup.cupId
            commonCup.index = multiIngredientCup.cupIndex
            commonCup.cupIcon = multiIngredientCup.cupIcon
            commonCup.cupColor = multiIngredientCup.cupColor
            commonCup.cupName = multiIngredientCup.cupName
            commonCup.drinkType = ""
            commonCup.cupsize = multiIngredientCup.getCupSize().toFloat()
            commonCup.cupType = CupType.MULTI_INGREDIENTS
            commonCup.isCloudKitSync = multiIngredientCup.isCloudKitSync
            commonCup.isCloudKitUpdate = multiIngredientCup.isCloudKitUpdate
            commonCup.isArchived = multiIngredientCup.isArchived
            commonCup.lastUpdatedDate = multiIngredientCup.lastUpdatedDate
            commonCup.uniqueId = multiIngredientCup.uniqueId
            commonCup.lastUpdatedDate = multiIngredientCup.lastUpdatedDate
            commonCup.ingredients = MultiIngredientsCupDataModel.convertToList(multiIngredientCup.getIngredients())
            return commonCup
        }

        fun getOtherCupObj(): CommonCup {
            // The index and id both take the next free index, so "Other" sorts after every stored
            // cup.
            val getIndex = getLastIndexOfCup() + 1
            val commonCup = CommonCup()
            commonCup.cupColor = "#909090"
            commonCup.cupIcon = "Water"
            commonCup.cupName = "Other"
            commonCup.cupsize = 0f
            commonCup.drinkType = "Other"
            commonCup.hydrationFactor = 1f
            commonCup.index = getIndex
            commonCup.id = getIndex
            commonCup.isArchived = false
            commonCup.isCloudKitSync = false
            commonCup.isCloudKitUpdate = false
            commonCup.lastUpdatedDate = Date()
            commonCup.uniqueId = ""
            return commonCup
        }

        // This is the ring-layout counterpart of getOtherCupObj, with the same values and the same
        // next-index rule.
        fun getOtherCupForRingLayoutObj(): ParcelableCommonCup {
            val getIndex = getLastIndexOfCup() + 1
            val parcelableCommonCup = ParcelableCommonCup()
            parcelableCommonCup.setCupColor("#909090")
            parcelableCommonCup.setCupIcon("Water")
            parcelableCommonCup.setCupName("Other")
            parcelableCommonCup.setCupsize(0f)
            parcelableCommonCup.setDrinkType("Other")
            parcelableCommonCup.setHydrationFactor(1f)
            parcelableCommonCup.setIndex(getIndex)
            parcelableCommonCup.setId(getIndex)
            parcelableCommonCup.setArchived(false)
            parcelableCommonCup.setCloudKitSync(false)
            parcelableCommonCup.setCloudKitUpdate(false)
            parcelableCommonCup.setUniqueId("")
            return parcelableCommonCup
        }

        fun getCommonCupFromId(cupId: String, appData: WMApplication): CommonCup? {
            val cups = getAllCups(appData)
            // After migration cups are matched by uniqueId, before it by the numeric id as a
            // string. An unknown id falls back to the first cup by index, and null comes back only
            // when there are no cups at all. Multi-ingredient cups are not loaded here, so their
            // ids never match.
            val cup = if (isCupsDataMigrate()) cups.find { it.uniqueId == cupId } else cups.find { it.id.toString() == cupId }
            return when {
                cup != null -> cup
                cups.isNotEmpty() -> cups.get(0)
                else -> null
            }
        }

        /* convert app data cups to parcelable cups for ring layout */
        fun getAllCupForRingLayout(appData: WMApplication): ArrayList<ParcelableCommonCup> {
            // Unlike the widget and id lookups, this list includes multi-ingredient cups with
            // their type and ingredients.
            val commonCups = getAllCups(appData, true)
            val parcelableCupList = arrayListOf<ParcelableCommonCup>()
            commonCups.forEach {
                val parcelableCommonCup = ParcelableCommonCup()
                parcelableCommonCup.setId(it.id)
                parcelableCommonCup.setIndex(it.index)
                parcelableCommonCup.setCupsize(it.cupsize)
                parcelableCommonCup.setHydrationFactor(it.hydrationFactor)
                parcelableCommonCup.setDrinkType(it.drinkType)
                parcelableCommonCup.setCupName(it.cupName)
                parcelableCommonCup.setCupIcon(it.cupIcon)
                parcelableCommonCup.setCupColor(it.cupColor)
                parcelableCommonCup.setCloudKitSync(it.isCloudKitSync)
                parcelableCommonCup.setCloudKitUpdate(it.isCloudKitUpdate)
                parcelableCommonCup.setArchived(it.isArchived)
                parcelableCommonCup.setCaffeineValue(it.caffeineValue)
                parcelableCommonCup.setUniqueId(it.uniqueId)
                parcelableCommonCup.setCupType(it.cupType)
                parcelableCommonCup.setIngredients(it.ingredients)
                parcelableCupList.add(parcelableCommonCup)
            }
            return parcelableCupList
        }

        /* return converted cup size*/
        fun getCupSize(app: WMApplication, cupSize: Float, drinkType: String): Float {
            return WaterData.getOzValue(cupSize, drinkType, app)
        }

        /* widget cups */
        fun widgetCupList(): ArrayList<WidgetCommonCup> {
            // Multi-ingredient cups are not loaded, and cupType and ingredients are not carried
            // into widget cups.
            val arrCupSize = getAllCups(WMApplication.getInstance()!!).map {
                WidgetCommonCup(
                    id = it.id,
                    index = it.index,
                    cupsize = it.cupsize,
                    hydrationFactor = it.hydrationFactor,
                    drinkType = it.drinkType,
                    cupName = it.cupName,
                    cupIcon = it.cupIcon,
                    cupColor = it.cupColor,
                    isCloudKitSync = it.isCloudKitSync,
                    isCloudKitUpdate = it.isCloudKitUpdate,
                    isArchived = it.isArchived,
                    caffeineValue = it.caffeineValue,
                    uniqueId = it.uniqueId
                )
            }
            return ArrayList(arrCupSize)
        }

        /* get common cup from widget cup */
        fun getCommonCupFromWidget(widgetCup: WidgetCommonCup): CommonCup {
            // The cupType stays NORMAL and the ingredients stay empty. The lastUpdatedDate is the
            // time of this call, not the widget cup's.
            val commonCup = CommonCup()
            commonCup.cupColor = widgetCup.cupColor
            commonCup.cupIcon = widgetCup.cupIcon
            commonCup.cupName = widgetCup.cupName
            commonCup.cupsize = widgetCup.cupsize
            commonCup.drinkType = widgetCup.drinkType
            commonCup.hydrationFactor = widgetCup.hydrationFactor
            commonCup.index = widgetCup.index
            commonCup.id = widgetCup.id
            commonCup.isArchived = widgetCup.isArchived
            commonCup.isCloudKitSync = widgetCup.isCloudKitSync
            commonCup.isCloudKitUpdate = widgetCup.isCloudKitUpdate
            commonCup.uniqueId = widgetCup.uniqueId
            commonCup.caffeineValue = widgetCup.caffeineValue
            return commonCup
        }

        /* get last index of last cup list */
        fun getLastIndexOfCup(): Int {
            // Multi-ingredient cups are included, so a new index lands after every cup. maxOf
            // throws NoSuchElementException when there are no cups at all.
            return getAllCups(WMApplication.getInstance()!!, true).maxOf { it.index }
        }

        /* add cup to cup data model list */
        fun addCup(commonCup: CommonCup) {
            SettingsMigrator.addCup(WMApplication.getInstance()!!, commonCup)
        }

        /* update cup to cup data model list */
        fun updateCup(commonCup: CommonCup) {
            val appData = WMApplication.getInstance()
            // This returns before the write finishes. Callers that read the cups right away may
            // still see the old values.
            doAsync {
                SettingsMigrator.updateCup(appData, commonCup)
                uiThread { }
            }
        }

        /* update cup index to cup data model list */
        fun updateCupIndex(list: List<CommonCup>) {
            val appData = WMApplication.getInstance()
            // Both stores get the new indexes on the background thread before the UI refresh runs.
            // The broadcast goes out only when the ring layout is active.
            doAsync {
                SettingsMigrator.updateCupIndexes(appData, list)
                MultiIngredientCupRepository.updateIndexForMultiIngredientCup(appData, list)
                uiThread {
                    appData.refreshLayout()
                    if (appData!!.getLayoutType() == LayoutType.RING_LAYOUT.rawValue) {
                        LocalBroadcastManager.getInstance(appData).sendBroadcast(Intent("refresh_cup_listingData"))
                    }
                }
            }
        }

        /* delete cup data model to cup list */
        fun deleteCup(commonCup: CommonCup) {
            // The delete key is the numeric id as a string, not uniqueId.
            SettingsMigrator.deleteCup(WMApplication.getInstance()!!, commonCup.id.toString())
        }

        fun getCupsLastUniqueId(): String {
            // This returns an empty string when nothing has been stored yet.
            return WMApplication.getInstance().appPrefs.getString("cupUniqueId", "")!!
        }

        /* set last unique id of cup */
        fun setCupsLastUniqueId(cupId: String) {
            val editor = WMApplication.getInstance().appPrefs.edit()
            editor.putString("cupUniqueId", cupId)
            // apply updates the in-memory prefs at once and writes to disk in the background.
            editor.apply()
        }

        // This is the reverse of getAllCupForRingLayout and keeps type and ingredients. The
        // lastUpdatedDate is the time of this call.
        fun getCommonFromRingCup(cup: ParcelableCommonCup): CommonCup {
            val commonCup = CommonCup()
            commonCup.cupColor = cup.getCupColor()
            commonCup.cupIcon = cup.getCupIcon()
            commonCup.cupName = cup.getCupName()
            commonCup.cupsize = cup.getCupsize()
            commonCup.drinkType = cup.getDrinkType()
            commonCup.hydrationFactor = cup.getHydrationFactor()
            commonCup.index = cup.getIndex()
            commonCup.id = cup.getId()
            commonCup.isArchived = cup.isArchived()
            commonCup.isCloudKitSync = cup.isCloudKitSync()
            commonCup.isCloudKitUpdate = cup.isCloudKitUpdate()
            commonCup.uniqueId = cup.getUniqueId()
            commonCup.caffeineValue = cup.getCaffeineValue()
            commonCup.cupType = cup.getCupType()
            commonCup.ingredients = cup.getIngredients()
            return commonCup
        }

        /* check cups migrated into cups data*/
        fun isCupsDataMigrate(): Boolean {
            // Defaults to false, so a fresh install reads cups from the legacy store until
            // migrateCupsToCupsData runs.
            return WMApplication.getInstance().appPrefs.getBoolean("isCupsDataMigrate", false)
        }

        /* set cups migrated into cups data*/
        fun setCupsDataMigrate(status: Boolean) {
            val editor = WMApplication.getInstance().appPrefs.edit()
            editor.putBoolean("isCupsDataMigrate", status)
            editor.apply()
        }

        /* run cups migration */
        fun migrateCupsToCupsData() {
            // The flag is written only after every legacy cup has been added. If an add throws
            // partway, the next run starts over from the first cup.
            if (!isCupsDataMigrate()) {
                val appData = WMApplication.getInstance()!!
                SettingsMigrator.getCups(appData).forEach { userCup ->
                    val common = getCommonCup(userCup!!)
                    common.isCloudKitSync = false
                    // Each migrated cup is marked unsynced and updated. It gets a fresh random
                    // UUID, because post-migration lookups go by uniqueId.
                    common.isCloudKitUpdate = true
                    common.uniqueId = UUID.randomUUID().toString()
                    common.lastUpdatedDate = Date()
                    SettingsMigrator.addCupInCups(appData, common)
                }
                setCupsDataMigrate(true)
            }
        }

        /* is caffeine cups migrated*/
        fun isCaffeineCupMigrated(): Boolean {
            return WMApplication.getInstance().appPrefs.getBoolean("isCaffeineCupsMigrated", false)
        }

        /* set caffeine cups migrated*/
        fun setIsCaffeineCupMigrated(status: Boolean) {
            val editor = WMApplication.getInstance().appPrefs.edit()
            editor.putBoolean("isCaffeineCupsMigrated", status)
            editor.apply()
        }
    }
}
