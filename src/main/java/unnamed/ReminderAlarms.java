/*
 * Manages reminder alarms through the system AlarmManager. Each alarm is keyed by an integer id
 * that also serves as its PendingIntent request code. cancelAllReminderAlarms collects every id it
 * can find: a fixed block, stored reminders, and interval and water-level reminders parsed from
 * preferences. It then cancels a broadcast to NewWaterReminderRecevier for each one.
 * scheduleReminderAlarm builds a broadcast with the same receiver, action and request code for the
 * next occurrence of an hour and minute. Because PendingIntent matching ignores extras, the cancel
 * intents need no extras to match a scheduled alarm.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.IntervalReminderModel;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderNew;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.WaterLevelNotificationModel;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.receiver.NewWaterReminderRecevier;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class ReminderAlarms {
   public static void cancelAllReminderAlarms() {
      WaterUtils waterUtils = WaterUtils.instance;
      // fixed alarm ids 2001..2008 are always cancelled along with the stored reminders
      List alarmIds = CollectionsKt.toMutableList(new IntRange(2001, 2008));
      WMApplication application = WMApplication.instanceHolder.getInstatnce();
      ReminderStore reminderStore = ReminderStores.reminderStore;
      ArrayList reminders = ReminderStore.getAllReminders();
      AppPreferences preferences = AppPreferences.instance;
      String intervalReminder = preferences.getIntervalReminder();
      ArrayList intervalReminders;
      // Empty preference strings produce empty collections instead of being passed to the JSON
      // converters.
      if (intervalReminder.length() == 0) {
         intervalReminders = new ArrayList();
      } else {
         intervalReminders = IntervalReminderModel.Companion.convertJsonToArray(intervalReminder);
      }

      Map waterLevelReminders;
      if (preferences.getWaterLevelReminders().length() == 0) {
         waterLevelReminders = new TreeMap();
      } else {
         waterLevelReminders = WaterLevelNotificationModel.Companion.convertJsonToArray(preferences.getWaterLevelReminders());
      }

      Iterator reminderIterator = reminders.iterator();
      reminderIterator.getClass();

      while(reminderIterator.hasNext()) {
         Object reminder = reminderIterator.next();
         reminder.getClass();
         alarmIds.add(((ReminderNew)reminder).getReminder_id());
      }

      Iterator intervalIterator = intervalReminders.iterator();
      intervalIterator.getClass();

      while(intervalIterator.hasNext()) {
         Object interval = intervalIterator.next();
         interval.getClass();
         // Interval ids are strings, and any that do not parse as an int are skipped rather than
         // failing the whole cancel.
         Number intervalId = StringsKt.toIntOrNull(((IntervalReminderModel)interval).get_id());
         if (intervalId != null) {
            alarmIds.add(intervalId.intValue());
         }
      }

      Iterator entryIterator = ((Iterable)waterLevelReminders.entrySet()).iterator();

      while(entryIterator.hasNext()) {
         Map.Entry entry = (Map.Entry)entryIterator.next();
         alarmIds.add(((WaterLevelNotificationModel)entry.getValue()).getId());
      }

      // Ids are deduplicated before cancelling, so each is cancelled once. Example: reminder ids
      // 2003 and 15 plus interval ids "15" and "x" cancel 2001 to 2008 and 15, with "x" dropped.
      Iterator idIterator = CollectionsKt.toList(CollectionsKt.toMutableSet((Iterable)alarmIds)).iterator();

      while(idIterator.hasNext()) {
         int alarmId = ((Number)idIterator.next()).intValue();
         application.getClass();
         Intent intent = new Intent(application, NewWaterReminderRecevier.class);
         intent.putExtra("alarmId", alarmId);
         intent.setAction("com.ralvotia.waterminder.action.WMAlarm");
         PendingIntent broadcast = PendingIntent.getBroadcast(application, alarmId, intent, 201326592);
         Object systemService = WMApplication.instanceHolder.getInstatnce().getSystemService("alarm");
         // A missing alarm service throws and ends the loop, leaving any remaining ids
         // uncancelled.
         if (systemService == null) {
            throw new NullPointerException("null cannot be cast to non-null type android.app.AlarmManager");
         }

         ((AlarmManager)systemService).cancel(broadcast);
      }

   }

   public static boolean canScheduleExactAlarms(WMApplication application) {
      // Before Android 12 exact alarms need no permission, so only newer versions ask
      // AlarmManager.
      if (WMApplication.isAndroid12OrLater()) {
         Object systemService = WMApplication.instanceHolder.getInstatnce().getSystemService("alarm");
         if (systemService == null) {
            throw new NullPointerException("null cannot be cast to non-null type android.app.AlarmManager");
         }

         if (!((AlarmManager)systemService).canScheduleExactAlarms()) {
            return false;
         }
      }

      return true;
   }

   public static void scheduleReminderAlarm(int alarmId, int hour, int minute) {
      AppContextHolder holder = WMApplication.instanceHolder;
      WMApplication application = holder.getInstatnce();
      application.getClass();
      Calendar alarmTime = Calendar.getInstance();
      alarmTime.setTimeInMillis(System.currentTimeMillis());
      Calendar now = Calendar.getInstance();
      // alarmTime starts at the current instant and receives the requested hour and minute.
      // Example: at 14:30 a request for 15:00 fires the same day, and one for 9:00 fires the next
      // day.
      alarmTime.set(11, hour);
      alarmTime.set(12, minute);
      alarmTime.set(13, 0);
      alarmTime.set(14, 0);
      // a time already past today is scheduled for tomorrow
      if (alarmTime.before(now)) {
         alarmTime.add(5, 1);
      }

      ComponentName receiver = new ComponentName(application, NewWaterReminderRecevier.class);
      PackageManager packageManager = application.getPackageManager();
      packageManager.getClass();
      // The receiver component's enabled state is set through PackageManager before any alarm is
      // set.
      packageManager.setComponentEnabledSetting(receiver, 1, 1);
      Intent intent = new Intent(application, NewWaterReminderRecevier.class);
      intent.putExtra("alarmId", alarmId);
      intent.putExtra("WMUsername", ProfileSettingsRepository.Companion.getInstance().getUserName());
      intent.putExtra("hour", hour);
      intent.putExtra("minute", minute);
      intent.putExtra("fullDate", WaterUtils.formatDateTime(alarmTime.getTime()));
      // This action and receiver class match those used by cancelAllReminderAlarms, which is what
      // lets the cancel find this alarm.
      intent.setAction("com.ralvotia.waterminder.action.WMAlarm");
      // Nothing is scheduled, and nothing is reported, when the "wremen" preference is false. An
      // absent preference counts as true.
      if (holder.getInstatnce().getPreferences().getBoolean("wremen", true)) {
         // The request code is alarmId. Scheduling the same id again yields an equal
         // PendingIntent, so AlarmManager replaces the earlier alarm for that id.
         PendingIntent broadcast = PendingIntent.getBroadcast(application, alarmId, intent, 201326592);
         Object systemService = holder.getInstatnce().getSystemService("alarm");
         if (systemService == null) {
            throw new NullPointerException("null cannot be cast to non-null type android.app.AlarmManager");
         }

         AlarmManager alarmManager = (AlarmManager)systemService;

         try {
            // Exact delivery is used when permitted, otherwise an inexact alarm. Exceptions other
            // than the handled SecurityException are printed and swallowed, so callers never see a
            // scheduling failure.
            if (canScheduleExactAlarms(application)) {
               Objects.toString(alarmTime.getTime());
               alarmManager.setExactAndAllowWhileIdle(0, alarmTime.getTimeInMillis(), broadcast);
               return;
            }

            Objects.toString(alarmTime.getTime());
            alarmManager.setAndAllowWhileIdle(0, alarmTime.getTimeInMillis(), broadcast);
            return;
         } catch (SecurityException securityException) {
            // fall back to an inexact alarm when exact alarms are not permitted
            try {
               alarmManager.setAndAllowWhileIdle(0, alarmTime.getTimeInMillis(), broadcast);
               return;
            } catch (Exception fallbackException) {
               fallbackException.printStackTrace();
               return;
            }
         } catch (Exception exception) {
            exception.printStackTrace();
            return;
         }
      }

   }
}
