/*
 * A mutable profile record that can be created with no arguments and has defaults throughout. Its
 * otherSettings field holds a ReminderSettingModel as a JSON string, made from a default instance
 * when the profile is created.
 */
package com.ralvotia.waterminder.vo.profile

import com.ralvotia.waterminder.vo.reminder.ReminderSettingModel
import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

class ProfileModelView() {
    var name: String = ""
    var gender: Int = 1
    var weather: Int = 1
    var weight: Float = 0.0f
    var activityLevel: Int = 0
    var uniqueId: String = ""
    var weightUnit: Int = 1
    var waterUnit: Int = 0
    var selectedCharacter: String = "female0"
    var dailyWaterGoal: Double = 0.0
    var lastUpdatedDate: Date? = null
    var otherSettings: String = ReminderSettingModel.convertObjToJson(
        ReminderSettingModel()
    )
    /**
     * Firestore fills this field with the server's write time when it is null at write.
     */
    @ServerTimestamp
    var timeStamp: Date? = null
    var caffeineTrackingStartDate: Date? = null
    var isCaffeineTracking: Boolean = false
}
