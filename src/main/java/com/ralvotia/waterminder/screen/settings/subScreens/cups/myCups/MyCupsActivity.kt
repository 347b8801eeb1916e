/*
 * Hosts the My cups list. onCreate inflates the layout and builds a MyCupsViewModel tied to the
 * application object through a custom factory. It then sets Compose content that shares that view
 * model with MyCupInitView, whose close callback finishes the activity.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.MyCupsViewModel
import unnamed.MyCupInitView
import unnamed.PremiumActions
import unnamed.WaterMinderPhoneTextTheme

/**
 * Settings > My cups: the user's cups in their home order (drag to reorder, tap to edit, ADD for a
 * new one). Content is MyCupInitView with this activity's MyCupsViewModel.
 */
class MyCupsActivity : PremiumActions() {
    lateinit var appData: WMApplication
    lateinit var myCupsComposeView: ComposeView
    lateinit var myCupsViewModel: MyCupsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_my_cups)
        appData = WMApplication.getInstatnce()
        // appData must be assigned first because the initializer reads it. The factory runs only
        // when the activity's store has no instance yet, so a recreated activity reuses the
        // existing view model.
        myCupsViewModel = ViewModelProvider(this, viewModelFactory { initializer { MyCupsViewModel(appData) } })[MyCupsViewModel::class.java]
        // Must follow setContentView, since the view comes from the inflated layout.
        myCupsComposeView = findViewById<ComposeView>(R.id.myCupsComposeView)!!
        // Closing through this callback sets no activity result.
        myCupsComposeView.setContent { WaterMinderPhoneTextTheme { MyCupInitView(this, myCupsViewModel, appData) { finish() } } }
    }

}
