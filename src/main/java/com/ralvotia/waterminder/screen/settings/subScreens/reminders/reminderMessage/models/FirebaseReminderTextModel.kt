/*
 * A mutable reminder message record where every property has a default, so it can be built with no
 * arguments. Both dates are set to the moment the object is created.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage.models

import unnamed.NotificationMessageType
import java.util.Date

class FirebaseReminderTextModel(
    var isActive: Boolean = false,
    var isArchived: Boolean = false,
    var lastUpdatedDate: Date = Date(),
    var message: String = "",
    var minimumRequiredPercent: Double = 0.0,
    var reminderTitle: String = "WaterMinder",
    var sortedIndex: Int = 0,
    var timeStamp: Date = Date(),
    var type: Int = NotificationMessageType.BASIC.rawValue,
    var uniqueId: String = ""
)
