/*
 * Holds one cup's widget data (size, hydration factor, drink type, look, sync and archive flags,
 * caffeine, cup type, ingredients) as a serializable value.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models

import unnamed.CupType
import kotlinx.serialization.Serializable

/**
 * Because cupType and ingriedients have no defaults, callers must pass them when constructing, and
 * decoding fails if either is missing.
 */
@Serializable
data class WidgetCommonCup(
    var id: Int=0,
    var index: Int=0,
    var cupsize: Float=0f,
    var hydrationFactor: Float=0f,
    var drinkType: String="",
    var cupName: String="",
    var cupIcon: String="",
    var cupColor: String="",
    var isCloudKitSync: Boolean=false,
    var isCloudKitUpdate: Boolean=false,
    var isArchived: Boolean=false,
    var caffeineValue: Int=0,
    var cupType: CupType,
    var uniqueId: String="",
    var ingriedients: ArrayList<WidgetCupIngredientModel>,

)
