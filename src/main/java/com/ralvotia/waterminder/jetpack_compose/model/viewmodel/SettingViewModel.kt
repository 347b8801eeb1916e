/*
 * Backs the settings screen. At construction it reads the profile once from the application, seeds
 * the caffeine switch from it and publishes a fixed list of six setting items in one assignment. A
 * caffeine toggle changes the switch state at once, then updates the held profile and saves it
 * through ProfileDataStore.
 */
package com.ralvotia.waterminder.jetpack_compose.model.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import storage.ProfileDataStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import menu.SettingsMenuEnum
import settings.SettingItem

class SettingViewModel: ViewModel() {
    val settingList = MutableStateFlow<ArrayList<SettingItem>>(arrayListOf())

    val pendingState = mutableStateOf<Boolean>(false)
    val caffeineEnabled = mutableStateOf<Boolean>(false)
    /**
     * This is a snapshot taken in init. The private setter means only this class can replace it,
     * but the object itself is changed in onCaffeineChanged.
     */
    var profile: ProfileModel? = null
        private set

    val application: WMApplication = WMApplication.instance()

    init {
        profile = application.getProfile()
        profile?.let {
            caffeineEnabled.value = it.isCaffeineTracking
        }
        loadSettingList()
    }

    private fun loadSettingList() {
        viewModelScope.launch {
            var arrayList: ArrayList<SettingItem> = arrayListOf()

            arrayList.add(SettingItem(SettingsMenuEnum.PROFILE))
            arrayList.add(SettingItem(SettingsMenuEnum.REMINDERS))
            arrayList.add(SettingItem(SettingsMenuEnum.HOME_SCREEN))
            arrayList.add(SettingItem(SettingsMenuEnum.UNITS))
            arrayList.add(SettingItem(SettingsMenuEnum.DAY_RESET_TIME))
            arrayList.add(SettingItem(SettingsMenuEnum.CAFFEINE_TRACKING))


            settingList.value = arrayList
        }
    }

    fun onCaffeineChanged(value: Boolean){
        caffeineEnabled.value = value
        viewModelScope.launch {
            // With no profile, only the on-screen switch changes and nothing is saved.
            if(profile != null){
                profile?.let {
                    it.isCaffeineTracking = value
                }

                // Saves the profile after its caffeine flag has been set, using the key for the
                // caffeine field.
                ProfileDataStore.updateProfileKeyValue(
                    application, ProfileModel.UPDATE_IS_CAFFEINE_ENABLED, profile!!
                )
            }
        }

    }
}
