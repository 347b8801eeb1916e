package com.ralvotia.waterminder.vo.cups

import com.google.firebase.firestore.j0_2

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
    /**
     * timeStamp starts null, unlike lastUpdatedDate, which defaults to construction time.
     */
    @j0_2
    var timeStamp: Date? = null
    var uniqueId = ""
    var isArchived = false
    var caffeineValue = 0
    var lastUpdatedDate: Date? = Date()
}
