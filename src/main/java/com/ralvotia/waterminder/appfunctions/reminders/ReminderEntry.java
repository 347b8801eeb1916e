/*
 * Stores one reminder as three final fields and compares by value over all of them.
 * $ReminderEntryFactory writes it through the getters and rebuilds it with the constructor, using
 * the same argument order.
 */
package com.ralvotia.waterminder.appfunctions.reminders;

import java.util.Objects;

/**
 * A single water reminder at a specific time of day: the 24-hour time ("07:05"), the same time for
 * display ("7:05 AM") and whether the reminder is switched on.
 */
public final class ReminderEntry {
  public final String time;

  public final String timeDisplay;

  public final boolean enabled;

  public ReminderEntry(final String time, final String timeDisplay, final boolean enabled) {
    this.time = time;
    this.timeDisplay = timeDisplay;
    this.enabled = enabled;
  }

  public final String getTime() {
    return time;
  }

  public final String getTimeDisplay() {
    return timeDisplay;
  }

  /**
   * The name matches both the isEnabled property that $ReminderEntryFactory writes and the label
   * that toString prints.
   */
  public final boolean isEnabled() {
    return enabled;
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof ReminderEntry)) return false;
    ReminderEntry that = (ReminderEntry) other;
    // All three fields must match. Two entries at the same time that differ only in the switch are
    // not equal.
    return Objects.equals(time, that.time) && Objects.equals(timeDisplay, that.timeDisplay) && enabled == that.enabled;
  }

  @Override
  public final int hashCode() {
    return Objects.hash(time, timeDisplay, enabled);
  }

  @Override
  public final String toString() {
    return "ReminderEntry(time=" + time + ", timeDisplay=" + timeDisplay + ", isEnabled=" + enabled + ")";
  }
}
