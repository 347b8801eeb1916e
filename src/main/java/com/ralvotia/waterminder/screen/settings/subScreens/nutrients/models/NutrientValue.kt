package com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models

import unnamed.qf9

/**
 * A nutrient quantity with an attached unit string.
 */
data class NutrientValue(
    @qf9("amount") val amount: Double = 0.0,
    @qf9("unit") val unit: String = "",
) {
    /** This value converted to US fluid ounces, or null if the unit is not recognized. */
    val amountInUSOZ: Double?
        get() = NutrientVolumeUnit.fromString(unit)?.let {
            // This converts from the stored unit to US ounces, the opposite direction to
            // scaledNutrients.
            NutrientVolumeUnit.convert(amount, it, NutrientVolumeUnit.US_OZ)
        }
}
