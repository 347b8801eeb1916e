/*
 * Sets up the reminders settings screen: edge-to-edge drawing, a RemindersNavigator from the
 * activity's ViewModelStore, and Compose content. That content hands this activity, the app
 * instance and the navigator to RemindersInitView inside the phone text theme.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.ViewModelProvider
import com.ralvotia.waterminder.common.util.WMApplication
import unnamed.PremiumActions
import unnamed.RemindersInitView
import unnamed.RemindersNavigator
import unnamed.WaterMinderPhoneTextTheme

/**
 * Reminders screen: reminders on/off, type (fixed times, interval, water level), the reminder
 * times, notification text, week days and advanced settings. The back arrow closes it.
 */
class RemindersJetpackActivity : PremiumActions() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        enableEdgeToEdge()
        // Kept in the activity's store, so a recreated activity gets the same state back.
        val navigator = ViewModelProvider(this)[RemindersNavigator::class.java]
        val appData = WMApplication.getInstatnce()
        setContent {
            WaterMinderPhoneTextTheme {
                // The trailing lambda is the back action; finishing returns to the screen that
                // started this activity.
                RemindersInitView(this, appData, navigator) { finish() }
            }
        }
    }
}
