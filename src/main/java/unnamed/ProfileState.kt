package unnamed

/**
 * Profile summary shown at the top of settings: the selected character's name, the user's name
 * and the daily goal as display text.
 */
data class ProfileState(
    val characterName: String,
    val userName: String,
    val goalText: String,
)
