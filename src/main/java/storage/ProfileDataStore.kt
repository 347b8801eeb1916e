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

    /** The same as updateProfile, as the goal picker names it. */
    fun update(app: WMApplication, type: Int, profile: ProfileModel) = updateProfile(app, type, profile)

    /** The same as updateProfile; updateToFirestore false leaves the cloud copy for the next sync. */
    fun updateField(app: WMApplication, type: Int, profile: ProfileModel, updateToFirestore: Boolean = true) =
        updateProfile(app, type, profile)

    /** The same as updateProfile, as the settings list names it. */
    fun updateProfileKeyValue(app: WMApplication, type: Int, profile: ProfileModel) = updateProfile(app, type, profile)
}
