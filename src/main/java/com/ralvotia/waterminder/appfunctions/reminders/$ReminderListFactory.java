/*
 * Turns a ReminderList into AppFunctionData and back, handing each reminder to one shared entry
 * serializer. Reading checks the type and the message, then converts the reminder documents in
 * order. Writing converts the entries first and stores them as an object list between the two
 * strings.
 */
package com.ralvotia.waterminder.appfunctions.reminders;

import androidx.appfunctions.AppFunctionData;
import java.util.ArrayList;
import java.util.List;
import unnamed.AppFunctionDocumentBuilder;
import unnamed.AppFunctionSerializer;

/**
 * Maps ReminderList to and from AppFunctionData; its reminders are a list of ReminderEntry
 * objects written with $ReminderEntryFactory.
 */
public final class $ReminderListFactory implements AppFunctionSerializer<ReminderList> {
  /**
   * One entry serializer is reused for every reminder in both directions; it has no fields, so it
   * keeps nothing between calls.
   */
  private final $ReminderEntryFactory entryFactory = new $ReminderEntryFactory();

  @Override
  public ReminderList fromAppFunctionData(AppFunctionData appFunctionResult) {
    AppFunctionData appFunctionData = getAppFunctionDataWithSpec(appFunctionResult,
            "com.ralvotia.waterminder.appfunctions.reminders.ReminderList");
    String reminderType = appFunctionData.getString("reminderType");
    List<AppFunctionData> entries = appFunctionData.getAppFunctionDataList("reminders");
    String coachingMessage = appFunctionData.getString("coachingMessage");
    // Only the two strings are required. The list is not part of this check and is handled below.
    if (reminderType == null || coachingMessage == null) {
      throw new IllegalArgumentException("Required value was null.");
    }
    // An empty list is stored as no property at all, so a missing list reads as no reminders.
    List<ReminderEntry> reminders = new ArrayList<>();
    if (entries != null) {
      for (AppFunctionData entry : entries) {
        // Each entry throws on a missing property, so one bad entry fails the whole list instead
        // of being skipped.
        reminders.add(entryFactory.fromAppFunctionData(entry));
      }
    }
    return new ReminderList(reminderType, reminders, coachingMessage);
  }

  @Override
  public AppFunctionData toAppFunctionData(ReminderList reminderList) {
    AppFunctionDocumentBuilder builder = getAppFunctionDataBuilder("com.ralvotia.waterminder.appfunctions.reminders.ReminderList");
    builder.putString("reminderType", reminderList.getReminderType());
    // Entries are converted in list order, so reading the document back keeps the same order.
    ArrayList<AppFunctionData> entries = new ArrayList<>();
    for (ReminderEntry entry : reminderList.getReminders()) {
      entries.add(entryFactory.toAppFunctionData(entry));
    }
    builder.putObjectList("reminders", entries);
    builder.putString("coachingMessage", reminderList.getCoachingMessage());
    return builder.build();
  }
}
