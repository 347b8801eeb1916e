/*
 * Marks year-anniversary achievements as reached from the number of days since the user's first
 * water record. When there is no first record it does nothing. It indexes currentAchieved by
 * achievement id, then walks the fixed list of eleven year achievements. Each one not yet achieved
 * gets full progress, an achieved date and an entry in achievementsID, or else gets partial
 * progress.
 */
package unnamed;

import kotlin.collections.MapsKt;

import kotlin.math.MathKt;

import kotlin.collections.CollectionsKt;

import java.util.Objects;

import java.util.Arrays;

import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.common.util.WaterUtils;
import com.ralvotia.waterminder.screen.achivements.models.Achievements;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class YearAnniversaryAchiever implements ListCollector {

    /**
     * Fixed order of the eleven year achievements; collectInto checks them in this order.
     */
    public final List yearAnniversaryAchievements = Arrays.asList(new Achievement[]{Achievement.yearAnniversary1, Achievement.yearAnniversary2, Achievement.yearAnniversary3, Achievement.yearAnniversary4, Achievement.yearAnniversary5, Achievement.yearAnniversary6, Achievement.yearAnniversary7, Achievement.yearAnniversary8, Achievement.yearAnniversary9, Achievement.yearAnniversary10, Achievement.yearAnniversary11});

    public final List<Achievement> getYearsAchievements() {
        return this.yearAnniversaryAchievements;
    }

    @Override
    public final void collectInto(ArrayList achievementsID, List currentAchieved) {
        DayBoundaries dayBoundaryHandler = SettingsHolder.dayBoundaries;
        Water record = AchievementRecords.INSTANCE.getFirstWaterRecord();
        if (record != null) {
            Date currentTime;
            // With a day start of exactly "00:00" the current time is used as is; otherwise it is
            // moved to the configured day start first.
            if (Objects.equals(dayBoundaryHandler.getDayStartAt(), "00:00")) {
                currentTime = new Date();
            } else {
                currentTime = dayBoundaryHandler.atDayStart(new Date());
            }

            Date date = record.getDate();
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTime(date);
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(currentTime);
            long diff = endCalendar.getTimeInMillis() - startCalendar.getTimeInMillis();
            // Whole days, truncated: 86,400,000 ms per day, so 1.9 days counts as 1.
            int dayDiff = (int) (diff / (long) 86400000);
            int i = MapsKt.mapCapacity(currentAchieved.size());
            // Capacity is at least 16, whatever the list size.
            int mapCapacity = i < 16 ? 16 : i;

            Map result = new LinkedHashMap<>(mapCapacity);
            Iterator currentAchievedIterator = currentAchieved.iterator();

            while (currentAchievedIterator.hasNext()) {
                Object item = currentAchievedIterator.next();
                Object id = ((Achievements) item).get_id();
                // If two entries share an id, the later one wins.
                result.put(id, item);
            }
            LinkedHashMap currentAchievement = new LinkedHashMap<>(result);

            try {
                Iterator iterator = yearAnniversaryAchievements.iterator();

                while (iterator.hasNext()) {
                    Achievement yearAchievement = (Achievement) iterator.next();
                    int achievementId = yearAchievement.getAchievementId();
                    Achievements achievement = (Achievements) currentAchievement.get(achievementId);
                    if (achievement == null) {
                        // Year achievements with no current entry are skipped.
                        continue;
                    }

                    // The year factor is a day count to compare with dayDiff.
                    int target = yearAchievement.getYearFactor();

                    // Achievements already reached are left untouched and are not added again.
                    if (!achievement.get_isAchieved()) {
                        if (dayDiff >= target) {
                            achievement.set_isAchieved(true);
                            achievement.set_PartialProgress(100);
                            Calendar dateReachable = Calendar.getInstance();
                            dateReachable.setTime(record.getDate());
                            // Calendar field 6 is DAY_OF_YEAR, so the achieved date is the first
                            // record's date plus target days, not today.
                            dateReachable.add(6, target);
                            Date date1 = dateReachable.getTime();
                            achievement.set_Achieved_date(date1);
                            achievementsID.add(String.valueOf(achievementId));
                        } else {
                            achievement.set_isAchieved(false);
                            // Progress is dayDiff as a percentage of target, truncated: 200 days
                            // toward 365 gives 54.79, stored as 54.
                            float per = (float) dayDiff / target * 100.0F;
                            achievement.set_PartialProgress((int) per);
                        }

                        WaterUtils utils = WaterUtils.instance;
                        achievement.get_PartialProgress();
                        yearAchievement.toString();
                        // The updated object is written back at position achievementId in
                        // currentAchieved.
                        currentAchieved.set(achievementId, achievement);
                    }
                }
            } catch (Exception e) {

            }
        }

    }

}
