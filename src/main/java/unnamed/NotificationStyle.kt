/*
 * Pairs each reminder notification look with its stored value, title and picture; current() reads
 * the preference back into an entry.
 */
package unnamed

import com.ralvotia.waterminder.common.util.WaterUtils

/**
 * Look of the reminder notification. prefValue is what the "wmnstyle" preference stores.
 */
enum class NotificationStyle(val prefValue: Int) {
    Standard(0),
    Custom(1);

    val title: String
        get() = when (this) {
            Standard -> WaterUtils.getString(StringResourceIds.str_notification_style_standard)
            Custom -> WaterUtils.getString(StringResourceIds.str_notification_style_custom)
        }

    val iconRes: Int
        get() = when (this) {
            Standard -> Drawables.notification_style_standard
            Custom -> Drawables.notification_style_custom
        }

    companion object {
        /**
         * The stored style; a stored value that matches no entry gives Custom.
         */
        @JvmStatic
        fun current(): NotificationStyle {
            val stored = AppPreferences.instance.notificationStyle
            // Example: a stored 0 gives Standard, 1 gives Custom, and any other number, such as 5,
            // also gives Custom.
            return entries.firstOrNull { it.prefValue == stored } ?: Custom
        }
    }
}
