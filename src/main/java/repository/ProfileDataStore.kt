package repository

import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel
import unnamed.ProfileStore

/** The watch app's profile store, over the app's profile table (ProfileStore). */
class ProfileDataStore {
    companion object {
        /**
         * Saves the profile. The watch data listener passes false for [sendToPhone]: the profile
         * came from the phone. The app's store sends nothing itself, so the flag changes nothing.
         */
        @Suppress("UNUSED_PARAMETER")
        fun saveProfile(application: WMApplication, profile: ProfileModel, sendToPhone: Boolean) {
            ProfileStore.saveProfile(profile, application)
        }
    }
}
