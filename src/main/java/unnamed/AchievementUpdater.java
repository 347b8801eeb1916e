/*
 * Updates one achievement in a shared list, chosen by kind, and appends the string id of any
 * achievement it unlocks to the caller's list. Kind 0 handles the daily goal. It skips all work if
 * the stored achieved date already formats as today. Otherwise it unlocks when today has water
 * records that met their suggested amount, or stores a rounded percentage of today's intake
 * against the effective goal. Kind 1 and every other kind unlock once, on the first water record
 * or the first non-water drink record, and are not touched again after that. The list is indexed
 * by each achievement's id, and the changed object is written back at that same index.
 */
package unnamed;

import kotlin.math.MathKt;

import kotlin.collections.CollectionsKt;

import java.util.Arrays;

import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.achivements.models.Achievements;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Recomputes the progress of one achievement, chosen by kind, and records newly unlocked ids.
 */
public final class AchievementUpdater implements ListCollector {

    /**
     * Picks the branch in collectInto: 0 is the daily-goal achievement, 1 is the first-drink
     * achievement, and any other value is the other-drink achievement.
     */
    public final int kind;

    public AchievementUpdater(int achievementType) {
        this.kind = achievementType;
    }

    /**
     * allAchievements must hold an Achievements object at the index equal to each achievement id,
     * or get and the cast fail. unlockedAchievements only ever receives ids as strings, added once
     * per unlock found by this call.
     */
    @Override public final void collectInto(ArrayList unlockedAchievements, List allAchievements) {
        switch (kind) {
            case 0: {
                Achievement achievement3 = Achievement.dailyGoalAchieved;
                int achievementId3 = Achievement.dailyGoalAchieved.getAchievementId();
                Achievements achievements3 = (Achievements) allAchievements.get(achievementId3);
                DateUtils2 dateUtils = DateProvider.dateUtils;
                Date todayDateF2 = new Date();
                String todayDate2 = dateUtils.formatDate(dateUtils.getDateForamt(), todayDateF2);
                Date achievedDate2 = achievements3.get_Achieved_date();
                // A null achieved date makes the right side null, so equals is false and the
                // update runs. When both dates format to the same string the branch is skipped, so
                // the goal is counted at most once per formatted day.
                if (!todayDate2.equals(achievedDate2 != null ? dateUtils.formatDate(dateUtils.getDateForamt(), achievedDate2) : null)) {
                    DataBaseManager wmseqlitedbHelper = WMApplication.instanceHolder.getInstatnce().getDataBaseManager();
                    DayBoundaries dayBoundaries = SettingsHolder.dayBoundaries;
                    ArrayList<Water> dailyRecord;
                    // A day starting at exactly "00:00" uses the ready-made helper. Any other
                    // start time needs the custom query between computed day bounds, because such
                    // a day crosses midnight.
                    if (Objects.equals(dayBoundaries.getDayStartAt(), "00:00")) {
                        dailyRecord = AchievementRecords.INSTANCE.getTodayGoalAchievementRecordsForNormalTime();
                    } else {
                        // Custom day start: query today's records between the configured day bounds
                        String dayStart = com.ralvotia.waterminder.common.util.WaterUtils.formatDateTime(dayBoundaries.getDayStart(new Date()));
                        String dayEnd = com.ralvotia.waterminder.common.util.WaterUtils.formatDateTime(dayBoundaries.getDayEnd(new Date()));
                        StringBuilder query = new StringBuilder();
                        // Selects water rows dated between the day's start and end. Rows with
                        // isArchived set to a non-zero value are excluded. Rows are ordered by id
                        // ascending, so the last element is the newest insert.
                        ArrayList records = CursorListHelper.INSTANCE.queryWaterList(query.append("SELECT * FROM ").append(wmseqlitedbHelper.getTABLE_WATER())
                                .append(" WHERE ").append(wmseqlitedbHelper.getKEY_DATE()).append(" BETWEEN datetime('").append(dayStart)
                                .append("') AND datetime('").append(dayEnd).append("') ")
                                .append("AND (isArchived IS NULL OR isArchived = 0) ")
                                .append("ORDER BY " + wmseqlitedbHelper.getKEY_ID() + " ASC").toString(), null);
                        // Keep only the records that reached their goal amount
                        ArrayList goalRecords = new ArrayList<>();
                        for (Object record : records) {
                            Water water = (Water) record;
                            // A record counts when its amount reaches its suggested amount. For
                            // example, 250 against 250 qualifies, and 249 against 250 does not.
                            if (water.getAmount() >= water.getSugAmount()) {
                                goalRecords.add(record);
                            }
                        }
                        dailyRecord = new ArrayList<>();
                        dailyRecord.addAll(goalRecords);
                    }

                    // A non-empty list means the goal was met today. The achievement is then
                    // marked complete at 100 instead of being given a percentage.
                    if (!dailyRecord.isEmpty()) {
                        achievements3.set_isAchieved(true);
                        achievements3.set_PartialProgress(100);
                        // The achieved date is taken from the last element of the list. In the
                        // custom-day branch that is the highest-id qualifying record.
                        achievements3.set_Achieved_date(((Water)CollectionsKt.last((List) dailyRecord)).getDate());

                        unlockedAchievements.add(String.valueOf(achievementId3));
                    } else {
                    //Calculate partial goal completed
                    ArrayList<Water> records = WaterLogDao.INSTANCE.getTodayWaterLogs();

                    // Intake is summed as a double over all of today's logs and then narrowed to
                    // float for the percentage.
                    double dailyConsumedWater = 0.0;
                    for (Water record : records) {
                        dailyConsumedWater = dailyConsumedWater + (double) record.getAmount();
                    }
                    float consumed = (float) dailyConsumedWater;
                    //using updated goal
                    float effectiveDailyGoal = ProfileSettingsRepository.Companion.getInstance().getEffectiveGoal();
                    int partialGoalCompleted;
                    // A goal of zero or less yields 0 instead of dividing by it. Example: 1500
                    // consumed against 2000 gives 75.0, which rounds to 75. 2500 consumed gives
                    // 125, which is capped at 100.
                    if(effectiveDailyGoal > 0.0F){
                        float percent = consumed / effectiveDailyGoal * 100.0F;
                        partialGoalCompleted = MathKt.roundToInt(!(percent > 100.0F) ? percent : 100.0F);
                    } else {
                        partialGoalCompleted = 0;
                    }
                        achievements3.set_isAchieved(false);
                        achievements3.set_PartialProgress(partialGoalCompleted);
                    }

                    com.ralvotia.waterminder.common.util.WaterUtils waterUtils = com.ralvotia.waterminder.common.util.WaterUtils.instance;
                    achievements3.get_PartialProgress();
                    Objects.toString(achievement3);
                    // Stores the changed object back at its id index, so the caller's list
                    // reflects the new state.
                    allAchievements.set(achievementId3, achievements3);
                }
                break;
            }
            case 1: {
                Achievement achievement = Achievement.firstDrinkLogged;
                int achievementId = Achievement.firstDrinkLogged.getAchievementId();
                Achievements achievements = (Achievements) allAchievements.get(achievementId);
                // Once achieved, this entry is neither queried nor changed again, and its id is
                // not added to unlocked a second time.
                if (!achievements.get_isAchieved()) {
                    Water drinkRecord = AchievementRecords.INSTANCE.getFirstWaterRecord();
                    if (drinkRecord != null) {
                        achievements.set_isAchieved(true);
                        achievements.set_PartialProgress(100);
                        achievements.set_Achieved_date(drinkRecord.getDate());

                        unlockedAchievements.add(String.valueOf(achievementId));
                    } else {
                        // With no drink record yet, the entry is reset to not achieved with 0
                        // progress.
                        achievements.set_isAchieved(false);
                        achievements.set_PartialProgress(0);
                    }

                    com.ralvotia.waterminder.common.util.WaterUtils waterUtils = com.ralvotia.waterminder.common.util.WaterUtils.instance;
                    achievements.get_PartialProgress();
                    achievement.toString();
                    allAchievements.set(achievementId, achievements);
                }
                break;
            }
            default: {
                Achievement achievement2 = Achievement.otherDrink;
                int achievementId2 = Achievement.otherDrink.getAchievementId();
                Achievements achievements2 = (Achievements) allAchievements.get(achievementId2);
                // Same one-time rule as the first-drink case, but the unlocking record is the
                // first non-water drink.
                if (!achievements2.get_isAchieved()) {
                    Water otherRecord = AchievementRecords.INSTANCE.getFirstNonWaterDrinkRecord();
                    if (otherRecord != null) {
                        achievements2.set_isAchieved(true);
                        achievements2.set_PartialProgress(100);
                        achievements2.set_Achieved_date(otherRecord.getDate());

                        unlockedAchievements.add(String.valueOf(achievementId2));
                    } else {
                        achievements2.set_isAchieved(false);
                        achievements2.set_PartialProgress(0);
                    }

                    com.ralvotia.waterminder.common.util.WaterUtils waterUtils = com.ralvotia.waterminder.common.util.WaterUtils.instance;
                    achievements2.get_PartialProgress();
                    achievement2.toString();
                    allAchievements.set(achievementId2, achievements2);
                }
                break;
            }
        }
    }
}
