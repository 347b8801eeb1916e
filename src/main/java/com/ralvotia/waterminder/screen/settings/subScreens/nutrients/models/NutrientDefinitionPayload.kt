/*
 * Holds a base amount and the nutrient values defined for it, keyed by string, and converts them
 * to and from JSON. Its companion owns the Gson instance that LoggedNutrientsPayload also uses.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models

import com.google.gson.Gson
import java.io.StringReader
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

data class NutrientDefinitionPayload(
    @SerializedName("version") val version: Int = 1,
    @SerializedName("baseAmount") val baseAmount: NutrientValue = NutrientValue(),
    @SerializedName("nutrients") val nutrients: Map<String, NutrientValue> = emptyMap()
) {
    fun toJsonString(): String? {
        if (nutrients.isEmpty()) return null
        return gson.toJson(this)
    }

    companion object {

        internal val gson: Gson = GsonBuilder().create()

        fun fromJsonString(jsonString: String?): NutrientDefinitionPayload? {
            // Null, blank, malformed or nutrient-less JSON all yield null, so callers see a single
            // failure value.
            if (jsonString.isNullOrBlank()) return null
            return try {
                val parsed =
                    gson.fromJson(StringReader(jsonString), NutrientDefinitionPayload::class.java) as NutrientDefinitionPayload?
                parsed?.takeIf { it.nutrients.isNotEmpty() }
            } catch (_: Exception) {
                null
            }
        }
    }
}
