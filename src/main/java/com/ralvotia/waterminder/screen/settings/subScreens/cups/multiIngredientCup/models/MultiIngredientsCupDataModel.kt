/*
 * Describes a cup made of several ingredients, with default values for every field. The
 * ingredients are kept as one JSON string, and the companion's Gson helpers turn a list of
 * CupIngredientModel into that string and back.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.models

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date

class MultiIngredientsCupDataModel {
    var cupColor = ""
    var cupIcon = ""
    var cupName = ""
    var cupIndex = 0
    var cupId = 0
    var lastUpdatedDate = Date()
    var ingredients = ""
    var uniqueId: String = ""
    var cupSize: Double = 0.0
    var isArchived: Boolean = false
    var isCloudKitSync: Boolean = false
    var isRelevantShortcut: Boolean = false
    var isCloudKitUpdate: Boolean = true
    var timeStamp = Date()

    companion object {

        @JvmStatic
        fun convertToJson(list: ArrayList<CupIngredientModel>): String {
            val gson = Gson()
            val json = gson.toJson(list)
            return json
        }

        @JvmStatic
        fun convertToList(json: String): ArrayList<CupIngredientModel> {
            // The TypeToken keeps the ArrayList<CupIngredientModel> element type, which erasure
            // would otherwise lose, so Gson builds CupIngredientModel objects.
            val type = object : TypeToken<ArrayList<CupIngredientModel>>() {}.type
            return Gson().fromJson(json, type)

        }
    }
}
