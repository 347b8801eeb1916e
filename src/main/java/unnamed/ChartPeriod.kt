package unnamed

/** The history chart ranges: the current week, month or year. */
enum class ChartPeriod {
    WEEK,
    MONTH,
    YEAR,
}
