package unnamed

import com.ralvotia.waterminder.common.model.water.Water

/**
 * Checks a water log before it is written to the database; a log that fails throws
 * IllegalArgumentException.
 */
object WaterValidator {
    @JvmStatic
    fun validate(water: Water) {
        val amount = water.amount
        require(!amount.isNaN() && !amount.isInfinite() && amount >= 0f) { "Invalid water amount: $amount" }
        val uniqueId = water.getuniqueid()
        require(!uniqueId.isNullOrEmpty()) { "Water log without a unique id" }
    }
}
