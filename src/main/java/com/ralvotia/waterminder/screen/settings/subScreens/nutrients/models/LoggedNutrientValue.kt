package com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models

import unnamed.JsonField

/**
 * One logged amount and its unit, keyed by nutrient key.
 */
data class LoggedNutrientValue(
    @JsonField("amount") val amount: Double = 0.0,
    @JsonField("unit") val unit: String = ""
)
