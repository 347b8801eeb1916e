/*
 * Holds an editable name seeded from the stored user name. `onSaveClick` saves the name under
 * `UPDATE_NAME`, notifies the application, refreshes views and then pops the back stack, with
 * short pauses between these steps.
 */
package com.ralvotia.waterminder.jetpack_compose.model.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import profile.ProfileDataStore

class InputNameViewModel : ViewModel() {

    val application = WMApplication.instance()

    /**
     * Seeded once at construction, so later changes to the stored name are not reflected here.
     */
    val nameState = mutableStateOf(application.userName())
    val isSavingState = mutableStateOf(false)

    fun onSaveClick(
        navController: NavController
    ) {
        // Runs in `viewModelScope`, so the remaining steps are skipped if the ViewModel is cleared
        // partway through.
        viewModelScope.launch {
            val model = ProfileModel()

            model.name = nameState.value

            ProfileDataStore.save(
                application,
                ProfileModel.UPDATE_NAME,
                model
            )

            // Fixed pauses of 100 ms and 200 ms separate saving, notifying and refreshing, and
            // navigation happens only after the refresh.
            delay(100)

            application.onNameUpdated()
            delay(200)

            application.refreshViews()
            navController.popBackStack()
        }
    }
}
