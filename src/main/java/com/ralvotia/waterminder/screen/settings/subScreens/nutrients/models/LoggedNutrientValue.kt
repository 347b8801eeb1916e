/*
 * Holds a Gson-mapped amount and unit for one logged nutrient, defaulting to zero and an empty
 * unit.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models

import com.google.gson.annotations.SerializedName

data class LoggedNutrientValue(
    @SerializedName("amount") val amount: Double = 0.0,
    @SerializedName("unit") val unit: String = ""
)
