/*
 * Holds the outcome of an add-reminder call as four final public fields with matching getters.
 * Equality, hash and text all cover every field, so the class behaves as a value.
 * $AddReminderResultFactory reads the getters to write it and calls the constructor to read it
 * back.
 */
package com.ralvotia.waterminder.appfunctions.reminders;

import java.util.Objects;

/**
 * The result of trying to add a reminder. A specific time can only be scheduled while the
 * reminder type is "Static"; for the other types [scheduled] is false and the message says how to
 * switch.
 */
public final class AddReminderResult {
  public final String reminderType;

  public final String time;

  public final String coachingMessage;

  public final boolean scheduled;

  public AddReminderResult(final String reminderType, final String time, final String coachingMessage, final boolean scheduled) {
    this.reminderType = reminderType;
    this.time = time;
    this.coachingMessage = coachingMessage;
    this.scheduled = scheduled;
  }

  public final boolean getScheduled() {
    return scheduled;
  }

  public final String getReminderType() {
    return reminderType;
  }

  public final String getTime() {
    return time;
  }

  public final String getCoachingMessage() {
    return coachingMessage;
  }

  @Override
  public final boolean equals(final Object other) {
    if (this == other) return true;
    if (!(other instanceof AddReminderResult)) return false;
    AddReminderResult that = (AddReminderResult) other;
    // scheduled is compared with == as a primitive. The strings go through Objects.equals, so two
    // null strings count as equal.
    return scheduled == that.scheduled && Objects.equals(reminderType, that.reminderType)
        && Objects.equals(time, that.time) && Objects.equals(coachingMessage, that.coachingMessage);
  }

  @Override
  public final int hashCode() {
    // Covers the same four fields as equals, so equal results always hash alike.
    return Objects.hash(scheduled, reminderType, time, coachingMessage);
  }

  @Override
  public final String toString() {
    return "AddReminderResult(scheduled=" + scheduled + ", reminderType=" + reminderType + ", time=" + time + ", coachingMessage=" + coachingMessage + ")";
  }
}
