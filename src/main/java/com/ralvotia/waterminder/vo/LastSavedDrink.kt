/*
 * Holds the most recently logged drink and round-trips it through Gson JSON. convertObjToJson
 * writes the JSON into the application's lastDrinkLogged field, and convertJsonToObj rebuilds the
 * object from such a string.
 */
package com.ralvotia.waterminder.vo

import com.ralvotia.waterminder.common.util.WMApplication
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

class LastSavedDrink (
        @SerializedName("drinkType")
        var drinkType: String,

        @SerializedName("drinkValue")
        var drinkValue: Float,

        @SerializedName("hydrationFactor")
        var hydrationFactor: Float,

        @SerializedName("otherDrinkValue")
        var otherDrinkValue: Float
) {

    companion object {
        //Create json from last drink logged obj and store it
        fun convertObjToJson(lastSavedLogged: LastSavedDrink, appData: WMApplication){
            // The JSON keys come from the SerializedName annotations, so renaming a property keeps
            // previously stored JSON readable.
            appData.lastDrinkLogged = Gson().toJson(lastSavedLogged)
        }

        //Create last drink logged obj from json
        fun convertJsonToObj(json: String): LastSavedDrink {
            val lastDrinkLoggedType = object : TypeToken<LastSavedDrink>() {}.type
            return Gson().fromJson(json, lastDrinkLoggedType)
        }
    }

}
