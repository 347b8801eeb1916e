/*
 * Pairs an id string with a time string, and turns lists of these pairs into JSON and back with
 * Gson. The underscore-prefixed names are kept as the JSON keys.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.annotations.SerializedName

class IntervalReminderModel(
    @SerializedName("_id")
    var _id: String,
    @SerializedName("_time")
    var _time: String
) {

   /**
    * The no-argument constructor sets both fields to empty strings.
    */
   constructor() : this("","")

    companion object {

        fun convertArrayToJson(reminderList: ArrayList<IntervalReminderModel>): String {
            return Gson().toJson(reminderList)
        }

        fun convertJsonToArray(json: String): ArrayList<IntervalReminderModel> {
            // The anonymous TypeToken subclass keeps the generic element type, which erasure would
            // otherwise drop, so Gson builds IntervalReminderModel items rather than plain maps.
            val type = object : TypeToken<ArrayList<IntervalReminderModel>>() {
            }.type
            return Gson().fromJson(json,type)

        }

    }
}
