package menu

/** The rows of the watch's profile menu. */
enum class ProfileMenuEnum {
    NAME,
    GENDER,
    WEIGHT,
    ACTIVITY,
    WEATHER,
    GOAL,
}
