/*
 * Shows the promo code screen by setting Compose content into a ComposeView that comes from the
 * XML layout. The view model is created through a factory that receives the application instance.
 * The done callback checks for a network connection and a non-empty code, then asks the view model
 * to apply the code. On success, the premium status is saved, refreshed on the application object
 * and announced through a local broadcast.
 */
package com.ralvotia.waterminder.jetpack.activity.settings

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.CommonUtils
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.BaseActivity
import screen.PromoCodeScreen
import viewmodel.PromoCodeViewModel
import viewmodel.PromoCodeViewModelFactory
import android.content.Intent

class PromoCodeActivity : BaseActivity() {

    lateinit var appData: WMApplication
    lateinit var composeView: ComposeView

    fun butDoneAction(view: View) {
        hapticPerform(view)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_promo_code)

        appData = WMApplication.getInstance()

        composeView = findViewById(R.id.promoCodeComposeView)

        composeView.setContent {

            val promoCodeFactory = PromoCodeViewModelFactory(appData)
            // viewModel() keeps the instance in the activity's ViewModelStore, so recompositions
            // and configuration changes reuse the same instance. The factory runs only when no
            // instance exists yet.
            val promoViewModel: PromoCodeViewModel = viewModel(factory = promoCodeFactory)

            PromoCodeScreen(
                this@PromoCodeActivity,
                appData,
                onDone = {
                    if (!CommonUtils.isNetworkAvailable(appData)) {
                        // The checks run in order, connectivity first and then the empty code, so
                        // a tap shows at most one message.
                        showMessage(getString(R.string.str_no_internet_connection))
                    } else if (promoViewModel.promoCodeText.value.isEmpty()) {
                        showMessage(getString(R.string.str_please_enter_promo_code))
                    } else {
                        promoViewModel.applyPromoCode({

                            savePremiumStatus()

                            appdata?.refreshPremiumState()

                            /**
                             *  Broadcast a refresh request to listening screens
                             */
                            val intent = Intent("refreshFromPremium")
                            // Receivers must register for the same action string.
                            // LocalBroadcastManager delivers only inside this app's process.
                            LocalBroadcastManager.getInstance(appdata!!).sendBroadcast(intent)

                        }, this@PromoCodeActivity)
                    }
                },
                promoViewModel = promoViewModel
            )
        }


    }

}
