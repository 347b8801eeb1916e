/*
 * Bundles the reminder type, its entries and a message as final fields, with equality, hash and
 * text over all three. $ReminderListFactory writes the list entry by entry and builds a new
 * ArrayList when reading it back.
 */
package com.ralvotia.waterminder.appfunctions.reminders;

import java.util.List;
import java.util.Objects;

/**
 * The user's reminders together with their current reminder type ("Static", "Interval" or
 * "Water Level"), and a message about them. The listed times only fire when the type is "Static".
 */
public final class ReminderList {
  public final String reminderType;

  public final List<ReminderEntry> reminders;

  public final String coachingMessage;

  public ReminderList(final String reminderType, final List<ReminderEntry> reminders, final String coachingMessage) {
    this.reminderType = reminderType;
    // The list is kept by reference as passed, not copied. Later changes the caller makes show
    // through the getter and in equals.
    this.reminders = reminders;
    this.coachingMessage = coachingMessage;
  }

  public final String getReminderType() {
    return reminderType;
  }

  public final List<ReminderEntry> getReminders() {
    return reminders;
  }

  public final String getCoachingMessage() {
    return coachingMessage;
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof ReminderList)) return false;
    ReminderList that = (ReminderList) other;
    // List equality compares entries in order using ReminderEntry.equals, so the same reminders in
    // a different order are not equal.
    return Objects.equals(reminderType, that.reminderType) && Objects.equals(reminders, that.reminders)
        && Objects.equals(coachingMessage, that.coachingMessage);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(reminderType, reminders, coachingMessage);
  }

  @Override
  public final String toString() {
    return "ReminderList(reminderType=" + reminderType + ", reminders=" + reminders + ", coachingMessage=" + coachingMessage + ")";
  }
}
