/*
 * Turns one ReminderEntry into AppFunctionData and back. Reading rejects a document that lacks any
 * of its three properties, and writing always puts all three.
 */
package com.ralvotia.waterminder.appfunctions.reminders;

import androidx.appfunctions.AppFunctionData;
import unnamed.AppFunctionDocumentBuilder;
import unnamed.AppFunctionSerializer;

/**
 * Maps one ReminderEntry to and from AppFunctionData; the entries travel inside a ReminderList.
 */
public final class $ReminderEntryFactory implements AppFunctionSerializer<ReminderEntry> {
  @Override
  public ReminderEntry fromAppFunctionData(AppFunctionData appFunctionResult) {
    AppFunctionData appFunctionData = getAppFunctionDataWithSpec(appFunctionResult,
            "com.ralvotia.waterminder.appfunctions.reminders.ReminderEntry");
    String time = appFunctionData.getString("time");
    String timeDisplay = appFunctionData.getString("timeDisplay");
    // Boxed, so a missing flag stays null for the check instead of reading as off.
    Boolean isEnabled = appFunctionData.getBoolean("isEnabled");
    // A single missing property throws, and no partial entry is made.
    if (time == null || timeDisplay == null || isEnabled == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    return new ReminderEntry(time, timeDisplay, isEnabled);
  }

  @Override
  public AppFunctionData toAppFunctionData(ReminderEntry reminderEntry) {
    AppFunctionDocumentBuilder builder = getAppFunctionDataBuilder("com.ralvotia.waterminder.appfunctions.reminders.ReminderEntry");
    builder.putString("time", reminderEntry.getTime());
    builder.putString("timeDisplay", reminderEntry.getTimeDisplay());
    // On the wire the property is named isEnabled, while the Java field is named enabled. Both
    // directions use the property name.
    builder.putBoolean("isEnabled", reminderEntry.isEnabled());
    return builder.build();
  }
}
