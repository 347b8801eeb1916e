/*
 * Opens the notification messages screen in Compose. It reads two extras from the launching
 * intent: whether to show one fixed message type, and which type that is. It passes both, with the
 * app instance, to NotificationMessageScreen inside the phone text theme.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.ralvotia.waterminder.common.util.WMApplication
import unnamed.NotificationMessageScreen
import unnamed.NotificationMessageType
import unnamed.PremiumActions
import unnamed.WaterMinderPhoneTextTheme

/**
 * Notification messages screen. With "isWaterLevel" it shows the messages of the one type given
 * as "reminderTextType" (a NotificationMessageType raw value); without, the messages of the type
 * chosen in the preferences, with a row to change that type. The back arrow closes it.
 */
class NotificationMessageActivity : PremiumActions() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        enableEdgeToEdge()
        val isSpecificType = intent.getBooleanExtra("isWaterLevel", false)
        // Without the extra, the raw value of FIRST_WATER_LEVEL is passed on.
        val messageTypeRawValue = intent.getIntExtra("reminderTextType", NotificationMessageType.FIRST_WATER_LEVEL.rawValue)
        val appData = WMApplication.getInstatnce()
        setContent {
            WaterMinderPhoneTextTheme {
                NotificationMessageScreen(appData, this, isSpecificType, messageTypeRawValue) { finish() }
            }
        }
    }
}
