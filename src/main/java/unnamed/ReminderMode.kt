/*
 * Three plain constants with no fields, each known only by its name and ordinal.
 */
package unnamed

/**
 * Which time of an interval reminder is being set: the day's start, the day's end or the interval
 * between reminders (written from ReminderModeSwitchMapHolder, the switch table over its entries).
 */
enum class ReminderMode {
    DayStart,
    DayEnd,
    Interval
}
