/*
 * Mutable cup record with defaults on every field; since timeStamp carries @ServerTimestamp,
 * Firestore sets it to server time when it is written while null.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models

import com.google.firebase.firestore.ServerTimestamp

import java.util.Date

class CupsData {
    var id:Int = 0
    var index = 0
    var cupsize = 0f
    var hydrationFactor = 0f
    var drinkType = ""
    var cupName = ""
    var cupIcon = ""
    var cupColor = ""
    @ServerTimestamp
    var timeStamp: Date? = null
    var uniqueId = ""
    var isArchived = false
    var caffeineValue = 0
    /** Nutrient definition JSON of the cup; "" when none. */
    var nutrients = ""
    /**
     * Defaults to the moment the object was built.
     */
    var lastUpdatedDate: Date? = Date()
}
