package storage

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import unnamed.ProfileSettingsRepository
import unnamed.ProfileStore

/** Writes one profile field from the watch screens and reloads the cached profile. */
object ProfileDataStore {
    /** type is one of ProfileModel's UPDATE_ constants; the change is synced. */
    fun updateProfile(app: WMApplication, type: Int, profile: ProfileModel) {
        // 8: no activity; 16: the change is synced.
        ProfileStore.updateProfile(app, type, profile, null, 24)
        ProfileSettingsRepository.instance.loadProfile()
        ProfileSettingsRepository.instance.notifyProfileChanged()
    }
}
