/*
 * Holds the same drink fields as OtherDrinkModel, minus the two CloudKit flags, as a plain holder
 * with no Parcelable support or name helpers. Firestore fills its null timeStamp with server time
 * when the object is written.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.otherDrinks.models

import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

class OtherDrinkModelView{

    var caffeine_value : Double = 0.0
    var color : String = "#3498db"
    var date : Date = Date()
    var drinkId : String = "Water"
    var drinkType : Int = 0
    var hydrationFactor : Double = 1.0

    var icon : String = "small_water"
    var isActive : Boolean = true

    var isArchived : Boolean = false
    var lastUpdatedDate : Date = Date()

    var name : String = ""
    var orderIndex : Int = 0
    var uniqueId : String = ""
    /** Nutrient definition JSON (NutrientDefinitionPayload) of the drink; "" when none. */
    var nutrients : String = ""
    @ServerTimestamp var timeStamp: Date? = null
}
