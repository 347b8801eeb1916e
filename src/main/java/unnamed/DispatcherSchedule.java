/*
 * Builds and registers water reminders for three reminder types (a fixed list, a fixed interval
 * and water-level slots), and decides whether a delivered alarm should show. Settings come from
 * the other-settings JSON in ProfileSettingsRepository, parsed into ReminderSettingModel.
 * buildTimeWindow turns the configured start and end into Dates, and the interval and water-level
 * paths derive their times from that window and save them as JSON in AppPreferences. Each
 * reschedule method first calls ReminderAlarms.cancelAllReminderAlarms and then registers one
 * alarm per computed hour and minute. shouldFireReminder later reads those saved lists and today's
 * water logs to filter each alarm.
 */
package unnamed;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ralvotia.waterminder.common.model.water.Water;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.IntervalReminderModel;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderNew;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.WaterLevelNotificationModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.ranges.RangesKt;
import kotlin.jvm.functions.Function0;

public final class DispatcherSchedule {
    /** The scheduler other classes use for its instance members (ReminderScheduler in callers). */
    public static final DispatcherSchedule INSTANCE = new DispatcherSchedule();

    /** Callbacks waiting for the next reschedule run; guarded by itself. */
    public static final ArrayList<Function0> pendingJobs = new ArrayList<>();
    /** True while a reschedule run is queued on the executor; guarded by pendingJobs. */
    public static boolean isScheduled;
    /** Runs reschedules one after another off the main thread. */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /** Posts the callbacks of a finished reschedule run. */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Sets the time of every model returned by fetchWaterLevelNotification. Values are visited in
     * the TreeMap's key order, and the i-th one gets the clock time of the i-th slot from
     * buildTimeSlots. Only the hour and minute of the two bounds are used. slots must hold at
     * least as many entries as the map, or slots.get throws.
     */
    public static TreeMap buildWaterLevelTimes(Date windowStart, Date windowEnd) {
        TreeMap<String, WaterLevelNotificationModel> result = WaterLevelNotificationModel.Companion.fetchWaterLevelNotification();

        Calendar startCal = Calendar.getInstance();
        startCal.setTime(windowStart);
        Calendar endCal = Calendar.getInstance();
        endCal.setTime(windowEnd);

        int startTotalMin = startCal.get(Calendar.HOUR_OF_DAY) * 60 + startCal.get(Calendar.MINUTE);
        int endTotalMin = endCal.get(Calendar.HOUR_OF_DAY) * 60 + endCal.get(Calendar.MINUTE);

        ArrayList<ReminderPoint> slots = TimeSlotUtils.buildTimeSlots(startTotalMin, endTotalMin);

        int i = 0;
        Iterator<WaterLevelNotificationModel> iter = result.values().iterator();
        //noinspection WhileLoopReplaceableByForEach
        while (iter.hasNext()) {
            WaterLevelNotificationModel wlnm = iter.next();

            int slotOffsetFromStart = slots.get(i).getOffset();
            // totalMin can pass 1440 when the window crosses midnight. For example, start 22:00
            // (1320) plus offset 180 gives 1500, so one day is added and the time becomes 01:00 on
            // the next day.
            int totalMin = startTotalMin + slotOffsetFromStart;

            // Working on a clone leaves startCal unchanged for later iterations, so every slot is
            // placed relative to the date of the window start.
            Object daysToAdd = startCal.clone();
            ((Calendar) daysToAdd).add(Calendar.DAY_OF_MONTH, totalMin / 1440);
            Calendar calObj = (Calendar) daysToAdd;
            calObj.set(Calendar.HOUR_OF_DAY, (totalMin % 1440) / 60);
            calObj.set(Calendar.MINUTE, totalMin % 60);
            calObj.set(Calendar.SECOND, 0);
            calObj.set(Calendar.MILLISECOND, 0);

            Date fired = calObj.getTime();

            String firedString = WaterUtils.formatDateTime(fired);
            wlnm.setTime(firedString);

            i++;
        }
        return result;
    }

    /**
     * Recomputes the water-level slot times for the configured window and stores them as JSON
     * without touching any alarm. syncWaterLevelAlarms does the same and also reschedules.
     */
    public static void syncWaterLevelReminders() {
        AppPreferences ctx = AppPreferences.instance;
        ProfileSettingsRepository tr = ProfileSettingsRepository.Companion.getInstance();
        String json = tr.getOtherSettingsJson();

        ReminderSettingModel convertJsonToObj = ReminderSettingModel.Companion.convertJsonToObj(json);

        AnyPair timeWindow = buildTimeWindow(convertJsonToObj);
        TreeMap waterLevel = buildWaterLevelTimes((Date) timeWindow.first, (Date) timeWindow.second);

        String rems = WaterLevelNotificationModel.Companion.convertArrayToJson(waterLevel);
        ctx.setWaterLevelReminders(rems);
    }

    /**
     * Searches the last stored water-level JSON, not a fresh computation. Returns the first model
     * whose id matches, or null when none does or the map is empty.
     */
    public static WaterLevelNotificationModel findWaterLevelReminder(int id) {
        AppPreferences ctx = AppPreferences.instance;


        String rems = ctx.getWaterLevelReminders();

        TreeMap convertJsonToArray = WaterLevelNotificationModel.Companion.convertJsonToArray(rems);
        Iterator<Map.Entry<String, WaterLevelNotificationModel>> iterator = convertJsonToArray.entrySet().iterator();
        for (; ; ) {
            if (!iterator.hasNext()) return null;
            Map.Entry<String, WaterLevelNotificationModel> item = iterator.next();
            WaterLevelNotificationModel reminder = (WaterLevelNotificationModel) item.getValue();

            if (reminder.getId() == id) {
                return reminder;
            }
        }
    }

    /**
     * Finds the latest slot the current time has reached and returns its percentage, or 0 when no
     * slot's offset is within the elapsed minutes. Unless actualPercent is set, the result is held
     * to 2..98, so 0 becomes 2 and 100 becomes 98.
     */
    public static int getCurrentReminderPercentage(boolean actualPercent) {

        ProfileSettingsRepository tr = ProfileSettingsRepository.Companion.getInstance();
        String json = tr.getOtherSettingsJson();
        ReminderSettingModel tx = ReminderSettingModel.Companion.convertJsonToObj(json);

        AnyPair startEnd = TimeSlotUtils.parseTimeRange(tx.getStartTime(), tx.getEndTime());
        int startMinutes = ((Number) startEnd.first).intValue();
        int endMinutes = ((Number) startEnd.second).intValue();

        Calendar calendar = Calendar.getInstance();
        int currentMinutes = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        int elapsed = currentMinutes - startMinutes;

        // For a window that wraps past midnight, elapsed is folded into 0..1439. For example,
        // start 22:00 (1320) at 01:00 (60) gives -1260, and (-1260 % 1440 + 1440) % 1440 = 180. In
        // a window that does not wrap, a time before the start stays negative.
        if (endMinutes <= startMinutes) {
            elapsed = (elapsed % 1440 + 1440) % 1440;
        }

        List<ReminderPoint> slots = TimeSlotUtils.buildTimeSlots(startMinutes, endMinutes);

        ReminderPoint found = null;
        loop:
        for (int i = slots.size(); --i >= 0; ) {
            Object element = slots.get(i);
            ReminderPoint point = (ReminderPoint) element;
            if (point.getOffset() <= elapsed) {
                found = point;
                break loop;
            }
        }

        int percent2 = found != null ? found.getPercentage() : 0;

        if (actualPercent) {
            return percent2;
        }

        return RangesKt.coerceIn(percent2, 2, 98);
    }

    /**
     * True only when summary notifications are on (value 1) and revisionId matches the reminder
     * picked for the configured type. That is the first active reminder after sorting with
     * SortComparator(2), the last stored interval reminder, or the stored "WaterLevel8" entry. Any
     * other type returns false.
     */
    public static boolean isSummaryReminderFor(ReminderSettingModel profile, int revisionId) {
        if (profile.getSummaryNotification() != 1) return false;

        int rank = profile.getReminderType();
        AppPreferences pref = AppPreferences.instance;

        boolean matchesStaticType = rank == ReminderType.STATIC.getRawValue();
        if (matchesStaticType) {


            Collection reminderCollection = ReminderStore.getActiveReminders();
            ArrayList arrayList = (ArrayList) reminderCollection;

            List sortedList = CollectionsKt.sortedWith(arrayList, new SortComparator(2));

            if (sortedList.isEmpty()) return false;

            ReminderNew first = (ReminderNew) sortedList.get(0);
            if (first.getReminder_id() != revisionId) return false;

        } else {
            boolean matchesIntervalType = rank == ReminderType.INTERVAL.getRawValue();

            if (matchesIntervalType) {
                String st = pref.getIntervalReminder();
                String stJson = st;

                // An empty stored string yields an empty list, so the id check below fails and the
                // method returns false.
                ArrayList<IntervalReminderModel> mt = (stJson.length() == 0)
                        ? new ArrayList()
                        : IntervalReminderModel.Companion.convertJsonToArray(stJson);

                ArrayList<IntervalReminderModel> latestList = mt;

                // The list is saved in time order, so its last entry is the day's final reminder.
                Integer latestId = latestList.isEmpty() ? null : StringsKt.toIntOrNull(CollectionsKt.last(latestList).get_id());
                // An id that is not a number gives null from toIntOrNull, so it also returns
                // false.
                if (latestId == null || latestId.intValue() != revisionId) return false;

            } else {
                boolean matchesWaterLevelType =
                        rank == ReminderType.WATER_LEVEL.getRawValue();

                if (matchesWaterLevelType) {
                    String st = pref.getWaterLevelReminders();

                    TreeMap<String, WaterLevelNotificationModel> streadjson = WaterLevelNotificationModel.Companion.convertJsonToArray(st);

                    WaterLevelNotificationModel wnm = streadjson.get("WaterLevel8");

                    if (wnm == null) return false;
                    if (wnm.getId() != revisionId) return false;

                } else {
                    return false;
                }
            }
        }

        return true;
    }

    public static boolean isWaterLevelReminderType() {
        ProfileSettingsRepository tr = ProfileSettingsRepository.Companion.getInstance();
        String json = tr.getOtherSettingsJson();
        return ReminderSettingModel.Companion.convertJsonToObj(json).getReminderType() == ReminderType.WATER_LEVEL.getRawValue();
    }

    /**
     * Gives the percent of the effective goal drunk today, capped at 100 but not floored. No logs
     * and a zero goal give 0/0, which is NaN and maps to 0. A zero goal with some logs gives
     * infinity, which the cap turns into 100.
     */
    private float getCurrentFillPercent() {
        ProfileSettingsRepository tx = ProfileSettingsRepository.Companion.getInstance();
        float effectiveGoal = tx.getEffectiveGoal();

        WaterLogDao dao = WaterLogDao.INSTANCE;
        ArrayList<Water> list = dao.getTodayWaterLogs();

        double total = 0.0;
        for (Water it : list) {
            total += (double) it.getAmount();
        }
        float fillPercent = (float) total * 100f / effectiveGoal;

        return Float.isNaN(fillPercent)
                ? 0f
                : ((fillPercent < 100f) ? fillPercent : 100f);
    }

    /**
     * Adding the job and testing isScheduled share one lock. While a run is queued, further calls
     * only append, and just the first call submits a BackgroundTask. The submit happens after the
     * lock is released.
     */
    public static void enqueueCallback(Function0 job) {
        ArrayList kt = pendingJobs;
        synchronized (kt) {
            kt.add(job);
            if (isScheduled) return;
            isScheduled = true;
        }
        executor.execute(new BackgroundTask(22));
    }

    public static void enqueueSync() {
        enqueueCallback(new SwitchSupplier(1));
    }

    /**
     * Start is today at the configured start time, with seconds and milliseconds zeroed. End is
     * cloned from it, so it inherits that zeroing, and moves to the next day when end is not after
     * start. For example, 22:00 to 06:00 ends tomorrow at 06:00, and equal times such as 08:00 to
     * 08:00 give a full 24-hour window.
     */
    public static AnyPair buildTimeWindow(ReminderSettingModel cfg) {


        List slots = TimeSlotUtils.SLOT_MINUTES;

        AnyPair startEndPair = TimeSlotUtils.parseTimeRange(cfg.getStartTime(), cfg.getEndTime());

        int startMin = ((Number) startEndPair.first).intValue();
        int endMin = ((Number) startEndPair.second).intValue();

        Calendar windowStartCal = Calendar.getInstance();
        windowStartCal.set(Calendar.HOUR_OF_DAY, startMin / 60);
        windowStartCal.set(Calendar.MINUTE, startMin % 60);
        windowStartCal.set(Calendar.SECOND, 0);
        windowStartCal.set(Calendar.MILLISECOND, 0);

        Calendar windowEndCal = (Calendar) windowStartCal.clone();
        if (endMin <= startMin) {
            windowEndCal.add(Calendar.DAY_OF_MONTH, 1);
        }
        windowEndCal.set(Calendar.HOUR_OF_DAY, endMin / 60);
        windowEndCal.set(Calendar.MINUTE, endMin % 60);

        Date windowStartDate = (Date) windowStartCal.getTime();
        Date windowEndDate = (Date) windowEndCal.getTime();

        return new AnyPair(windowStartDate, windowEndDate);
    }

    /**
     * Cancels all alarms, then lists times from the window start through its end inclusive, in
     * steps of the configured interval. It saves them as JSON and schedules one alarm per time,
     * using hour and minute only. For example, 08:00 to 10:00 every 60 minutes gives 08:00, 09:00
     * and 10:00.
     */
    public static void rescheduleIntervalReminders() {
        ReminderAlarms.cancelAllReminderAlarms();

        AppPreferences ctx = AppPreferences.instance;
        ProfileSettingsRepository tr = ProfileSettingsRepository.Companion.getInstance();

        String json = tr.getOtherSettingsJson();
        ReminderSettingModel tx = ReminderSettingModel.Companion.convertJsonToObj(json);
        int intervalMinutes = ReminderInterval.Companion.fromValue(tx.getIntervalTime()).getIntervalValue$app();

        AnyPair winPair = buildTimeWindow(tx);

        Date windowStart = (Date) winPair.first;
        Date windowEnd = (Date) winPair.second;

        // An interval below one minute would never advance runner and the loop would not end, so
        // it is raised to 1.
        if (intervalMinutes < 1) {
            intervalMinutes = 1;
        }

        ArrayList<String> intervalTimes = new ArrayList<String>();
        Date runner = new Date(windowStart.getTime());

        // Loop while runner <= windowEnd
        while (runner.before(windowEnd) || runner.equals(windowEnd)) {
            String formatted = WaterUtils.formatDateTime(runner);
            intervalTimes.add(formatted);

            // Advance runner by the interval
            Date newDate = new Date(runner.getTime() + intervalMinutes * 60_000L);

            runner.setTime(newDate.getTime());
        }

        // In a 24-hour window the last time lands on the first one's clock time on the next day.
        // Comparing characters 11 to 15 of both strings drops that duplicate, since alarms keep
        // only hour and minute. Strings shorter than 16 characters are compared whole.
        if (intervalTimes.size() > 1) {
            String firstTime = (String) CollectionsKt.first(intervalTimes);
            String formattedFirst = (firstTime.length() >= 16)
                    ? firstTime.substring(11, 16)
                    : firstTime;

            String lastTime = (String) CollectionsKt.last(intervalTimes);
            String formattedLast = (lastTime.length() >= 16)
                    ? lastTime.substring(11, 16)
                    : lastTime;

            if (formattedFirst.equals(formattedLast)) {
                int lastIndex = intervalTimes.size() - 1;
                intervalTimes.remove(lastIndex);
            }
        }

        ArrayList<IntervalReminderModel> intervalReminders = new ArrayList<>();
        int i = 0;
        int size = intervalTimes.size();

        while (i < size) {
            // Ids are the text 300 followed by the index, such as 3000, 3001, or 30012 for index
            // 12. They are parsed back to int as alarm ids below.
            String id = "300" + i;
            int currentIndex = i;

            String time = intervalTimes.get(currentIndex);

            IntervalReminderModel model = new IntervalReminderModel(id, time);
            intervalReminders.add(model);

            i++;
        }

        ArrayList<IntervalReminderModel> targetList = intervalReminders;

        String intervalJson = IntervalReminderModel.Companion.convertArrayToJson(targetList);

        // The list is saved before any alarm is set, including entries whose time fails to parse
        // below. Those entries get no alarm.
        ctx.setIntervalReminder(intervalJson);

        Iterator<IntervalReminderModel> iterator = targetList.iterator();
        while (iterator.hasNext()) {
            IntervalReminderModel reminder = iterator.next();

            String time = reminder.get_time();
            Date date = WaterUtils.parseDateTime(time);
            if (date == null) {
                reminder.get_time();
                reminder.get_id();
            } else {
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);

                int hour = cal.get(Calendar.HOUR_OF_DAY);
                int minute = cal.get(Calendar.MINUTE);

                int idx = Integer.parseInt(reminder.get_id());
                ReminderAlarms.scheduleReminderAlarm(idx, hour, minute);
            }
        }
    }

    /**
     * Cancels all alarms and sets one per active reminder, using its reminder id and the hour and
     * minute of its time. The date part is ignored, and nothing is saved.
     */
    public static void rescheduleSummaryReminders() {
        ReminderAlarms.cancelAllReminderAlarms();

        Collection activeReminders = ReminderStore.getActiveReminders();
        Iterable iterableReminders = (Iterable) activeReminders;

        Iterator<ReminderNew> iterator = iterableReminders.iterator();
        while (iterator.hasNext()) {
            ReminderNew reminder = iterator.next();

            Date reminderTime = reminder.getReminderTime();

            Calendar cal = Calendar.getInstance();
            cal.setTime(reminderTime);

            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);

            int reminderId = reminder.getReminder_id();
            ReminderAlarms.scheduleReminderAlarm(reminderId, hour, minute);
        }

    }

    /**
     * Recomputes and saves the full water-level map, then schedules alarms after cancelling all
     * existing ones. Every entry is stored, but when two entries share a clock time only the one
     * met first in key order gets an alarm.
     */
    public static void syncWaterLevelAlarms() {
        ReminderAlarms.cancelAllReminderAlarms();

        AppPreferences ctx = AppPreferences.instance;
        ProfileSettingsRepository tr = ProfileSettingsRepository.Companion.getInstance();
        String json = tr.getOtherSettingsJson();
        ReminderSettingModel cfg = ReminderSettingModel.Companion.convertJsonToObj(json);

        AnyPair window = buildTimeWindow(cfg);
        Date timeStart = (Date) window.first;
        Date timeEnd = (Date) window.second;

        TreeMap slotEntries = buildWaterLevelTimes(timeStart, timeEnd);

        String rems = WaterLevelNotificationModel.Companion.convertArrayToJson(slotEntries);
        ctx.setWaterLevelReminders(rems);

        Collection valueList = slotEntries.values();
        Iterable iterableValues = CollectionsKt.toList((Iterable) valueList);

        // Keep only the first reminder for each HH:mm slot
        HashSet seenKeys = new HashSet();
        ArrayList distinctList = new ArrayList();

        Iterator element = iterableValues.iterator();
        while (element.hasNext()) {
            Object value = element.next();

            WaterLevelNotificationModel reminder = (WaterLevelNotificationModel) value;

            String hm;
            String timeString = reminder.getTime();
            if (timeString.length() >= 16) {
                hm = timeString.substring(11, 16);
            } else {
                hm = timeString;
            }

            boolean added = seenKeys.add(hm);

            if (added) {
                distinctList.add(value);
            }
        }

        Iterator iterator = CollectionsKt.toList(distinctList).iterator();

        while (iterator.hasNext()) {
            WaterLevelNotificationModel reminder = (WaterLevelNotificationModel) iterator.next();

            // An entry whose time does not parse is skipped without an alarm.
            Date parsedTime = WaterUtils.parseDateTime(reminder.getTime());
            if (parsedTime == null) {
                reminder.getTime();
                reminder.getId();
            } else {
                Calendar tcal = Calendar.getInstance();
                tcal.setTime(parsedTime);

                int hour = tcal.get(Calendar.HOUR_OF_DAY);
                int minute = tcal.get(Calendar.MINUTE);

                int alarmId = reminder.getId();
                ReminderAlarms.scheduleReminderAlarm(alarmId, hour, minute);
            }
        }
    }

    /**
     * Decides whether an arriving alarm should notify. The alarm must be recent, today must be a
     * selected weekday, and the goal rule and snooze window must allow it. For water-level
     * reminders, today's fill must also still be below the reminder's percent.
     */
    public final boolean shouldFireReminder(Intent intent) {
        ProfileSettingsRepository tr = ProfileSettingsRepository.Companion.getInstance();

        String json = tr.getOtherSettingsJson();
        ReminderSettingModel cfg = ReminderSettingModel.Companion.convertJsonToObj(json);

        // Without a fullDate extra the scheduled time defaults to now, so the delay is zero and
        // the lateness check passes.
        String scheduledFormatted = WaterUtils.formatDateTime(new Date());

        boolean hasFullDate = intent.hasExtra("fullDate");

        if (hasFullDate) scheduledFormatted = intent.getStringExtra("fullDate");

        boolean shouldFire = false;
        // Drop alarms delivered too late after their scheduled time
        try {
            // If this block throws, for example because the date cannot be parsed and getTime is
            // called on null, the empty catch skips the lateness check and evaluation continues.
            Date parsedScheduled = WaterUtils.parseDateTime(scheduledFormatted);
            long nowTime = new Date().getTime();
            long deltaMs = nowTime - parsedScheduled.getTime();

            // Counts whole minutes, truncated: 10 minutes 59 seconds counts as 10 and is still
            // allowed under a 10-minute limit. A negative delay means a scheduled time in the
            // future, and it is rejected too.
            long delayMinutes = deltaMs / 1000L / 60L;

            AppContextHolder appGlobals = WMApplication.instanceHolder;
            long maxDelayMinutes;
            // On Android 12 and later the limit is 60 minutes when exact alarms cannot be
            // scheduled; otherwise it is 10.
            if (WMApplication.isAndroid12OrLater()) {
                AlarmManager alarmManager = (AlarmManager) appGlobals.getInstatnce()
                        .getSystemService(Context.ALARM_SERVICE);
                maxDelayMinutes = alarmManager.canScheduleExactAlarms() ? 10 : 60;
            } else {
                maxDelayMinutes = 10;
            }

            if (delayMinutes < 0L || delayMinutes > maxDelayMinutes) {
                return false;
            }
        } catch (Exception ignored) {
        }

        boolean canRun = false;
        // Everything below runs only when the "wremen" preference is true, which is its default.
        // Otherwise the method returns false.
        if (AppPreferences.getPreferences().getBoolean("wremen", true)) {
            List selectedDays = cfg.getWeekDaysToInclude();

            ArrayList calDays = new ArrayList();
            Iterator itLoop = selectedDays.iterator();
            while (itLoop.hasNext()) {
                int day = ((Number) itLoop.next()).intValue();
                // Stored weekdays are shifted by one to compare with Calendar.DAY_OF_WEEK, which
                // runs from 1 for Sunday to 7 for Saturday. A stored 0 therefore matches Sunday.
                calDays.add(Integer.valueOf(day + 1));
            }

            int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);

            if (calDays.contains(today)) {
                AppContextHolder appGlobals = WMApplication.instanceHolder;

                // When "wmdnogr" is true, a goal already reached (100 percent) blocks the
                // reminder.
                if (!AppPreferences.getPreferences().getBoolean("wmdnogr", false) || getCurrentPercentage() < 100) {
                    boolean snoozed = false;
                    // Stay quiet while the last logged drink is within the snooze time
                    if (AppPreferences.getPreferences().getBoolean("isSnoozeTimeEnabled", true)) {
                        Date now = new Date();
                        DataBaseManager dataBaseManager = appGlobals.getInstatnce().getDataBaseManager();
                        SQLiteDatabase writableDatabase = dataBaseManager.getWritableDatabase();
                        StringBuilder builder = new StringBuilder();
                        // Fetches the newest non-archived water log dated at or before now. Table
                        // and column names come from DataBaseManager, and only the current time is
                        // bound as a parameter.
                        builder.append("SELECT " + dataBaseManager.getKEY_DATE() + " ");
                        builder.append("FROM " + dataBaseManager.getTABLE_WATER() + " ");
                        builder.append("WHERE " + dataBaseManager.getKEY_ISARCHIVED() + " = 0 ");
                        builder.append("AND " + dataBaseManager.getKEY_DATE() + " <= ? ");
                        String query = builder.append("ORDER BY " + dataBaseManager.getKEY_DATE() + " DESC ").append("LIMIT 1")
                                .toString();

                        Date lastLogDate = null;
                        Cursor cursor = null;
                        // A query failure is only printed, which leaves lastLogDate null, so the
                        // reminder is not snoozed. The cursor is closed in either case.
                        try {
                            cursor = writableDatabase.rawQuery(query,
                                    new String[]{WaterUtils.formatDateTime(now)});
                            if (cursor.moveToFirst()) {
                                lastLogDate = WaterUtils.parseDateTime(
                                        cursor.getString(cursor.getColumnIndex(dataBaseManager.getKEY_DATE())));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }

                        if (lastLogDate != null) {
                            int snoozeMinutes = ReminderInterval.Companion
                                    .fromValue(AppPreferences.instance.getReminderSnoozeTime()).getIntervalValue$app();
                            long sinceLastLog = (now.getTime() - lastLogDate.getTime()) / 1000L / 60L;
                            Log.d("WaterMinder SnoozeTime Min: ", sinceLastLog + " SnoozeTime: " + snoozeMinutes);
                            // Snoozed when the last log is at least 0 and fewer than snoozeMinutes
                            // whole minutes old. For example, a snooze of 30 and a drink 12
                            // minutes ago gives 12 < 30, so no reminder.
                            snoozed = sinceLastLog >= 0L && sinceLastLog < snoozeMinutes;
                        }
                    }
                    canRun = !snoozed;
                }
            }
        }

        if (canRun) {
            if (isWaterLevelReminderType()) {
                // alarmId defaults to 0 when the extra is missing. A reminder not found in the
                // stored list lets the alarm fire.
                int alarmId = intent.getIntExtra("alarmId", 0);

                if (AppPreferences.getPreferences().getBoolean("isStopReminderWhenAboveWaterLevel", true)) {

                    WaterLevelNotificationModel wnm = findWaterLevelReminder(alarmId);

                    if (wnm != null) {
                        int reminderPercent = wnm.getPercent();
                        // For example, a reminder percent of 50 with today's fill at 55 gives
                        // true, so the method returns false and no reminder shows. A fill of 40
                        // returns true.
                        boolean aboveReminder = getCurrentFillPercent() >= reminderPercent;
                        if (aboveReminder) {
                            WaterUtils waterUtils = WaterUtils.instance;
                            wnm.getPercent();
                            getCurrentFillPercent();
                        }

                        return !aboveReminder;
                    }
                    WaterUtils waterUtils = WaterUtils.instance;
                }
            }
            shouldFire = true;
        }

        return shouldFire;
    }

    /**
     * Today's total as a percentage of the effective goal, capped at 100 and rounded with
     * WaterUtils.roundToInt. For example, 1500 of 2000 gives 75.
     */
    public final int getCurrentPercentage() {
        ProfileSettingsRepository tr = ProfileSettingsRepository.Companion.getInstance();
        float goal = tr.getEffectiveGoal();

        WaterLogDao dao = WaterLogDao.INSTANCE;
        ArrayList<Water> list = dao.getTodayWaterLogs();

        double total = 0.0;
        for (Water e : list) {
            total += (double) e.getAmount();
        }
        float raw = (float) total * 100.0f / goal;

        float clamped = (raw >= 100.0f) ? 100.0f : raw;

        WaterUtils waterUtils = WaterUtils.instance;

        return WaterUtils.roundToInt(clamped);
    }

    /**
     * Maps the percentage to an icon name in steps of ten. 0 gives water_level_0, 1 to 10 gives
     * water_level_10, and so on up to 61 to 70 for water_level_70. Any value from 71 to 100, such
     * as 75, gives water_level_90.
     */
    public final String getWaterLevelIcon() {
        int percent = getCurrentPercentage();
        String out = percent == 0 ? "water_level_0" : percent <= 10 ? "water_level_10" : percent <= 20 ? "water_level_20" : percent <= 30 ? "water_level_30" : percent <= 40 ? "water_level_40" : percent <= 50 ? "water_level_50" : percent <= 60 ? "water_level_60" : percent <= 70 ? "water_level_70" : percent <= 100 ? "water_level_90" : "water_level_0";
        return out;
    }

}
