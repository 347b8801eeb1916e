/*
 * Gives ViewModelProvider a MyCupsViewModel that holds the WMApplication passed in, so the view
 * model reaches app data without looking it up itself.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ralvotia.waterminder.common.util.WMApplication

/**
 * Builds MyCupsViewModel bound to the application, as PromoCodeViewModelFactory does for the promo
 * code page; any other class is refused.
 */
class MyCupsViewModelFactory(private val appData: WMApplication) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Passes for MyCupsViewModel or any supertype of it, such as ViewModel itself; any other
        // class throws IllegalArgumentException with this message.
        require(modelClass.isAssignableFrom(MyCupsViewModel::class.java)) { "Unknown ViewModel class" }
        return MyCupsViewModel(appData) as T
    }
}
