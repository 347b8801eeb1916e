/*
 * Backs a Compose screen that lists the user's cups. It loads cups from CupRepository on the IO
 * dispatcher into a StateFlow and keeps small UI state, the top bar height and bottom sheet
 * visibility, in Compose state. It lets the screen reorder cups in memory by index. Saving is a
 * separate call: updateCupOrderAndSync writes each cup's position to the database in two
 * transactions, one for normal cups and one for multi-ingredient cups, then starts watch and cloud
 * sync. Because moving and saving are separate, only the list passed to the save call decides what
 * gets stored.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models

import android.content.ContentValues
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.models.MultiIngredientsCupDataModel
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import unnamed.AppPreferences
import unnamed.CupRepository
import unnamed.CupType
import unnamed.DataSyncType
import unnamed.LayoutType
import unnamed.PremiumActions

/**
 * Holds the WMApplication so coroutines can reach the database manager, watch sync and broadcasts.
 * All work runs in viewModelScope and is cancelled when the ViewModel is cleared.
 */
class MyCupsViewModel(val appData: WMApplication) : ViewModel() {
    private val _commonCupList = MutableStateFlow(emptyList<CommonCup>())
    /**
     * The getter returns the backing MutableStateFlow itself, so collectors see each list assigned
     * by fetchCommonCupList or updateCupListOrder.
     */
    val commonCupList: MutableStateFlow<List<CommonCup>>
        get() = _commonCupList
    /**
     * Starts at 0 until updateTopBarHeight stores a value.
     */
    private val _topBarHeight = mutableIntStateOf(0)

    fun updateTopBarHeight(height: Int) {
        // Writes only when the value differs, comparing against the public topBarHeight getter,
        // which reads this same state.
        if (height != topBarHeight) {
            _topBarHeight.intValue = height
        }
    }

    fun fetchCommonCupList() {
        viewModelScope.launch {
            // The repository read runs on Dispatchers.IO, and the result is assigned back on
            // viewModelScope's main dispatcher.
            val tempList = withContext(Dispatchers.IO) {
                // Because of erasure, the cast to List<CommonCup> is unchecked at runtime; an
                // element of another type would fail only when it is read.
                CupRepository.loadCups(appData, true) as List<CommonCup>
            }
            _commonCupList.value = tempList
        }
    }

    fun handleActivityResultSuccess(activity: PremiumActions) {
        viewModelScope.launch {
            delay(200)
            appData.startWatchSync()
            PremiumActions.flushPendingState()
        }
    }

    val topBarHeight: Int
        get() = _topBarHeight.intValue

    private val _shouldShowBottomSheet = mutableStateOf(false)
    val shouldShowBottomSheet: Boolean
        get() = _shouldShowBottomSheet.value

    fun updateBottomSheetStatus() {
        viewModelScope.launch {
            // Flips visibility on each call, so two calls return to the starting state.
            _shouldShowBottomSheet.value = !shouldShowBottomSheet
        }
    }

    /**
     * Moves one cup within a copy of the given list and publishes the copy. Nothing is written to
     * the database here; updateCupOrderAndSync does that.
     */
    fun updateCupListOrder(
        list: List<CommonCup>,
        fromIndex: Int,
        toIndex: Int
    ) {
        viewModelScope.launch {
            try {
                var updatedList = list.toMutableList()

                // Clamps to the last valid index. An empty list gives coerceIn(0, -1), which
                // throws IllegalArgumentException, and the catch leaves the flow unchanged.
                val safeFrom = fromIndex.coerceIn(0, updatedList.size - 1)
                val safeTo = toIndex.coerceIn(0, updatedList.size)
                // Example: [A, B, C] with from 0 and to 2 removes A, leaving [B, C], then inserts
                // at 2, giving [B, C, A].
                val item = updatedList.removeAt(safeFrom)

                updatedList.add(safeTo, item)

                _commonCupList.value = updatedList
            } catch (e: Exception) {
                // the failed move is ignored
            }
        }
    }

    /**
     * Persists the order of the list as given. Each cup's index becomes its position in the whole
     * list, it gets a fresh lastUpdatedDate, and it is marked for cloud with isCloudKitSync false
     * and isCloudKitUpdate true. The cup objects passed in are mutated directly.
     */
    fun updateCupOrderAndSync(list: List<CommonCup>, activity: PremiumActions) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {

                // normal cups
                val myHandler = appData.dataBaseManager
                val db = myHandler.writableDatabase
                // All normal-cup updates share one transaction. If any update throws,
                // setTransactionSuccessful is skipped and endTransaction rolls them all back.
                db.beginTransaction()

                try {
                    // One ContentValues is reused for every normal cup. Each branch puts the same
                    // keys on each pass, so the previous cup's values are overwritten.
                    val cv = ContentValues()

                    list.forEachIndexed { index, cup ->
                        if (cup.cupType == CupType.NORMAL) {
                            // The index counts every cup in the list, not only normal ones.
                            // Example: [normal A, multi B, normal C] gives A index 0 and C index 2
                            // here, and B gets index 1 in the second loop.
                            cup.index = index
                            cup.lastUpdatedDate = Date()
                            cup.isCloudKitSync=false
                            cup.isCloudKitUpdate=true
                            // The "isCupsDataMigrate" preference picks the target. When true, the
                            // TABLE_CUPS_DATA row matched by KEY_CUPSDATA_ID gets the full record,
                            // including archive state, cloud flags and date. Otherwise the
                            // TABLE_CUPS row matched by KEY_CUPID gets only the basic columns. The
                            // preference is read again for each cup.
                            if (WMApplication.getInstatnce().preferences.getBoolean("isCupsDataMigrate",false)) {
                                cv.put(myHandler.getKEY_CUPSDATA_INDEX(), cup.index)
                                cv.put(myHandler.getKEY_CUPSDATA_NAME(), cup.cupName)
                                cv.put(myHandler.getKEY_CUPSDATA_COLOR(), cup.cupColor)
                                cv.put(myHandler.getKEY_CUPSDATA_ICON(), cup.cupIcon)
                                cv.put(myHandler.getKEY_CUPSDATA_SIZE(), cup.cupsize)
                                cv.put(myHandler.getKEY_CUPSDATA_HYDRATION_FACTOR(), cup.hydrationFactor)
                                cv.put(myHandler.getKEY_CUPSDATA_DRINK_TYPE(), cup.drinkType)
                                cv.put(myHandler.getKEY_CUP_CAFFEINE_VALUE(),cup.caffeineValue)
                                cv.put(
                                    myHandler.getKEY_CUPSDATA_IS_ARCHIVED(), if(cup.isArchived) 1 else 0
                                )
                                cv.put(
                                    myHandler.getKEY_CUPSDATA_IS_CLOUDKIT_SYNC(),
                                    if (cup.isCloudKitSync) 1 else 0
                                )
                                cv.put(
                                    myHandler.getKEY_CUPSDATA_IS_CLOUDKIT_UPDATE(),
                                    if (cup.isCloudKitUpdate) 1 else 0
                                )
                                cv.put(
                                    myHandler.getKEY_CUPSDATA_LASTUPDATED_DATE(),
                                    WaterUtils.formatDateTime(cup.lastUpdatedDate)
                                )
                                // Matches by the numeric cup id; if no row has that id, nothing
                                // changes and no error is raised.
                                db.update(
                                    myHandler.getTABLE_CUPS_DATA(), cv,
                                    "${myHandler.getKEY_CUPSDATA_ID()}=?",
                                    arrayOf(cup.id.toString())
                                )
                            } else {
                            cv.put(myHandler.getKEY_CUPINDEX(),cup.index)
                            cv.put(myHandler.getKEY_CUPNAME(),cup.cupName)
                            cv.put(myHandler.getKEY_CUPCOLOR(),cup.cupColor)
                            cv.put(myHandler.getKEY_CUPICON(),cup.cupIcon)
                            cv.put(myHandler.getKEY_CUPSIZE(),cup.cupsize)
                            cv.put(myHandler.getKEY_CUP_CAFFEINE_VALUE(),cup.caffeineValue)
                            cv.put(myHandler.getKEY_HYDRATIONFACTOR(),cup.hydrationFactor)
                            cv.put(myHandler.getKEY_DRINKTYPE(),cup.drinkType)
                            db.update(myHandler.getTABLE_CUPS(), cv, "${myHandler.getKEY_CUPID()}=?",
                                arrayOf(cup.id.toString()))
                            }
                        }
                    }

                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }

                // multi-ingredient cups
                val ingredientHandler = appData.dataBaseManager
                // This second transaction is separate, so a failure here does not undo the
                // normal-cup writes already committed above.
                val ingredientDb = ingredientHandler.writableDatabase
                ingredientDb.beginTransaction()

                try {
                    list.forEachIndexed { index, cup ->
                        if (cup.cupType == CupType.MULTI_INGREDIENTS) {
                            cup.index = index
                            cup.lastUpdatedDate = Date()
                            cup.isCloudKitSync=false
                            cup.isCloudKitUpdate=true
                            // Multi-ingredient cups also get a new timeStamp, stored alongside
                            // lastUpdatedDate, and their ingredients are serialized to JSON on
                            // every save.
                            cup.timeStamp = Date()
                            val cv = ContentValues()
                            cv.put(ingredientHandler.getMULTI_INGREDIENT_CUP_ID(), cup.id)
                            cv.put(ingredientHandler.getMULTI_INGREDIENT_CUP_COLOR(), cup.cupColor)
                            cv.put(ingredientHandler.getMULTI_INGREDIENT_CUP_ICON(), cup.cupIcon)
                            cv.put(ingredientHandler.getMULTI_INGREDIENT_CUP_INDEX(), cup.index)
                            cv.put(ingredientHandler.getMULTI_INGREDIENT_CUP_Name(), cup.cupName)
                            cv.put(ingredientHandler.getMULTI_INGREDIENT_CUP_SIZE(), cup.cupsize)
                            cv.put(
                                ingredientHandler.getMULTI_INGREDIENT_INGREDIENTS(),
                                MultiIngredientsCupDataModel.convertToJson(cup.ingredients)
                            )
                            cv.put(
                                ingredientHandler.getMULTI_INGREDIENT_IS_ARCHIVED(),
                                if (cup.isArchived) 1 else 0
                            )
                            cv.put(
                                ingredientHandler.getMULTI_INGREDIENT_IS_CLOUDKIT_SYNC(),
                                if (cup.isCloudKitSync) 1 else 0
                            )
                            cv.put(
                                ingredientHandler.getMULTI_INGREDIENT_IS_CLOUDKIT_UPDATE(),
                                if (cup.isCloudKitUpdate) 1 else 0
                            )
                            // IS_RELEVANT_SHORTCUT is written as 0 for every reordered
                            // multi-ingredient cup, whatever its previous value.
                            cv.put(ingredientHandler.getMULTI_INGREDIENT_IS_RELEVANT_SHORTCUT(), 0)
                            cv.put(
                                ingredientHandler.getMULTI_INGREDIENT_LAST_UPDATED_DATE(),
                                WaterUtils.formatDateTime(cup.lastUpdatedDate)
                            )
                            cv.put(
                                ingredientHandler.getMULTI_INGREDIENT_TIME_STAMP(),
                                WaterUtils.formatDateTime(cup.timeStamp)
                            )
                            // Rows are matched by uniqueId, while the numeric id is written as an
                            // ordinary column.
                            ingredientDb.update(
                                ingredientHandler.getTABLE_MULTI_INGREDIENT_CUP(), cv,
                                "${ingredientHandler.getMULTI_INGREDIENT_UNIQUE_ID()} = ?",
                                arrayOf(cup.uniqueId)
                            )
                        }
                    }

                    ingredientDb.setTransactionSuccessful()
                } finally {
                    ingredientDb.endTransaction()
                }

            }
            // Runs after withContext returns, that is, after both transactions have ended, so the
            // sync steps below start only once the new order is stored.
            delay(100)
            PremiumActions.flushPendingState()
            appData.startWatchSync()
            // 12: default success and failure callbacks.
            PremiumActions.syncWithCloud(activity, DataSyncType.CupData, null, null, 12)

            // The broadcast is sent only for the ring layout. It asks receivers registered in this
            // process for "refresh_cup_listingData" to reload.
            if(AppPreferences.instance.layoutType==LayoutType.RING_LAYOUT.rawValue) {
                LocalBroadcastManager.getInstance(appData).sendBroadcast(Intent("refresh_cup_listingData"))
            }
        }
    }
}
