/*
 * WEEK, MONTH and YEAR have the raw values 0, 1 and 2 through rawValue, so reordering the
 * constants changes the values handed on.
 */
package unnamed

/** The history chart ranges: the current week, month or year. */
enum class ChartPeriod {
    WEEK,
    MONTH,
    YEAR;

    companion object {
        /** Each range's raw value (its place in this order), as ReminderDefaults hands them on. */
        @JvmField
        val rawValue: List<Int> = entries.map { it.ordinal }
    }
}
