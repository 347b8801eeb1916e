package com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models

import com.google.gson.annotations.SerializedName

/**
 * A nutrient quantity with an attached unit string.
 */
data class NutrientValue(
    @SerializedName("amount") val amount: Double = 0.0,
    @SerializedName("unit") val unit: String = "",
) {
    /** This value converted to US fluid ounces, or null if the unit is not recognized. */
    val amountInUSOZ: Double?
        get() = NutrientVolumeUnit.fromString(unit)?.let {
            // This converts from the stored unit to US ounces, the opposite direction to
            // scaledNutrients.
            NutrientVolumeUnit.convert(amount, it, NutrientVolumeUnit.US_OZ)
        }
}
