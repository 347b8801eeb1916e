/*
 * Receives data layer changes from a paired watch and merges them into the phone's stored profile,
 * reminder setting, drink records and goal. Each changed item on the watch path is unpacked from
 * its DataMap: a newer profile is saved, the reminder flag is applied and rescheduled, and the
 * drink list is rebuilt into Water objects and saved through WatchDataSync. Only when a drink list
 * is present does the goal comparison run and the three local broadcasts go out, telling
 * in-process listeners to reload history, profile and cloud sync.
 */
package com.ralvotia.waterminder.receiver

import android.content.Intent
import android.net.Uri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ralvotia.waterminder.common.util.AppPrefs
import com.ralvotia.waterminder.common.util.DateUtils
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.vo.water.Water
import com.google.android.gms.common.data.FreezableUtils
import com.google.android.gms.wearable.DataEvent
import com.google.android.gms.wearable.DataEventBuffer
import com.google.android.gms.wearable.DataItem
import com.google.android.gms.wearable.DataMap
import com.google.android.gms.wearable.DataMapItem
import com.google.android.gms.wearable.WearableListenerService
import D3.WaterStore
import java.util.ArrayList
import java.util.Date

class DataLayerListenerServicePhone : WearableListenerService() {

    /**
     * Only items whose URI path equals this exact string are handled; every other path, and a null
     * path, is skipped.
     */
    private val dATA_PATH: String by lazy { "/dataWear" }

    override fun onDataChanged(dataEvents: DataEventBuffer) {
        super.onDataChanged(dataEvents)
        val appData = WMApplication.getInstatnce()
        // Frozen copies are taken so the events stay usable after the buffer is released when this
        // callback returns.
        val freezedEvents = FreezableUtils.freezeIterable(dataEvents)
        for (event in freezedEvents) {

            val item: DataItem = event.getDataItem()
            val uri: Uri = item.getUri()
            val path: String? = uri.getPath()

            if (dATA_PATH.equals(path)) {
                // When wear sync is turned off in the prefs, matching items are dropped entirely;
                // deletion events are ignored as well, since only TYPE_CHANGED is read.
                if(!AppPrefs.isWearSyncDisabled()) {
                    if (event.type == DataEvent.TYPE_CHANGED) {
                        val data: DataMap = DataMapItem.fromDataItem(item).getDataMap()

                        // Read before any save below, so it is the phone goal as it stood when the
                        // item arrived.
                        val currentDailyWaterGoal = WaterStore.getInstance().dailyWaterGoal
                        // Stays the current goal when the payload has no profileData, so no goal
                        // update follows.
                        var profileDailyWaterGoal = currentDailyWaterGoal

                        val profileData: DataMap? =
                            if (data?.containsKey("profileData") == true) data.getDataMap("profileData") else null

                        if (profileData != null) {
                            // Taken from the payload even when the profile below turns out older
                            // and is not saved, so the later goal comparison can still trigger an
                            // update.
                            profileDailyWaterGoal =
                                profileData.getDouble("dailyWaterGoal")
                            // The stored profile is reloaded first so the date comparison below
                            // sees the latest saved copy.
                            WaterStore.getInstance().refreshProfile()
                            val lastUpdateDate =
                                WaterStore.getInstance().profile?.lastUpdatedDate
                            var isValidForSave = false
                            // The remote profile wins only when strictly newer: with a local date
                            // of 1000 ms, a remote 1000 is not saved while 1001 is. With no local
                            // date the remote profile is always saved.
                            if (lastUpdateDate != null) {
                                // Read as epoch milliseconds; the string round trip yields the
                                // same Long.
                                val profileLastUpdatedDate =
                                    profileData.getLong("lastUpdatedDate").toString()
                                        .toLong()
                                val dateRemote =
                                    Date(profileLastUpdatedDate)

                                isValidForSave = dateRemote.after(lastUpdateDate)
                            } else {
                                isValidForSave = true
                            }
                            if (isValidForSave)
                                WatchDataSync.updateProfile(profileData, appData)
                        }
                        // Stored first, then reminders are rescheduled; this runs whether or not
                        // the payload carries profile or drink data.
                        if (data.containsKey("reminder_key")) {
                            AppPrefs.setRemindersEnabled(data.getBoolean("reminder_key"))
                            AppPrefs.scheduleReminders()
                        }
                        //GET ALL WATERS
                        val waterDataList: ArrayList<DataMap>? =
                            data.getDataMapArrayList("waters")
                        // A missing waters key skips saving, the goal update and all three
                        // broadcasts, even when the profile or reminders changed above.
                        if (waterDataList != null) {
                            val waters: MutableList<Water> = ArrayList()

                            for (waterData in waterDataList) {

                                // Optional fields: a record without caffeineValue or
                                // drinkRecordType gets 0.0 and 0.
                                var waterCaffeineValue = 0.0
                                var waterDrinkRecordType = 0
                                if (waterData.containsKey("caffeineValue")) {
                                    waterCaffeineValue =
                                        waterData.getDouble("caffeineValue")

                                }

                                if (waterData.containsKey("drinkRecordType")) {
                                    waterDrinkRecordType =
                                        waterData.getInt("drinkRecordType")
                                }

                                // A missing or empty lastUpdatedDate is replaced by the current
                                // time formatted with DateUtils, so every saved record carries a
                                // date.
                                var lastDate = ""
                                if (waterData.containsKey("lastUpdatedDate")) {
                                    lastDate =
                                        waterData.getString("lastUpdatedDate")!!
                                }
                                var isEmptyLastDate = lastDate.isEmpty()

                                if (isEmptyLastDate)
                                    lastDate = DateUtils.format(Date())

                                // The remaining keys are required: each string read uses !!, so a
                                // record lacking one throws a NullPointerException, which ends
                                // this callback and leaves the remaining events unprocessed.
                                val waterId =
                                    waterData.getInt("Id")

                                val waterAmount =
                                    waterData.getFloat("Amount")

                                val waterDate =
                                    waterData.getString("Date")!!

                                val waterDT =
                                    waterData.getString("DTString")!!

                                val waterSugAmount =
                                    waterData.getFloat("SugAmount")

                                val waterCupColor =
                                    waterData.getString("CupColor")!!

                                val waterCupIcon =
                                    waterData.getString("CupIcon")!!

                                val waterCupName =
                                    waterData.getString("CupName")!!

                                val waterDrinkType =
                                    waterData.getString("DrinkType")!!

                                val waterMonth =
                                    waterData.getString("DTMonth")!!

                                val waterIsArchived =
                                    waterData.getInt("IsArchived")


                                val waterIsCloudKitSync =
                                    waterData.getInt("IsCloudKitSync")

                                val waterIsCloudKitUpdate =
                                    waterData.getInt("IsCloudKitUpdate")
                                val waterHydrationFactor =
                                    waterData.getFloat("HydrationFactor")
                                val waterOtherDrinkValue =
                                    waterData.getFloat("OtherDrinkValue")

                                val uniqueId =
                                    waterData.getString("UniqueId")!!

                                val source =
                                    waterData.getString("Source")!!



                                // Arguments are positional, so their order must match the Water
                                // constructor; caffeine, record type and date come after source.
                                val water = Water(
                                    waterId,
                                    waterAmount,
                                    waterDate,
                                    waterDT,
                                    waterSugAmount,
                                    waterCupColor,
                                    waterCupIcon,
                                    waterCupName,

                                    waterDrinkType,
                                    waterMonth,
                                    waterIsArchived,
                                    waterIsCloudKitSync,
                                    waterIsCloudKitUpdate,
                                    waterHydrationFactor,
                                    waterOtherDrinkValue,
                                    uniqueId,
                                    source,
                                    waterCaffeineValue,
                                    waterDrinkRecordType,
                                    lastDate
                                )
                                waters.add(water)


                            }


                            // The whole rebuilt list goes in one call; an empty waters array still
                            // reaches here and triggers the goal check and broadcasts.
                            WatchDataSync.saveWaters(waters, appData)
                            // Exact double comparison. The goal update runs whenever the watch
                            // goal differs from the phone goal read above.
                            val shouldDisableApiSync =
                                profileDailyWaterGoal == currentDailyWaterGoal
                            if (!shouldDisableApiSync) {
                                // Both goals are narrowed to Float, watch goal first and phone
                                // goal second; for example 2500.0 from the watch against 2000.0 on
                                // the phone passes 2500f, 2000f.
                                WatchDataSync.updateGoals(
                                    profileDailyWaterGoal.toFloat(),
                                    currentDailyWaterGoal.toFloat()
                                )
                            }

                            // Local broadcasts reach only receivers registered in this app
                            // process; they are sent in this order: history, profile, then cloud
                            // sync.
                            LocalBroadcastManager.getInstance(appData).sendBroadcast(
                                Intent("refresh_history_data")
                            )
                            LocalBroadcastManager.getInstance(appData).sendBroadcast(
                                Intent("refresh_profileData")
                            )
                            LocalBroadcastManager.getInstance(appData).sendBroadcast(
                                Intent("syncDataWithFirestore")
                            )
                        }
                    }
                }
            }
        }

    }
}
