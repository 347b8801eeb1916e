/*
 * Holds one cup's settings as a mutable, serializable record; data-class equality and copy cover
 * all thirteen properties.
 */
package com.ralvotia.waterminder.vo.cups

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts input that omits any of them.
 */
@Serializable
data class WidgetCommonCup(
    var id: Int = 0,
    var index: Int = 0,
    var cupsize: Float = 0.0f,
    var hydrationFactor: Float = 0.0f,
    var drinkType: String = "",
    var cupName: String = "",
    var cupIcon: String = "",
    var cupColor: String = "",
    var isCloudKitSync: Boolean = false,
    var isCloudKitUpdate: Boolean = false,
    var isArchived: Boolean = false,
    var caffeineValue: Int = 0,
    var uniqueId: String = ""
)
