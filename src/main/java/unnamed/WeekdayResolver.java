/*
 * Maps a stored integer back to a week-start day by comparing it with each day's raw value, from
 * Sunday through Saturday.
 */
package unnamed;

public final class WeekdayResolver {
    /**
     * The first day whose raw value equals the input wins, so if two days shared a raw value the
     * earlier one in this order would be returned. A value that matches no day falls back to the
     * default.
     */
    public final WeekStartEntryProvider fromRawValue(int value) {
        WeekStartEntryProvider sunday = WeekStartEntryProvider.Sunday;
        if (value == sunday.getRawValue()) {
            return sunday;
        }
        WeekStartEntryProvider monday = WeekStartEntryProvider.Monday;
        if (value == monday.getRawValue()) {
            return monday;
        }
        WeekStartEntryProvider tuesday = WeekStartEntryProvider.Tuesday;
        if (value == tuesday.getRawValue()) {
            return tuesday;
        }
        WeekStartEntryProvider wednesday = WeekStartEntryProvider.Wednesday;
        if (value == wednesday.getRawValue()) {
            return wednesday;
        }
        WeekStartEntryProvider thursday = WeekStartEntryProvider.Thursday;
        if (value == thursday.getRawValue()) {
            return thursday;
        }
        WeekStartEntryProvider friday = WeekStartEntryProvider.Friday;
        if (value == friday.getRawValue()) {
            return friday;
        }
        WeekStartEntryProvider saturday = WeekStartEntryProvider.Saturday;
        if (value == saturday.getRawValue()) {
            return saturday;
        }
        return getDefaultValue$app();
    }

    /**
     * The default is Sunday, the same day the lookup checks first.
     */
    public final WeekStartEntryProvider getDefaultValue$app() {
        return WeekStartEntryProvider.Sunday;
    }
}
