/*
 * Builds Wearable Data Layer payloads for a paired watch and sends them, with caseId choosing what
 * is sent: 0 sends the profile, preferences and today's water logs; 1 sends cups and
 * multi-ingredient cups; 2 sends other drinks; 3 sends achievements; any other value sends the
 * earlier water history. Cases 0 to 3 share one path: they create a PutDataMapRequest at a
 * DataSection path, fill its dataMap, add a "ts" timestamp and pass it to WatchDataUploader.send,
 * using the Application held by one of the SyncCoordinator's caches. The history case does not
 * build a request itself. Instead it splits the rows into size-limited chunks and hands them to
 * the quinary cache's sendWaterChunks. invoke returns whatever the chosen branch's last call
 * returns.
 */
package unnamed

import android.content.pm.PackageManager
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.achivements.models.AchievementAchievedDataClass
import com.ralvotia.waterminder.screen.achivements.models.Achievements
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.models.MultiIngredientsCupDataModel
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup
import com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models.OtherDrinkModel
import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.gson.Gson
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * caseId selects the branch in invoke, and any value outside 0..3 falls to the history sync. data
 * supplies the cache object each branch reads its Application or chunk sender from. Because invoke
 * is a suspend operator, an instance is run by calling it like a function from a coroutine.
 */
class WatchSyncLambda(val caseId: Int, val data: SyncCoordinator) {
    suspend operator fun invoke(): Any? {
        return when (caseId) {
            // loadProfile runs on the repository before getProfile, so the profile is read fresh
            // each time. If the result is null, the "profileData" map is left out of the payload
            // entirely, while the other keys below are still sent.
            0 -> data.primaryCache.application.let { appData ->
                val profileModelAndroid: ProfileModel? = ProfileSettingsRepository.getInstance()
                    .also { it.loadProfile() }.getProfile()
                val dataRequest = PutDataMapRequest.create(DataSection.BaseData.path)
                val dataMap = dataRequest.dataMap

                // Profile fields go into a nested DataMap, so the watch reads them under the
                // single key "profileData" instead of mixed in with the top-level settings.
                val profilePutDataMap = DataMap()
                profileModelAndroid?.run {
                    profilePutDataMap.putInt("activity_level", this.activityLevel)
                    // Float and integer fields are widened or narrowed to the types DataMap
                    // supports, so the goal travels as a float and the weight as a double.
                    profilePutDataMap.putFloat("dailyWaterGoal", this.dailyWaterGoal.toFloat())
                    profilePutDataMap.putInt("gender", this.gender)
                    profilePutDataMap.putInt("waterUnit", this.waterUnit)
                    profilePutDataMap.putInt("weather", this.weather)
                    profilePutDataMap.putInt("weightUnit", this.weightUnit)
                    profilePutDataMap.putDouble("weight", this.weight.toDouble())
                    profilePutDataMap.putBoolean(
                        "isCloudKitUpdate",
                        this.isCloudKitUpdate
                    )
                    profilePutDataMap.putBoolean(
                        "isCloudKitSync",
                        this.isCloudKitSync
                    )
                    // Dates are sent as epoch milliseconds. When a date is null its key is simply
                    // absent, and no placeholder value is written.
                    lastUpdatedDate?.let {
                        profilePutDataMap.putLong("lastUpdatedDate", it.time)
                    }
                    profilePutDataMap.putString("name", this.name)
                    profilePutDataMap.putString(
                        "selectedCharacter",
                        this.selectedCharacter
                    )
                    profilePutDataMap.putString("uniqueId", this.uniqueId)
                    profilePutDataMap.putString(
                        "otherSettings",
                        this.otherSettings
                    )
                    profilePutDataMap.putBoolean(
                        "isCaffeineTracking",
                        this.isCaffeineTracking
                    )
                    caffeineTrackingStartDate?.let {
                        profilePutDataMap.putLong(
                            "caffeineTrackingStartDate",
                            it.time
                        )
                    }
                    dataMap.putDataMap("profileData", profilePutDataMap)
                }
                // If the "wremen" preference has never been written, the watch is told that
                // reminders are on (the default is true).
                dataMap.putBoolean(
                    "reminder_key",
                    AppPreferences.getPreferences().getBoolean("wremen", true)
                )
                // The water-level reminder setting is forwarded as the stored string, without
                // being parsed on this side.
                dataMap.putString(
                    "water_level_reminder",
                    AppPreferences.instance.waterLevelReminders
                )
                dataMap.putBoolean(
                    "isWaterIndicatorEnabled",
                    AppPreferences.isWaterIndicatorActive()
                )
                dataMap.putBoolean(
                    "isColorFilled",
                    AppPreferences.isColorFillEnabled()
                )
                dataMap.putBoolean(
                    "isGroupFillByTypeEnabled",
                    AppPreferences.getPreferences().getBoolean("isGroupFillByTypeEnabled", true)
                )
                // The version name can be missing in two ways: the package lookup can throw, or
                // versionName can be null. Either way the watch receives "unknown".
                dataMap.putString(
                    "appVersionName",
                    try {
                        appData.packageManager.getPackageInfo(
                            appData.packageName, 0
                        ).versionName
                    } catch (e: PackageManager.NameNotFoundException) {
                        "unknown"
                    } ?: "unknown"
                )
                dataMap.putBoolean(
                    "isPurchased",
                    AppPreferences.isFeatureLocked(ProductId.GOOGLE_SYNC)
                )

                // Each of today's water logs is converted by the same WatchDataUploader.toDataMap
                // used by the history branch, so both sends share one entry format.
                val listWaterToWatch = WaterLogDao.INSTANCE.todayLogForWatch
                val convertedWater = listWaterToWatch.map { water -> WatchDataUploader.toDataMap(water) }
                val arrayListWaterToWatch = ArrayList(convertedWater)
                dataMap.putDataMapArrayList("waters", arrayListWaterToWatch)
                // The current time makes each request's data differ from the previous one. The
                // Data Layer then treats the request as a change even when every other value is
                // unchanged.
                dataMap.putLong("ts", System.currentTimeMillis())
                WatchDataUploader.send(dataRequest, appData)
            }
            1 -> data.secondaryCache.application.let { appData ->
                val dataRequest = PutDataMapRequest.create(DataSection.Cups.path)
                val dataMap = dataRequest.dataMap
                // Only CommonCup instances from loadCups are kept, and any other element type is
                // silently dropped.
                val listCups = CupRepository.loadCups(appData, false).filterIsInstance<CommonCup>()
                dataMap.putDataMapArrayList(
                    "cups",
                    ArrayList(
                        listCups.map { cupDataModel ->
                            DataMap().also {
                                it.putString("CupName", cupDataModel.cupName)
                                it.putDouble("CupSize", cupDataModel.cupsize.toDouble())
                                it.putString("CupColor", cupDataModel.cupColor)
                                it.putString("CupIcon", cupDataModel.cupIcon)
                                it.putDouble(
                                    "HydrationFactor",
                                    cupDataModel.hydrationFactor.toDouble()
                                )
                                it.putString("DrinkType", cupDataModel.drinkType)
                                it.putInt("ID", cupDataModel.id)
                                it.putInt("Index", cupDataModel.index)
                                // "time" is the moment the payload is built, not a stored cup
                                // timestamp, so it changes on every send.
                                it.putLong("time", Date().time)
                                it.putInt(
                                    "cup_caffeine_value",
                                    cupDataModel.caffeineValue
                                )
                                it.putString("nutrients", cupDataModel.nutrients)
                            }
                        }
                    )
                )

                val dataBaseManager = appData.dataBaseManager
                val writableDatabase = dataBaseManager.writableDatabase
                // The query is assembled from the table and column names the database manager
                // reports. Rows come back sorted by cup index ascending, so the list order matches
                // the stored order.
                val query = "SELECT * FROM ${dataBaseManager.getTABLE_MULTI_INGREDIENT_CUP()} " +
                    "ORDER BY ${dataBaseManager.getMULTI_INGREDIENT_CUP_INDEX()} ASC"
                // The writable database handle is passed in, but the only operation here is the
                // SELECT built above. The result is narrowed to MultiIngredientsCupDataModel.
                val multiGradientCups = MultiIngredientCupReader.queryMultiIngredientCups(
                    writableDatabase,
                    query,
                    dataBaseManager
                ).filterIsInstance<MultiIngredientsCupDataModel>()
                dataMap.putDataMapArrayList(
                    "multiGradientCups",
                    ArrayList(multiGradientCups.map { mCup ->
                        DataMap().also {
                            it.putString("cupColor", mCup.cupColor)
                            it.putString("cupIcon", mCup.cupIcon)
                            it.putInt("cupId", mCup.cupId)
                            it.putInt("cupIndex", mCup.cupIndex)
                            it.putString("cupName", mCup.cupName)
                            it.putFloat("cupSize", mCup.cupSize.toFloat())
                            it.putString("ingredients", mCup.ingredients)
                            it.putBoolean("isArchived", mCup.isArchived)
                            it.putBoolean("isCloudKitSync", mCup.isCloudKitSync)
                            it.putBoolean("isCloudKitUpdate", mCup.isCloudKitUpdate)
                            it.putBoolean("isRelevantShortcut", mCup.isRelevantShortcut)
                            // Unlike the profile dates, which are sent as epoch longs, the
                            // multi-ingredient cup dates are sent as strings formatted by
                            // WaterUtils.formatDateTime.
                            it.putString(
                                "lastUpdatedDate",
                                WaterUtils.formatDateTime(mCup.lastUpdatedDate)
                            )
                            it.putString(
                                "timeStamp",
                                WaterUtils.formatDateTime(mCup.timeStamp)
                            )
                            it.putString("uniqueId", mCup.uniqueId)
                        }
                    })
                )
                dataMap.putLong("ts", System.currentTimeMillis())
                WatchDataUploader.send(dataRequest, appData)
            }
            2 -> data.tertiaryCache.application.let { appData ->
                val dataRequest = PutDataMapRequest.create(DataSection.OtherDrink.path)
                val dataMap = dataRequest.dataMap

                // Every other drink returned is sent, including inactive and archived ones. Their
                // flags travel with each entry, so the watch can tell them apart.
                val otherDrinkList = OtherDrinkQueries.getAllOtherDrinks().filterIsInstance<OtherDrinkModel>()
                dataMap.putDataMapArrayList(
                    "otherDrink",
                    ArrayList(otherDrinkList.map { dailyLog ->
                        DataMap().also {
                            // The lambda parameter is named dailyLog, but each element is an
                            // OtherDrinkModel.
                            it.putString("name", dailyLog.name)
                            it.putInt("orderIndex", dailyLog.orderIndex)
                            it.putFloat("hydrationFactor", dailyLog.hydrationFactor.toFloat())
                            it.putBoolean("isActive", dailyLog.isActive)
                            it.putBoolean("isArchived", dailyLog.isArchived)
                            it.putString(
                                "date",
                                WaterUtils.formatDateTime(dailyLog.date)
                            )
                            it.putString("drinkId", dailyLog.drinkId)
                            it.putString("uniqueId", dailyLog.uniqueId)
                            it.putBoolean("isCloudKitUpdate", dailyLog.isCloudKitUpdate)
                            it.putBoolean("isCloudKitSync", dailyLog.isCloudKitSync)
                            it.putString(
                                "lastUpdatedDate",
                                WaterUtils.formatDateTime(dailyLog.lastUpdatedDate)
                            )
                            it.putInt("drinkType", dailyLog.drinkType)
                            it.putString("color", dailyLog.color)
                            it.putString("icon", dailyLog.icon)
                            it.putFloat("caffeine_value", dailyLog.caffeine_value.toFloat())
                            it.putString("nutrients", dailyLog.nutrients)
                        }
                    })
                )
                dataMap.putLong("ts", System.currentTimeMillis())
                WatchDataUploader.send(dataRequest, appData)
            }
            3 -> data.quaternaryCache.application.let { appData ->
                val dataRequest = PutDataMapRequest.create(DataSection.Achievements.path)
                val dataMap = dataRequest.dataMap

                // Achievements are read from preferences, and only those with _isAchieved set are
                // turned into AchievementAchievedDataClass entries.
                val achievementsList: ArrayList<Achievements> =
                    AchievementRepository.INSTANCE.getAllAchievementFromPreference()
                val dataAchievementList = mutableListOf<AchievementAchievedDataClass>().apply {
                    achievementsList.forEach { achievement ->
                        if (achievement._isAchieved) {
                            this.add(
                                AchievementAchievedDataClass(
                                    achievement.achievementsEnum,
                                    (achievement._Achieved_date ?: Date()).let {
                                        DateFormat.getDateInstance(
                                            DateFormat.MEDIUM,
                                            Locale.US
                                        ).format(
                                            it
                                        )
                                    } ?: ""
                                )
                            )
                        }
                    }
                }
                // With nothing achieved the key holds an empty string rather than "[]". Otherwise
                // it holds the Gson JSON array of the entries.
                dataMap.putString(
                    "achievementAchievedData",
                    if (dataAchievementList.isNotEmpty()) Gson().toJson(dataAchievementList) else ""
                )
                dataMap.putLong("ts", System.currentTimeMillis())
                WatchDataUploader.send(dataRequest, appData)
            }
            else -> data.quinaryCache.let { historySync ->
                val db = WMApplication.getInstatnce().dataBaseManager
                // The start bound is midnight six days before today. Together with the end bound
                // at today's midnight, the query covers the six whole days before today, and today
                // itself is excluded.
                val requiredHistoryForSevenDays = Calendar.getInstance().apply {
                    this.time = Date()
                    add(Calendar.DAY_OF_YEAR, -6)
                }.let { calendarInstance ->
                    DateUtils2.startOfDay(calendarInstance.time)
                }.let {
                    WaterUtils.formatDateTime(it)
                }

                val currentDate = Date().let {
                    DateUtils2.startOfDay(it)
                }.let {
                    WaterUtils.formatDateTime(it)
                }

                // Both bounds are inserted into the SQL as quoted strings formatted by
                // WaterUtils.formatDateTime, and rows are ordered by id ascending.
                val query = "SELECT * FROM ${db.getTABLE_WATER()} " +
                    "WHERE ${db.getKEY_DATE()} >= '$requiredHistoryForSevenDays' " +
                    "AND ${db.getKEY_DATE()} < '$currentDate' " +
                    "ORDER BY ${db.getKEY_ID()} ASC"
                val waterListFromWaterTrackTable = CursorListHelper.queryWaterList(query, null)

                // Rows are packed greedily into chunks whose summed serialized sizes stay at or
                // under 81408 bytes, and input order is preserved. For example, entries of 50000,
                // 40000 and 20000 bytes become two chunks. The 40000 entry would push the first
                // chunk to 90000, so it starts a new chunk, which the 20000 entry then joins for a
                // total of 60000.
                val waterHistoryList: MutableList<List<DataMap>> = mutableListOf()
                var subList: MutableList<DataMap> = mutableListOf()
                var total = 0

                waterListFromWaterTrackTable.forEach { water ->
                    val dataMap = WatchDataUploader.toDataMap(water)
                    // The size is measured on each entry's own toByteArray form. Overhead from
                    // combining entries into one payload is not counted.
                    val dataSize = dataMap.toByteArray().size

                    // Entries larger than a whole chunk are skipped
                    if (dataSize <= 81408) {
                        if (total + dataSize > 81408) {
                            // This guard keeps an empty list from ever being added as a chunk when
                            // a new chunk is started.
                            if (!subList.isNullOrEmpty()) {
                                waterHistoryList.add(subList.toList())
                            }
                            // The running total is reset together with the list, so the limit is
                            // checked against the new chunk only.
                            subList = mutableListOf()
                            total = 0
                        }
                        subList.add(dataMap)

                        total += dataSize
                    }

                }

                // The last chunk, which never crossed the limit, is added here. Without this step,
                // the trailing entries would never be sent.
                if (!subList.isNullOrEmpty()) {
                    waterHistoryList.add(subList.toList())
                }

                val dataSection = DataSection.History
                // The chunks go to sendWaterChunks with no "ts" key added here. If no rows fall in
                // the range, the list passed is empty.
                historySync.sendWaterChunks(dataSection, waterHistoryList)
            }
        }
    }
}
