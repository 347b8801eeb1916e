/*
 * Hosts the week start setting screen in a ComposeView and tells the caller whether the choice
 * changed. onCreate builds the view model inside the composition through a factory given the
 * application object, keeps a reference to it, and draws the content in the app theme. The done
 * action and the system back button both end in butDoneAction; back passes a null view, so no
 * haptic feedback plays.
 */
package com.ralvotia.waterminder.jetpack.activity.settings

import android.os.Bundle
import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.AppPrefs
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.WMBaseActivity
import j4.WeekStartContent
import n4.AppTheme
import v4.WeekStartViewModel
import v4.WeekStartViewModelFactory

class WeekStartActivity : WMBaseActivity() {

    lateinit var weekStartComposeView: ComposeView
    lateinit var appData: WMApplication
    var weekStartViewModel: WeekStartViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_week_start)
        appData = WMApplication.getInstatnce()

        weekStartComposeView = findViewById(R.id.week_start_view)
        weekStartComposeView.setContent {
            val owner = LocalViewModelStoreOwner.current
            val factory = WeekStartViewModelFactory(appData)
            val viewModel: WeekStartViewModel = viewModel(
                modelClass = WeekStartViewModel::class.java,
                viewModelStoreOwner = checkNotNull(owner) {
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                },
                factory = factory,
            )
            // Kept so butDoneAction can query it outside composition; while it is still null,
            // leaving reports no change.
            weekStartViewModel = viewModel
            AppTheme {
                WeekStartContent(viewModel, this, appData = appData)
            }
            BackHandler(onBack = {
                butDoneAction(null)
            })

        }
    }

    fun butDoneAction(view: View?) {
        if (view != null)
            hapticPerform(view)

        // Without a change the result stays at the default RESULT_CANCELED, but the activity
        // finishes either way.
        if (weekStartViewModel?.isWeekStartChanged() == true) {
            AppPrefs.setIsChangedWeekStart(true)
            setResult(RESULT_OK)
        }
        finish()
    }
}
