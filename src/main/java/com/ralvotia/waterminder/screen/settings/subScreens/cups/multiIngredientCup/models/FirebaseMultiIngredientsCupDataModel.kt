/*
 * Holds one multi-ingredient cup as plain mutable fields with defaults, matching
 * MultiIngredientsCupDataModel except for its two isCloudKit flags.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.models

import java.util.Date

class FirebaseMultiIngredientsCupDataModel {
    var cupColor = ""
    var cupIcon = ""
    var cupName = ""
    var cupIndex = 0
    var cupId = 0
    var lastUpdatedDate = Date()
    var ingredients = ""
    var uniqueId: String = ""
    var cupSize: Double = 0.0
    var isArchived: Boolean = false
    var isRelevantShortcut: Boolean = false
    var timeStamp = Date()
}
