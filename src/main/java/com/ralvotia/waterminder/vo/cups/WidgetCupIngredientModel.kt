/*
 * Serializable widget cup ingredient whose defaults describe water, zero amount, full hydration
 * and no caffeine.
 */
package com.ralvotia.waterminder.vo.cups

import kotlinx.serialization.Serializable

@Serializable
data class WidgetCupIngredientModel(
    var drinkType: String = "Water",
    var drinkAmount: Double = 0.0,
    var hydrationFactor: Double = 1.0,
    var caffeineValue: Double = 0.0
)
