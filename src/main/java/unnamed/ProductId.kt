/*
 * Lists the paid features as enum constants; the names keep their mixed spellings (ImportCSV,
 * WaterFillTilt), and name() and valueOf use them exactly as written.
 */
package unnamed

/**
 * The app's paid features, one per purchasable unlock; AppPreferences.isFeatureLocked answers
 * whether each one is open to the user.
 */
enum class ProductId {
    REMOVE_ADS,
    NOTIFICATION_SOUNDS,
    ADVANCED_REMINDER,
    OTHER_DRINK_TYPE,
    WATER_LEVEL_INDICATOR,
    CUSTOM_CUPS,
    CAFFEINE_TRACKING,
    HISTORY_EDIT,
    EXPORT_TO_CSV,
    WIDGETS,
    DETAILED_STATS,
    SHORTCUTS,
    DAY_RESET_TIME,
    GOOGLE_SYNC,
    LOG_OTHER_DRINKS,
    ImportCSV,
    CHARACTER,
    THEME,
    MULTI_INGREDIENT_CUP,
    MULTI_LAYERED_LAYOUT,
    WaterFillTilt,
}
