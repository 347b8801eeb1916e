package com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models

import com.ralvotia.waterminder.screen.settings.subScreens.cups.multiIngredientCup.models.CupIngredientModel
import com.google.firebase.firestore.ServerTimestamp

import java.io.Serializable
import java.util.Date

import unnamed.CupType

/**
 * Shared cup model for normal and multi-ingredient cups. Reading and writing cups is done by
 * CupRepository / CupRepository2 and CupMapper; this class only holds the values.
 */
class CommonCup : Serializable {
    var id: Int = 0
    var uniqueId: String = ""
    var index: Int = 0
    var cupsize: Float = 0f
    var hydrationFactor: Float = 1f
    var drinkType: String = "Water"
    var cupName: String = ""
    var cupIcon: String = "small_water"
    var cupColor: String = "#3498db"
    var isCloudKitSync: Boolean = false
    var isCloudKitUpdate: Boolean = false
    var isArchived: Boolean = false
    /**
     * Firestore fills this with the server time when the object is written while it is still null.
     */
    @ServerTimestamp
    var timeStamp: Date? = null
    var caffeineValue: Int = 0
    /** Nutrient definition JSON (NutrientDefinitionPayload) stored with the cup; "" when none. */
    var nutrients: String = ""
    /**
     * This defaults to construction time, so every converter that does not set it stamps the copy
     * as updated now.
     */
    var lastUpdatedDate: Date? = Date()
    var cupType: CupType = CupType.NORMAL
    var ingredients: ArrayList<CupIngredientModel> = arrayListOf() // can be empty for single or normal cup
}
