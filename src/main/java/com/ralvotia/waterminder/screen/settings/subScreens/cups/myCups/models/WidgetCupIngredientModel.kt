/*
 * Serializable record of one drink in a cup, defaulting to water with no amount, full hydration
 * and no caffeine.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models

import kotlinx.serialization.Serializable

@Serializable
data class WidgetCupIngredientModel(
    var drinkType: String = "Water",
    var drinkAmount: Double = 0.0,
    var hydrationFactor: Double = 1.0,
    var caffeineValue: Double = 0.0
)
