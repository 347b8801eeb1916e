/*
 * Sets the theme settings screen as the activity's Compose content inside the phone text theme.
 * ThemeInitView gets the app instance, this activity and a ThemeViewModel from the activity's
 * ViewModelStore; its back action finishes the activity.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.theme

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.ViewModelProvider
import com.ralvotia.waterminder.common.util.WMApplication
import unnamed.PremiumActions
import unnamed.ThemeInitView
import unnamed.ThemeViewModel
import unnamed.WaterMinderPhoneTextTheme

/**
 * Theme settings screen: system (Material You) colours, light/dark/automatic mode, cup colour and
 * the widgets' transparent background. PremiumActions.applyTheme reopens this screen after a
 * style change; the back arrow closes it.
 */
class NewThemeActivity : PremiumActions() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        enableEdgeToEdge()
        // Default-key lookup in the activity's store, so the same view model survives recreation.
        val viewModel = ViewModelProvider(this)[ThemeViewModel::class.java]
        // Read once here and captured by the content lambda together with the view model.
        val appData = WMApplication.getInstatnce()
        setContent {
            WaterMinderPhoneTextTheme {
                ThemeInitView(appData, this, viewModel, onBack = { finish() })
            }
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
