/*
 * Hosts the advanced settings screen. onCreate runs the base setup, turns on edge-to-edge drawing,
 * gets the update/analytics view model and the application object, then sets Compose content that
 * hands both to AdvancedInitView along with a close callback.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.advanced

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import com.ralvotia.waterminder.common.util.WMApplication
import unnamed.AdvancedInitView
import unnamed.PremiumActions
import unnamed.UpdateAnalyticsViewModel
import unnamed.WaterMinderPhoneTextTheme

/**
 * Advanced settings screen (in-app update check, analytics opt-out). Like the other settings
 * screens it draws edge to edge, and its Compose content is the phone text theme wrapped around
 * AdvancedInitView; the back arrow closes the screen.
 */
class AdvancedActivity : PremiumActions() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        enableEdgeToEdge()
        // Default-key lookup in the activity's store, so the same view model survives recreation.
        val viewModel = ViewModelProvider(this)[UpdateAnalyticsViewModel::class.java]
        // Fetched once per onCreate and passed into the view, rather than looked up inside
        // composition.
        val appData = WMApplication.getInstatnce()
        setContent {
            WaterMinderPhoneTextTheme {
                // The trailing lambda only calls finish(), so closing this screen sets no result
                // for a caller.
                AdvancedInitView(this, appData, viewModel) { finish() }
            }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
