/*
 * Decides the two over-achievement badges from water logs and awards one when enough consecutive
 * days each hold a qualifying log; otherwise it stores partial progress. When the day starts other
 * than at 00:00, a log qualifies if its own amount reaches 115% of the effective goal; with a
 * 00:00 start the lists come from AchievementRecords instead. For each badge not yet achieved,
 * collectInto first scans all qualifying logs for a long enough day streak. Only if none is found
 * does it reload logs from the last dayFactor days and measure the streak that ends at the newest
 * log. Results are written back into the achievements list at the badge's id, and awarded ids are
 * appended to achievedIds.
 */
package unnamed;

import kotlin.math.MathKt;

import kotlin.collections.CollectionsKt;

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
import java.util.Objects;

public final class AchievementProgressUpdater implements ListCollector {
   /**
    * Holds the badges checked, level 1 then level 2; each supplies its index into the achievements
    * list and the number of consecutive days it needs.
    */
   public final List overAchievements;

   public AchievementProgressUpdater() {
      this.overAchievements = Arrays.asList(new Achievement[]{Achievement.overAchieveLevel1, Achievement.overAchieveLevel2});
   }

   @Override
   public void collectInto(ArrayList achievedIds, List achievements)
   {
      DateUtils2 dateUtils2 = DateProvider.dateUtils;

      DataBaseManager db = WMApplication.Companion.getInstatnce().getDataBaseManager();
      DayBoundaries dayBoundaries = SettingsHolder.dayBoundaries;
      List overAchievementWaterData;
      // A day starting at 00:00 takes its records from AchievementRecords; any other start queries
      // every non-archived log and filters it here.
      if (Objects.equals(dayBoundaries.getDayStartAt(), "00:00")) {
         overAchievementWaterData = AchievementRecords.INSTANCE.fetchBaseAchievementRecords("", true);
      } else {
         ProfileSettingsRepository syncSettings = ProfileSettingsRepository.Companion.getInstance();
         float goal = syncSettings.getEffectiveGoal();
         // The threshold is compared per log, not summed per day; for a goal of 2000 it is 2300.
         float overAchieveAmount = goal * 1.15F;
         String selectAll = "SELECT * FROM " + db.getTABLE_WATER() + " ";
         // Rows with isArchived NULL or 0 are kept, ordered by date with ties broken by id.
         ArrayList allWaterLogs = CursorListHelper.INSTANCE.queryWaterList(selectAll + "WHERE (isArchived IS NULL OR isArchived = 0) "
                 + "ORDER BY " + db.getKEY_DATE() + " ASC, " + db.getKEY_ID() + " ASC", null);
         ArrayList overAchievedLogs = new ArrayList<>();
         int logCount = allWaterLogs.size();
         for (int logIndex = 0; logIndex < logCount; logIndex++) {
            Object log = allWaterLogs.get(logIndex);
            if (((Water) log).getAmount() >= overAchieveAmount) {
               overAchievedLogs.add(log);
            }
         }
         // The streak scan compares each entry only with the one before it, so the order set here
         // decides which days count as consecutive.
         List sortedLogs = CollectionsKt.sortedWith(overAchievedLogs, new SortComparator(12));
         overAchievementWaterData = new ArrayList<>(sortedLogs);
      }

      List overAchievementWater = overAchievementWaterData;

      Iterable achievementsToCheck = (this.overAchievements);

      Iterator iterator = achievementsToCheck.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         Achievement configAchievement = (Achievement)element;

         int achievementId = configAchievement.getAchievementId();
         int num = configAchievement.getDayFactor();
         // Achievements are read and later stored by achievementId, so the list must hold an entry
         // at each badge's id.
         Achievements achievement = (Achievements)achievements.get(achievementId);
         if (!achievement.get_isAchieved()) {
            boolean achieved = false;
            // With fewer qualifying logs than required days, no streak can reach dayFactor, so the
            // scan is skipped.
            if (overAchievementWater.size() >= num) {
               Water previousLog = (Water)overAchievementWater.get(0);
               int index = 1;
               // The first log counts as day one, and each log dated the day after the previous
               // one adds one; any other step resets the streak to 1. Example: dayFactor 3 with
               // logs on the 4th, 5th, 7th, 8th and 9th gives streaks 1, 2, 1, 2, 3, and the badge
               // is awarded at the 9th.
               int streak = 1;
               int count = overAchievementWater.size();

               Water currentLog;
               while(index < count) {
                  currentLog = (Water)overAchievementWater.get(index);
                  Date currentDate = currentLog.getDate();
                  Objects.requireNonNull(currentDate);
                  Date previousDate = previousLog.getDate();
                  Objects.requireNonNull(previousDate);
                  if (dateUtils2.isNextDay(currentDate, previousDate)) {
                     ++streak;
                  } else {
                     streak = 1;
                  }

                  if (streak >= num) {
                     double updatedPartialProgress = (double)100.0F;
                     achievement.set_isAchieved(true);
                     // The achievement date comes from the list's last entry, whichever log
                     // completed the streak.
                     achievement.set_Achieved_date(((Water)CollectionsKt.last((List) overAchievementWater)).getDate());
                     achievement.set_PartialProgress((int)updatedPartialProgress);
                     achievedIds.add(String.valueOf(achievementId));
                     achieved = true;
                     // The scan stops at the first streak that is long enough; later logs are not
                     // examined.
                     break;
                  }

                  ++index;
                  previousLog = currentLog;
               }
            }

            if (!achieved) {
               // Progress looks back dayFactor days. The negative value serves both as the
               // AchievementRecords interval and as the Calendar offset.
               int daysBack = -num;
               DataBaseManager rangeDb = WMApplication.Companion.getInstatnce().getDataBaseManager();
               List progressWaterLogs;
               if (Objects.equals(dayBoundaries.getDayStartAt(), "00:00")) {
                  progressWaterLogs = AchievementRecords.INSTANCE.fetchBaseAchievementRecords(daysBack + " day", false);
               } else {
                  ProfileSettingsRepository syncSettingsx = ProfileSettingsRepository.Companion.getInstance();
                  float goal = syncSettingsx.getEffectiveGoal();
                  float overAchieveAmount = goal * 1.15F;
                  Calendar rangeStart = Calendar.getInstance();
                  rangeStart.setTime(new Date());
                  // Field 6 is Calendar.DAY_OF_YEAR, so this steps back dayFactor days; the range
                  // then runs from the start of that day to the end of today, as the day
                  // boundaries define them.
                  rangeStart.add(6, daysBack);
                  Date rangeStartDate = rangeStart.getTime();
                  String startDateString = WaterUtils.formatDateTime(dayBoundaries.startOfDay(rangeStartDate));
                  String endDateString = WaterUtils.formatDateTime(dayBoundaries.endOfDay(new Date()));
                  ArrayList rangeLogs = CursorListHelper.INSTANCE.queryWaterList("SELECT * FROM " + rangeDb.getTABLE_WATER() + " "
                          + "WHERE " + rangeDb.getKEY_DATE() + " BETWEEN datetime('" + startDateString
                          + "') AND datetime('" + endDateString + "') "
                          + "AND (isArchived IS NULL OR isArchived = 0) "
                          + "ORDER BY " + rangeDb.getKEY_DATE() + " ASC, " + rangeDb.getKEY_ID() + " ASC", null);
                  ArrayList overAchievedRangeLogs = new ArrayList<>();
                  int rangeCount = rangeLogs.size();
                  for (int rangeIndex = 0; rangeIndex < rangeCount; rangeIndex++) {
                     Object log = rangeLogs.get(rangeIndex);
                     if (((Water) log).getAmount() >= overAchieveAmount) {
                        overAchievedRangeLogs.add(log);
                     }
                  }
                  progressWaterLogs = new ArrayList<>(overAchievedRangeLogs);
               }

               List progressWater = progressWaterLogs;

               float percent = 0.0F;
               if (!progressWater.isEmpty()) {
                  // This pass uses the same next-day rule as the one above, but keeps only the
                  // streak that ends at the newest log.
                  float streak = 1.0F;
                  Water lastLog = (Water)CollectionsKt.last((List) progressWater);
                  int index = 0;
                  int count = progressWater.size();

                  while(index < count) {
                     Water log = (Water)progressWater.get(index);
                     if (index != 0) {
                        Date logDate = log.getDate();
                        Objects.requireNonNull(logDate);
                        Date lastLogDate = lastLog.getDate();
                        Objects.requireNonNull(lastLogDate);
                        if (dateUtils2.isNextDay(logDate, lastLogDate)) {
                           ++streak;
                        } else {
                           streak = 1.0F;
                        }
                     }

                     ++index;
                     lastLog = log;
                  }

                  String currentDateString = dateUtils2.formatDate(dateUtils2.getDateForamt(), new Date());
                  Calendar yesterday = Calendar.getInstance();
                  yesterday.add(6, -1);
                  String previousDateString = dateUtils2.formatDate(dateUtils2.getDateForamt(), yesterday.getTime());
                  // The streak counts only while it is current: if the newest qualifying log is
                  // dated neither today nor yesterday, percent stays 0. Both sides are compared as
                  // strings in the same date format.
                  if (currentDateString.equals(lastLog.getDateString()) || previousDateString.equals(lastLog.getDateString())) {
                     percent = streak;
                  }

                  // The streak is divided by the required days, capped at 1, scaled to 0-100 and
                  // truncated by the int cast. Example: a streak of 2 against 3 days gives 0.667,
                  // then 66.7, stored as 66.
                  percent /= (float)num;
                  if (percent > (float)1) {
                     percent = 1.0F;
                  }

                  percent *= (float)100;
               }
               achievement.set_PartialProgress((int)percent);
            }

            WaterUtils waterUtils = WaterUtils.instance;
            achievement.get_PartialProgress();
            configAchievement.toString();
            // The entry is written back at its id for both awarded and partial results.
            achievements.set(achievementId, (Achievements)achievement);
         }
      }

   }

   public final List<Achievement> getOverAchievements() {
      return this.overAchievements;
   }
}
