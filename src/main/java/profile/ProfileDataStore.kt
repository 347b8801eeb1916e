package profile

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel

/** Saves one profile field from the watch's name screen (see storage.ProfileDataStore). */
object ProfileDataStore {
    /** type is one of ProfileModel's UPDATE_ constants; the change is synced. */
    fun save(app: WMApplication, type: Int, profile: ProfileModel) =
        storage.ProfileDataStore.updateProfile(app, type, profile)
}
