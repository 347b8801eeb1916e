/*
 * Maps each stored reminder-message kind to its built-in kind and back. baseType is the hub:
 * isCustom, the titles and the headers all go through it, so the five custom kinds share their
 * built-in kind's texts. The companion's lookups turn a kind into its custom counterpart, or into
 * the opposite kind when rows of both are read together.
 */
package unnamed

import com.ralvotia.waterminder.common.util.WaterUtils

/**
 * Kind of a reminder notification message. Each built-in kind has a CUSTOM_ counterpart for the
 * messages the user writes; rawValue is what reminder-text rows store in their type column and
 * what the "message_type" preference holds.
 */
enum class NotificationMessageType(val rawValue: Int) {
    /**
     * rawValue is persisted, so the numbers of existing entries must not change, and new kinds
     * need fresh values.
     */
    BASIC(0),
    ADVANCED(1),
    CUSTOM_BASIC(2),
    CUSTOM_ADVANCED(3),
    /**
     * From here on, each water-level kind sits next to its custom kind, with raw values 4 to 9.
     */
    FIRST_WATER_LEVEL(4),
    CUSTOM_FIRST_WATER_LEVEL(5),
    BELOW_WATER_LEVEL(6),
    CUSTOM_BELOW_WATER_LEVEL(7),
    ABOVE_WATER_LEVEL(8),
    CUSTOM_ABOVE_WATER_LEVEL(9);

    /** The built-in kind this one belongs to (itself for a built-in kind). */
    val baseType: NotificationMessageType
        get() = when (this) {
            CUSTOM_BASIC -> BASIC
            CUSTOM_ADVANCED -> ADVANCED
            CUSTOM_FIRST_WATER_LEVEL -> FIRST_WATER_LEVEL
            CUSTOM_BELOW_WATER_LEVEL -> BELOW_WATER_LEVEL
            CUSTOM_ABOVE_WATER_LEVEL -> ABOVE_WATER_LEVEL
            else -> this
        }

    val isCustom: Boolean
        get() = baseType != this

    /** English title, for analytics. */
    internal val englishTitle: String
        get() = when (baseType) {
            // baseType never returns a custom kind, so the else branch here only meets
            // ABOVE_WATER_LEVEL; the same holds for title.
            BASIC -> "Basic"
            ADVANCED -> "Advanced"
            FIRST_WATER_LEVEL -> "First Water Level"
            BELOW_WATER_LEVEL -> "Below Water Level"
            else -> "Above Water Level"
        }

    /** Localised title of the kind; a custom kind shows its built-in kind's title. */
    val title: String
        get() = WaterUtils.getString(
            when (baseType) {
                BASIC -> StringResourceIds.str_basic
                ADVANCED -> StringResourceIds.str_advanced
                FIRST_WATER_LEVEL -> StringResourceIds.str_first_water_level
                BELOW_WATER_LEVEL -> StringResourceIds.str_below_water_level
                else -> StringResourceIds.str_above_water_level
            }
        )

    /** Header over a list of messages of this kind. */
    val headerText: String
        get() = WaterUtils.getString(
            when (baseType) {
                // BASIC and ADVANCED fall to the else branch and share the general messages
                // header.
                FIRST_WATER_LEVEL -> StringResourceIds.str_first_water_level_messages
                BELOW_WATER_LEVEL -> StringResourceIds.str_below_water_level_messages
                ABOVE_WATER_LEVEL -> StringResourceIds.str_above_water_level_messages
                else -> StringResourceIds.str_notification_messages
            }
        )

    companion object {
        /** The built-in water-level kinds, in the order their screens list them. */
        @JvmStatic
        val waterLevelType: List<NotificationMessageType> =
            listOf(FIRST_WATER_LEVEL, BELOW_WATER_LEVEL, ABOVE_WATER_LEVEL)

        /** The water-level kinds with their custom counterparts. */
        @JvmStatic
        fun getWaterLevelTypeWithCustom(): List<NotificationMessageType> = listOf(
            FIRST_WATER_LEVEL, CUSTOM_FIRST_WATER_LEVEL,
            BELOW_WATER_LEVEL, CUSTOM_BELOW_WATER_LEVEL,
            ABOVE_WATER_LEVEL, CUSTOM_ABOVE_WATER_LEVEL,
        )

        /** The kind stored as rawValue; an unknown value reads as BASIC. */
        @JvmStatic
        fun fromRawValue(rawValue: Int): NotificationMessageType =
            entries.firstOrNull { it.rawValue == rawValue } ?: BASIC

        // fromValue and fromType are plain aliases of fromRawValue: for example, 7 gives
        // CUSTOM_BELOW_WATER_LEVEL, and 42 or -1 gives BASIC.
        @JvmStatic
        fun fromValue(rawValue: Int): NotificationMessageType = fromRawValue(rawValue)

        @JvmStatic
        fun fromType(rawValue: Int): NotificationMessageType = fromRawValue(rawValue)

        /** The custom kind that user-written messages for [type] are stored under. */
        @JvmStatic
        fun getReminderTextType(type: NotificationMessageType): NotificationMessageType = when (type.baseType) {
            // The match is on baseType, so an already-custom kind maps to itself: CUSTOM_ADVANCED
            // gives CUSTOM_ADVANCED.
            BASIC -> CUSTOM_BASIC
            ADVANCED -> CUSTOM_ADVANCED
            FIRST_WATER_LEVEL -> CUSTOM_FIRST_WATER_LEVEL
            BELOW_WATER_LEVEL -> CUSTOM_BELOW_WATER_LEVEL
            else -> CUSTOM_ABOVE_WATER_LEVEL
        }

        /**
         * The counterpart whose rows are used together with [type]'s rows: the custom kind of a
         * built-in kind, the built-in kind of a custom one.
         */
        @JvmStatic
        fun getReminderTextTypeAlt(type: NotificationMessageType): NotificationMessageType =
            if (type.isCustom) type.baseType else getReminderTextType(type)

        // Alias of getReminderTextTypeAlt. Applied twice, it returns the starting kind, e.g.
        // BELOW_WATER_LEVEL goes to CUSTOM_BELOW_WATER_LEVEL and back.
        @JvmStatic
        fun resolve(type: NotificationMessageType): NotificationMessageType = getReminderTextTypeAlt(type)
    }
}
