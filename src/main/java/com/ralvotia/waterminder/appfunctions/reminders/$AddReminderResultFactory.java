/*
 * Turns an AddReminderResult into a typed AppFunctionData document and back, both directions keyed
 * by the class's full name. Reading pulls the four properties, rejects the document when any is
 * absent, and then builds the result. Writing puts all four, so a document written here always
 * reads back.
 */
package com.ralvotia.waterminder.appfunctions.reminders;

import androidx.appfunctions.AppFunctionData;
import unnamed.AppFunctionDocumentBuilder;
import unnamed.AppFunctionSerializer;

/**
 * Maps AddReminderResult to and from AppFunctionData under the schema ReminderAppFunctions
 * declares; all four fields are required.
 */
public final class $AddReminderResultFactory implements AppFunctionSerializer<AddReminderResult> {
  @Override
  public AddReminderResult fromAppFunctionData(AppFunctionData appFunctionResult) {
    AppFunctionData appFunctionData = getAppFunctionDataWithSpec(appFunctionResult,
            "com.ralvotia.waterminder.appfunctions.reminders.AddReminderResult");
    // Read as a boxed Boolean so that an absent property shows as null and is caught by the check
    // below, instead of turning into false.
    Boolean scheduled = appFunctionData.getBoolean("scheduled");
    String reminderType = appFunctionData.getString("reminderType");
    String time = appFunctionData.getString("time");
    String coachingMessage = appFunctionData.getString("coachingMessage");
    // One missing property is enough to throw; no partial result is ever built.
    if (scheduled == null || reminderType == null || time == null || coachingMessage == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    // The constructor takes the type first and scheduled last, unlike the order the properties are
    // read above.
    return new AddReminderResult(reminderType, time, coachingMessage, scheduled);
  }

  @Override
  public AppFunctionData toAppFunctionData(AddReminderResult addReminderResult) {
    AppFunctionDocumentBuilder builder = getAppFunctionDataBuilder("com.ralvotia.waterminder.appfunctions.reminders.AddReminderResult");
    builder.putBoolean("scheduled", addReminderResult.getScheduled());
    builder.putString("reminderType", addReminderResult.getReminderType());
    builder.putString("time", addReminderResult.getTime());
    builder.putString("coachingMessage", addReminderResult.getCoachingMessage());
    return builder.build();
  }
}
