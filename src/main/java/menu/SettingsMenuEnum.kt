package menu

/** The rows of the watch's settings list. */
enum class SettingsMenuEnum {
    PROFILE,
    REMINDERS,
    HOME_SCREEN,
    UNITS,
    DAY_RESET_TIME,
    CAFFEINE_TRACKING,
}
