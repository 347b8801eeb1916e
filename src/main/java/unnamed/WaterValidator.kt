/*
 * validate and the nutrient helpers are independent of each other. nutrientsFor tries the given
 * payload first and falls back to defaultNutrients, which looks up the drink row by id and runs
 * the same NutrientScaler rescale on its payload.
 */
package unnamed

import com.ralvotia.waterminder.common.model.water.Water

/**
 * Checks a water log before it is written to the database (a log that fails throws
 * IllegalArgumentException) and gives the nutrients a new log carries.
 */
object WaterValidator {
    @JvmStatic
    fun validate(water: Water) {
        val amount = water.amount
        // Positive infinity would pass amount >= 0f, so it is rejected separately. NaN already
        // fails the comparison; 0 is allowed and -1 fails.
        require(!amount.isNaN() && !amount.isInfinite() && amount >= 0f) { "Invalid water amount: $amount" }
        val uniqueId = water.getuniqueid()
        require(!uniqueId.isNullOrEmpty()) { "Water log without a unique id" }
    }

    /**
     * Nutrients of a log of amount (US fluid ounces) from a cup or drink carrying its own nutrient
     * payload: that payload rescaled to the amount, as logs keep it; without one (or an unreadable one), the
     * drink's default nutrients.
     */
    @JvmStatic
    fun nutrientsFor(payload: String?, amount: Float, drinkId: String): String {
        if (!payload.isNullOrBlank()) {
            // A null from the scaler (an unreadable payload) falls through to the drink's defaults
            // instead of returning an empty string.
            NutrientScaler.loggedNutrients(amount.toDouble(), payload)?.let { return it }
        }
        return defaultNutrients(amount, drinkId)
    }

    /**
     * The stored drink's nutrient payload rescaled to amount (US fluid ounces); "" when the drink
     * has none.
     */
    @JvmStatic
    fun defaultNutrients(amount: Float, drinkId: String): String {
        val payload = OtherDrinkQueries.getOtherDrinkById(drinkId).nutrients
        // A blank payload returns "" without calling the scaler.
        if (payload.isBlank()) return ""
        return NutrientScaler.loggedNutrients(amount.toDouble(), payload) ?: ""
    }
}
