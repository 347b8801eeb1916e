/*
 * Sorts achievements into three display groups and supplies the three localized header strings for
 * them. getHeaderKey returns the headers in the order daily goal, challenges, anniversaries, which
 * matches the contents of getGroup1, getGroup2 and getGroup3 by position. Each group getter builds
 * a new list from shared static Achievement fields on every call.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WMApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AchievementGroups {
    /**
     * Returns the shared static list itself, not a copy, so a change made through it is seen by
     * every other caller.
     */
    public final List<Achievement> getAchievementsList() {
        return Achievement.achievementsList;
    }

    /**
     * Each string is looked up through the application singleton at call time, so the text follows
     * the resources' current configuration. Arrays.asList gives a fixed-size list of three
     * entries: index 0 goes with getGroup1, 1 with getGroup2 and 2 with getGroup3.
     */
    public final List<String> getHeaderKey() {
        return Arrays.asList(WMApplication.Companion.getInstatnce().getResources().getString(StringResourceIds.str_achieve_these_daily), WMApplication.Companion.getInstatnce().getResources().getString(StringResourceIds.str_challanges), WMApplication.Companion.getInstatnce().getResources().getString(StringResourceIds.str_anniversaries));
    }

    /**
     * A new mutable list is built on each call, so callers can change it without affecting later
     * calls.
     */
    public final ArrayList<Achievement> getGroup1() {
        ArrayList<Achievement> list = new ArrayList<>();
        list.add(Achievement.dailyGoalAchieved);
        return list;
    }

    /**
     * List order is the order of the add calls. For example, index 0 is firstDrinkLogged, indexes
     * 6 to 10 are barrelWater1 to barrelWater50, and newCup is last at index 16, for 17 entries.
     */
    public final ArrayList<Achievement> getGroup2() {
        ArrayList<Achievement> list = new ArrayList<>();
        list.add(Achievement.firstDrinkLogged);
        list.add(Achievement.perfectWeek);
        list.add(Achievement.hydrationHabitEvolved);
        list.add(Achievement.HydrationProgressShared);
        list.add(Achievement.overAchieveLevel1);
        list.add(Achievement.overAchieveLevel2);
        list.add(Achievement.barrelWater1);
        list.add(Achievement.barrelWater5);
        list.add(Achievement.barrelWater10);
        list.add(Achievement.barrelWater20);
        list.add(Achievement.barrelWater50);
        list.add(Achievement.daysGoal30);
        list.add(Achievement.daysGoal60);
        list.add(Achievement.daysGoal90);
        list.add(Achievement.daysGoal120);
        list.add(Achievement.otherDrink);
        list.add(Achievement.newCup);
        return list;
    }

    /**
     * Eleven entries, from yearAnniversary1 at index 0 to yearAnniversary11 at index 10.
     */
    public final ArrayList<Achievement> getGroup3() {
        ArrayList<Achievement> list = new ArrayList<>();
        list.add(Achievement.yearAnniversary1);
        list.add(Achievement.yearAnniversary2);
        list.add(Achievement.yearAnniversary3);
        list.add(Achievement.yearAnniversary4);
        list.add(Achievement.yearAnniversary5);
        list.add(Achievement.yearAnniversary6);
        list.add(Achievement.yearAnniversary7);
        list.add(Achievement.yearAnniversary8);
        list.add(Achievement.yearAnniversary9);
        list.add(Achievement.yearAnniversary10);
        list.add(Achievement.yearAnniversary11);
        return list;
    }
}
