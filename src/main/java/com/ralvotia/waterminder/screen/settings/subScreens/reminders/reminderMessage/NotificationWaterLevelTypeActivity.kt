/*
 * Sets InitView as the activity's Compose content inside the phone text theme, passing the app
 * instance and this activity; its back action finishes the activity.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.reminders.reminderMessage

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.ralvotia.waterminder.common.util.WMApplication
import unnamed.InitView
import unnamed.PremiumActions
import unnamed.WaterMinderPhoneTextTheme

/**
 * Water-level reminder messages: the three water-level message types, each opening its messages
 * in NotificationMessageActivity. The back arrow closes it.
 */
class NotificationWaterLevelTypeActivity : PremiumActions() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        enableEdgeToEdge()
        // Read once in onCreate and captured by the content lambda, so recompositions reuse the
        // same instance.
        val appData = WMApplication.getInstatnce()
        setContent {
            WaterMinderPhoneTextTheme {
                InitView(appData, this) { finish() }
            }
        }
    }
}
