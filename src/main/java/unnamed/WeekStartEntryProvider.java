/*
 * Each constant carries its Calendar day number. getRawValue and getWeekStartID return that same
 * number, getEntry and getLocalizedString return the same resource string, and getEnglishTitle$app
 * returns the constant's name.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WaterUtils;

/**
 * The day a week starts on. rawValue is the java.util.Calendar day number (Sunday 1 to Saturday
 * 7), which is what the "weekStartIndex" preference stores and what Calendar.setFirstDayOfWeek
 * takes.
 */
public enum WeekStartEntryProvider {
    Sunday(1),
    Monday(2),
    Tuesday(3),
    Wednesday(4),
    Thursday(5),
    Friday(6),
    Saturday(7);

    /**
     * A single WeekdayResolver, created when the enum class initialises.
     */
    public static final WeekdayResolver Companion = new WeekdayResolver();
    private final int rawValue;

    WeekStartEntryProvider(int rawValue) {
        this.rawValue = rawValue;
    }

    public final int getRawValue() {
        return this.rawValue;
    }

    /**
     * The value handed to WMApplication.setWeek when this day is picked.
     */
    public final int getWeekStartID() {
        return this.rawValue;
    }

    /**
     * Row text in the week-start list.
     */
    public final String getEntry() {
        return getLocalizedString();
    }

    public final String getLocalizedString() {
        // The default branch covers Saturday, the only constant left, so every value gets a label.
        switch (this) {
            case Sunday:
                return WaterUtils.getString(StringResourceIds.str_sunday);
            case Monday:
                return WaterUtils.getString(StringResourceIds.str_monday);
            case Tuesday:
                return WaterUtils.getString(StringResourceIds.str_tuesday);
            case Wednesday:
                return WaterUtils.getString(StringResourceIds.str_wendesday);
            case Thursday:
                return WaterUtils.getString(StringResourceIds.str_thursday);
            case Friday:
                return WaterUtils.getString(StringResourceIds.str_friday);
            default:
                return WaterUtils.getString(StringResourceIds.str_saturday);
        }
    }

    /**
     * English day name for analytics, independent of the device language.
     */
    public final String getEnglishTitle$app() {
        // name() returns the declared identifier, for example "Monday", so renaming a constant
        // changes the text sent to analytics.
        return name();
    }
}
