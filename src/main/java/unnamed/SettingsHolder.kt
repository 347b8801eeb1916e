/*
 * Gives app-wide access to one shared DayBoundaries and to the two factors of the profile's energy
 * estimate, matched against localized strings.
 */
package unnamed

import com.ralvotia.waterminder.common.util.WMApplication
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

    /** Activity multiplier of the profile's energy estimate, by localized activity level; unknown is Sedentary. */
    @JvmStatic
    fun getActivityMultiplier(activityLevel: String, appContext: WMApplication): Float = when (activityLevel) {
        // Matched by equality with the localized text, so a level saved in another language falls
        // to else and gets 1.2.
        appContext.getString(StringResourceIds.Light_Activity) -> 1.375f
        appContext.getString(StringResourceIds.Moderately_Active) -> 1.55f
        appContext.getString(StringResourceIds.Very_Active) -> 1.725f
        else -> 1.2f
    }

    /** Per-kilogram factor of the profile's energy estimate, by localized gender; unknown is the average. */
    @JvmStatic
    fun getGenderFactor(gender: String, appContext: WMApplication): Float = when (gender) {
        appContext.getString(StringResourceIds.Male) -> 10.2f
        appContext.getString(StringResourceIds.str_other_gender) -> 8.69f
        else -> 7.18f
    }
}
