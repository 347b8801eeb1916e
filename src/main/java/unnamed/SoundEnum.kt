/*
 * Lists the notification sounds, each with its raw resource, a stored key and a display name. It
 * also resolves the user's choice from saved preferences. getEnumFromValue tries the saved key
 * first, then the saved raw resource id, and finally falls back to DEFAULT, so it never returns
 * null.
 */
package unnamed

import com.ralvotia.waterminder.R

/**
 * Notification sounds. rawValue is the sound's raw resource id (stored in the
 * "wwnotificationsound" preference and used in channel sound URIs); uniqueId is the stable key
 * stored in "wwnotificationsoundkey" and used as the prefix of a sound's channel id.
 */
enum class SoundEnum(val rawValue: Int, val uniqueId: String, val soundName: String) {
    DEFAULT(R.raw.wm_notification_alert, "default", "Default"),
    ARCTIC_BELLS(R.raw.wm_arcticbells, "arcticBells", "Arctic Bells"),
    AT_THE_DOOR(R.raw.wm_atthedoor, "atTheDoor", "At The Door"),
    BICYCLE_BELL(R.raw.wm_bicyclebell, "bicycleBell", "Bicycle Style Bell"),
    BUBBLE_SPLASH_1(R.raw.wm_bubblesplash1, "bubbleSplash1", "Bubble Splash 1"),
    BUBBLE_SPLASH_2(R.raw.wm_bubblesplash2, "bubbleSplash2", "Bubble Splash 2"),
    CHIMING_BELLS(R.raw.wm_chimingbells, "chimingBells", "Chiming Bells"),
    GLOCKENSPIEL(R.raw.wm_glockenspiel, "glockenspiel", "Glockenspiel"),
    HORN(R.raw.wm_horn, "horn", "Horn"),
    SPLASH_POUR(R.raw.wm_splashpour, "splashPour", "Splash Pour"),
    WATER_POUR_1(R.raw.wm_waterpour1, "waterPour1", "Water Pour 1"),
    WATER_POUR_2(R.raw.wm_waterpour2, "waterPour2", "Water Pour 2"),
    CHIME(R.raw.wm_chime, "chime", "Chime"),
    TRITONE_1(R.raw.wm_tritone1, "tritone1", "Tritone 1"),
    TRITONE_2(R.raw.wm_tritone2, "tritone2", "Tritone 2");

    companion object {
        @JvmStatic
        fun fromUniqueId(uniqueId: String?): SoundEnum? = entries.firstOrNull { it.uniqueId == uniqueId }

        @JvmStatic
        fun fromRawValue(rawValue: Int): SoundEnum? = entries.firstOrNull { it.rawValue == rawValue }

        /**
         * The selected sound: by the stored key, else by the stored raw resource id, else the
         * default sound.
         */
        @JvmStatic
        fun getEnumFromValue(): SoundEnum {
            val prefs = AppPreferences.instance
            // The key comes first, so a matching stored key wins even when the stored raw id
            // points at another sound or at none. Renaming a uniqueId leaves saved keys matching
            // nothing, so only the raw id can still match.
            return fromUniqueId(prefs.notificationSoundKey)
                ?: fromRawValue(prefs.notificationSound)
                ?: DEFAULT
        }
    }
}
