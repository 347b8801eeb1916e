/*
 * Holds one drink log entry as a mutable Firestore-mapped object, with defaults on every property
 * so a no-argument constructor exists for mapping. The two is-prefixed Int flags use annotated
 * getters and setters to keep their stored field names.
 */
package com.ralvotia.waterminder.vo.water

import com.google.firebase.firestore.PropertyName
import com.google.firebase.firestore.ServerTimestamp

import java.util.Date

class WaterViewNew {

    /**
     * Both accessors are annotated so reads and writes use the same isArchived field name.
     */
    @get:PropertyName("isArchived")
    @set:PropertyName("isArchived")
    var isArchived: Int = 0
    var amount: Float = 0.0f
    var id = 0
    var cupName: String = ""
    var cupIcon: String = ""
    var dateString: String = ""
    var dateTime: String = ""
    var dtMonth: String = ""
    var date: Date = Date()
    var healthConnectUUID: String = ""
    var healthConnectDataOrigin: String = ""
    var cupColor: String = ""
    var drinkRecordType = 0
    var drinkType: String = ""
    var option2String: String = ""
    var hydrationFactor = 0.0f
    var caffeineValue: Double = 0.0
    var otherDrinkValue = 0.0f

    /**
     * Uses Firestore's ServerTimestamp annotation; it starts as the object's creation time.
     */
    @ServerTimestamp
    val serverTimeStamp: Date = Date()
    var sugAmount: Float = 0.0f

    var uniqueid = ""

    @get:PropertyName("isHealthConnectSync")
    @set:PropertyName("isHealthConnectSync")
    var isHealthConnectSync = 0
    var updatedDate: String = ""
    var source: String = ""
}
