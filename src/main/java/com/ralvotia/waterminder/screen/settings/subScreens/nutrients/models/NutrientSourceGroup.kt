/*
 * Groups NutrientSourceItem rows under one drink id and title.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models

data class NutrientSourceGroup(
    val drinkId: String,
    val title: String,
    val items: List<NutrientSourceItem>
)
