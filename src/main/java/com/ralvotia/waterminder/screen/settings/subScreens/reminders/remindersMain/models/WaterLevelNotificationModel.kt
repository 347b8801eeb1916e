/*
 * Describes water-level notifications, each a percent paired with a time and an id, kept in a
 * TreeMap keyed by name and moved to and from JSON with Gson; fetchWaterLevelNotification builds
 * the default set of eight entries.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.util.TreeMap

class WaterLevelNotificationModel (id: Int, percent: Int, time: String) {
    companion object {
        fun convertJsonToArray(json: String): TreeMap<String, WaterLevelNotificationModel> {
            // The anonymous TypeToken keeps the full generic map type, so Gson rebuilds
            // WaterLevelNotificationModel values rather than raw maps.
            return Gson().fromJson(json, object : TypeToken<TreeMap<String, WaterLevelNotificationModel>>() {}.type)
        }

        fun convertArrayToJson(reminderList: TreeMap<String, WaterLevelNotificationModel>): String
        {
            return Gson().toJson(reminderList)
        }

        fun fetchWaterLevelNotification(): TreeMap<String, WaterLevelNotificationModel> {
            // The TreeMap orders keys as text, so WaterLevel1 through WaterLevel8 iterate in
            // order, but an added key WaterLevel10 would sort between WaterLevel1 and WaterLevel2.
            val listArray: TreeMap<String, WaterLevelNotificationModel> = TreeMap()
            listArray["WaterLevel1"] = WaterLevelNotificationModel(2001, 15, "2022-01-20 8:00:00")
            listArray["WaterLevel2"] = WaterLevelNotificationModel(2002, 30, "2022-01-20 09:30:00")
            listArray["WaterLevel3"] = WaterLevelNotificationModel(2003, 40, "2022-01-20 11:00:00")
            listArray["WaterLevel4"] = WaterLevelNotificationModel(2004, 50, "2022-01-20 12:30:00")
            listArray["WaterLevel5"] = WaterLevelNotificationModel(2005, 60, "2022-01-20 14:00:00")
            listArray["WaterLevel6"] = WaterLevelNotificationModel(2006, 75, "2022-01-20 15:30:00")
            listArray["WaterLevel7"] = WaterLevelNotificationModel(2007, 90, "2022-01-20 17:30:00")
            listArray["WaterLevel8"] = WaterLevelNotificationModel(2008, 100, "2022-01-20 19:00:00")

            return listArray
        }
    }

    @SerializedName("percent")
    var percent: Int = percent

    @SerializedName("time")
    var time: String = time

    @SerializedName("id")
    var id: Int = id
};
