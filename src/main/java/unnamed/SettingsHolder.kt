package unnamed

import java.util.Date

/** Holds the app-wide day boundaries (the user's day start setting). */
object SettingsHolder {
    @JvmField
    val dayBoundaries: DayBoundaries = DayBoundaries()

    /** The same boundaries, under the name some callers use. */
    @JvmField
    val settings: DayBoundaries = dayBoundaries

    @JvmStatic
    fun startOfDay(date: Date): Date = dayBoundaries.startOfDay(date)
}
