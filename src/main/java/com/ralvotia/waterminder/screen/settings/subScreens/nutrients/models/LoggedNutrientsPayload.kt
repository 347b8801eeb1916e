/*
 * Holds the nutrient amounts logged with one drink, keyed by Nutrient.key, plus a linked Health
 * Connect record id and sync flag. It reads and writes JSON through the Gson instance owned by
 * NutrientDefinitionPayload.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models

import java.io.StringReader
import com.google.gson.annotations.SerializedName
import unnamed.Nutrient

data class LoggedNutrientsPayload(
    @SerializedName("version") val version: Int = 1,
    @SerializedName("items") val items: Map<String, LoggedNutrientValue> = emptyMap(),
    @SerializedName("healthConnectId") val healthConnectId: String? = null,
    @SerializedName("healthConnectSynced") val healthConnectSynced: Boolean = false
) {
    /**
     * Missing keys read as 0.0.
     */
    fun amountFor(nutrient: Nutrient): Double {
        return items[nutrient.key]?.amount ?: 0.0
    }

    fun hasAnyPositiveAmount(): Boolean {
        return items.values.any { it.amount > 0.0 }
    }

    fun rescaled(oldServings: Double, newServings: Double): LoggedNutrientsPayload? {
        // Serving counts of zero or less give null; otherwise each amount is multiplied by new
        // over old, so going from 2 to 3 servings turns 100.0 into 150.0.
        if (oldServings <= 0.0 || newServings <= 0.0) return null
        val factor = newServings / oldServings
        // The second copy clears the record id and sync flag, so the scaled payload reads as not
        // yet synced.
        return copy(
            items = items.mapValues { (_, value) ->
                LoggedNutrientValue(amount = value.amount * factor, unit = value.unit)
            }
        ).copy(healthConnectId = null, healthConnectSynced = false)
    }

    fun withHealthConnectRecord(recordId: String): LoggedNutrientsPayload {
        return copy(healthConnectId = recordId, healthConnectSynced = true)
    }

    fun toJsonString(): String? {
        if (items.isEmpty()) return null
        return NutrientDefinitionPayload.gson.toJson(this)
    }

    companion object {
        fun fromJsonString(jsonString: String?): LoggedNutrientsPayload? {
            // Null, blank or unparseable input, and input whose items are empty after null values
            // are dropped, all yield null.
            if (jsonString.isNullOrBlank()) return null
            return try {
                val parsed = NutrientDefinitionPayload.gson.fromJson(StringReader(jsonString), LoggedNutrientsPayload::class.java) as LoggedNutrientsPayload?
                parsed?.sanitized()?.takeIf { it.items.isNotEmpty() }
            } catch (_: Exception) {
                null
            }
        }
    }

    // Gson may leave null values in the map despite the non-null type.
    private fun sanitized(): LoggedNutrientsPayload {
        val safeItems = linkedMapOf<String, LoggedNutrientValue>()
        items.forEach { (key, value) ->
            if (value != null) {
                safeItems[key] = value
            }
        }
        return if (safeItems.size == items.size) this else copy(items = safeItems)
    }
}
