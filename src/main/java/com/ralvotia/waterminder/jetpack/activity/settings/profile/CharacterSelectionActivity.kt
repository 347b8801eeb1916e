/*
 * Shows the character picker as a Compose screen inside an XML layout and keeps it in step with
 * premium changes. The composition creates the CharacterViewModel and stores it in a field. A
 * local broadcast receiver for "refreshFromPremium" then uses that field to force a refresh. The
 * receiver is registered at the end of onCreate and removed in onDestroy. Back navigation and the
 * done button both just finish the activity.
 */
package com.ralvotia.waterminder.jetpack.activity.settings.profile

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.CommonUtils
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.BaseActivity
import model.CharacterType
import profileui.CharacterSelectionScreen
import theme.ThemeHelper
import viewmodel.CharacterViewModel
import viewmodel.CharacterViewModelFactory
import windowsize.WindowSizeHelper

class CharacterSelectionActivity : BaseActivity() {

    lateinit var characterComposeView: ComposeView
    lateinit var appData: WMApplication
    /**
     * Stays null until the first composition runs; the receiver checks for null, so a broadcast
     * arriving earlier does nothing.
     */
    var charcterViewModel: CharacterViewModel? = null

    // Flips the view model's refresh state so the screen recomposes after a premium refresh
    private val characterReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only the change matters: flipping guarantees a new value on every broadcast, whereas
            // assigning a fixed value would equal the old one from the second broadcast on.
            charcterViewModel?.let { vm ->
                vm.refreshState.value = !vm.refreshState.value
            }
        }
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_character_selection)
        appData = WMApplication.getInstance()
        characterComposeView = findViewById(R.id.characterComposeView)

        characterComposeView.setContent {
            val factory = CharacterViewModelFactory(appData)
            // viewModel() returns the instance held in the activity's ViewModelStore, so
            // recompositions and configuration changes reuse one view model and the factory only
            // builds it when none exists.
            val vm: CharacterViewModel = viewModel(factory = factory)
            charcterViewModel = vm

            val windowSize = calculateWindowSizeClass(this)
            val screenWidth = ThemeHelper.getScreenWidth(this)
            val statusBarHeight = ThemeHelper.getStatusBarHeight(this)
            val screenHeight = ThemeHelper.getScreenHeight(this)
            val navBarHeight = ThemeHelper.getNavigationBarHeight(this)
            val characters = CharacterType.values()
            val characterWidth = WindowSizeHelper.characterWidth(windowSize)

            CommonUtils.log("Character Width: $characterWidth")

            // statusBarHeight is passed by position between named arguments, so it must stay in
            // this slot to match the screen's parameter order.
            CharacterSelectionScreen(
                appData = appData,
                activity = this,
                viewModel = vm,
                screenWidth = screenWidth,
                screenHeight = screenHeight,
                characters = characters,
                characterWidth = characterWidth,
                statusBarHeight,
                onPremiumClick = {
                    openPremium()
                }
            )
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        LocalBroadcastManager.getInstance(this).registerReceiver(
            characterReceiver,
            IntentFilter("refreshFromPremium")
        )
    }

    fun butDoneAction(view: View) {
        hapticPerform(view)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration at the end of onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(characterReceiver)
    }
}
