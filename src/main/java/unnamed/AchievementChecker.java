/*
 * Checks the day-streak achievements against the stored water logs and updates, in the caller's
 * list, their achieved flag, date and percentage progress. For each achievement not yet achieved,
 * it first walks the target-achieved logs from AchievementRecords, looking for a run of
 * consecutive days as long as the achievement's day factor; such a run marks it achieved and
 * records its id. Otherwise it queries the logs of the last day-factor days and keeps the
 * goal-reaching days. It measures the current streak among those days and stores it as a partial
 * percentage. Day comparisons go through DateProvider.dateUtils, and the day limits come from
 * SettingsHolder.dayBoundaries.
 */
package unnamed;

import kotlin.math.MathKt;

import kotlin.collections.CollectionsKt;

import java.util.Objects;

import java.util.Arrays;

import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.achivements.models.Achievements;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class AchievementChecker implements ListCollector {
    /**
     * Fixed evaluation order; each entry supplies the id used to index the caller's list and the
     * day factor, which is the run length needed.
     */
    public final List consecutiveDayAchievements;

    public AchievementChecker() {
        this.consecutiveDayAchievements = Arrays.asList(new Achievement[]{Achievement.perfectWeek, Achievement.hydrationHabitEvolved, Achievement.daysGoal30, Achievement.daysGoal60, Achievement.daysGoal90, Achievement.daysGoal120});
    }

    @Override // unnamed.ListCollector
    public final void collectInto(ArrayList completedAchievementIds, List allAchievements) {
        // Fetched once and shared by every achievement in the loop; each log is compared only with
        // the one before it in this list.
        List targetAchievedWaterLogs = AchievementRecords.INSTANCE.getTargetAchievedWaterLogs();
        Iterator it = this.consecutiveDayAchievements.iterator();
        while (it.hasNext()) {
            Achievement achievement = (Achievement) it.next();
            int achievementId = achievement.getAchievementId();
            int dayFactor = achievement.getDayFactor();
            Achievements achievements = (Achievements) allAchievements.get(achievementId);
            // Entries already achieved are skipped and not written back.
            if (!achievements.get_isAchieved()) {
                DateUtils2 dateProvider = DateProvider.dateUtils;
                Water water = (Water) CollectionsKt.firstOrNull((List) targetAchievedWaterLogs);
                // With no target-achieved logs at all, the progress stays as it was, but the entry
                // is still written back below.
                if (water != null) {
                    int size = targetAchievedWaterLogs.size();
                    int i = 1;
                    // Counts the run that ends at the previous log, starting with the first log as
                    // a run of one.
                    int consecutiveDays = 1;
                    while (true) {
                        // Running out of logs without a long enough run falls through to the
                        // partial-progress calculation.
                        if (i >= size) {
                            DataBaseManager dataBaseManager = WMApplication.instanceHolder.getInstatnce().getDataBaseManager();
                            DayBoundaries dayBoundaries = SettingsHolder.dayBoundaries;
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(new Date());
                            // Field 6 is Calendar.DAY_OF_YEAR, so with a day factor of 7 the
                            // window starts at the day start, as dayBoundaries gives it, seven
                            // days back, and ends at the end of today.
                            calendar.add(6, -dayFactor);
                            Date time = calendar.getTime();
                            time.getClass();
                            String dateTime = WaterUtils.formatDateTime(dayBoundaries.startOfDay(time));
                            String dateTime2 = WaterUtils.formatDateTime(dayBoundaries.endOfDay(new Date()));
                            StringBuilder sb = new StringBuilder();
                            // Selects rows whose KEY_DATE lies in that window and leaves out
                            // archived rows, oldest first, with ties broken by id.
                            sb.append("SELECT * FROM ").append(dataBaseManager.getTABLE_WATER()).append(" WHERE ").append(dataBaseManager.getKEY_DATE()).append(" BETWEEN datetime('").append(dateTime).append("') AND datetime('").append(dateTime2).append("') ");
                            sb.append("AND (isArchived IS NULL OR isArchived = 0) ");
                            sb.append("ORDER BY ").append(dataBaseManager.getKEY_DATE()).append(" ASC, ").append(dataBaseManager.getKEY_ID()).append(" ASC");
                            ArrayList waterList = AchievementRecords.goalReachingLogs(CursorListHelper.INSTANCE.queryWaterList(sb.toString(), null));
                            ArrayList arrayList = new ArrayList();
                            Iterator it2 = waterList.iterator();
                            while (it2.hasNext()) {
                                Object next = it2.next();
                                Water water2 = (Water) next;
                                // A day counts only when its logged total reaches the suggested
                                // amount (goalReachingLogs keeps one log for each such day).
                                if (water2.getSugAmount() > 0.0f) {
                                    arrayList.add(next);
                                }
                            }
                            // Re-sorted with SortComparator(13), then copied into an ArrayList for
                            // indexed reads in the streak loop.
                            List sortedWaters = CollectionsKt.sortedWith(arrayList, new SortComparator(13));
                            ArrayList arrayList2 = new ArrayList();
                            arrayList2.addAll(sortedWaters);
                            Water water3 = (Water) CollectionsKt.firstOrNull((List) arrayList2);
                            float streak = 0.0f;
                            if (water3 != null) {
                                streak = 1.0f;
                                Water water4 = water3;
                                int size2 = arrayList2.size();
                                int i2 = 1;
                                // A log extends the streak when its date is the next day after the
                                // previous log's date; otherwise the streak restarts at 1. The
                                // result is the run ending at the last log: days 1, 2, 4, 5 give
                                // 1, 2, 1, 2, so the final value is 2.
                                while (i2 < size2) {
                                    Water water5 = (Water) arrayList2.get(i2);
                                    water5.getClass();
                                    Date date = water5.getDate();
                                    date.getClass();
                                    Date date2 = water4.getDate();
                                    date2.getClass();
                                    if (dateProvider.isNextDay(date, date2)) {
                                        streak += 1.0f;
                                    } else {
                                        streak = 1.0f;
                                    }
                                    i2++;
                                    water4 = water5;
                                }
                                // the streak only counts if its last day is today or yesterday
                                Date date3 = new Date();
                                if (!dateProvider.formatDate(dateProvider.getDateForamt(), date3).equals(water4.getDateString())) {
                                    Calendar calendar2 = Calendar.getInstance();
                                    calendar2.add(6, -1);
                                    Date time2 = calendar2.getTime();
                                    time2.getClass();
                                    if (!dateProvider.formatDate(dateProvider.getDateForamt(), time2).equals(water4.getDateString())) {
                                        streak = 0.0f;
                                    }
                                }
                            }
                            achievements.set_isAchieved(false);
                            // The int cast truncates: a streak of 3 against a day factor of 7
                            // gives 3 / 7 * 100 = 42.86, stored as 42, and a streak zeroed above
                            // stores 0.
                            achievements.set_PartialProgress((int) (streak / dayFactor * 100.0f));
                            break;
                        } else {
                            Water water6 = (Water) targetAchievedWaterLogs.get(i);
                            Date date4 = water6.getDate();
                            date4.getClass();
                            Date date5 = water.getDate();
                            date5.getClass();
                            // The current log's date goes first and the previous log's date
                            // second.
                            if (dateProvider.isNextDay(date4, date5)) {
                                consecutiveDays++;
                            } else {
                                consecutiveDays = 1;
                            }
                            // Checked after every comparison, so the achieved date belongs to the
                            // log that completes the run; the break also skips the
                            // partial-progress query.
                            if (consecutiveDays >= dayFactor) {
                                achievements.set_isAchieved(true);
                                achievements.set_PartialProgress(100);
                                achievements.set_Achieved_date(water6.getDate());
                                completedAchievementIds.add(String.valueOf(achievementId));
                                break;
                            } else {
                                i++;
                                water = water6;
                            }
                        }
                    }
                }
                WaterUtils waterUtils = WaterUtils.instance;
                achievements.get_PartialProgress();
                achievement.toString();
                // Written back at its id even when only the partial progress changed.
                allAchievements.set(achievementId, achievements);
            }
        }
    }

    public final List<Achievement> getConsecutiveDayAchievements() {
        return this.consecutiveDayAchievements;
    }
}
