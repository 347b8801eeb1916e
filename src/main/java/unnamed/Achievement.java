/*
 * Defines a fixed set of achievements and, for each one, the values that describe it: a numeric
 * id, a type string, a title and description looked up through WaterUtils.getString, active and
 * inactive image names, an icon padding, and the day, year and barrel figures some of them carry.
 * Each per-constant lookup except getDayFactor, getBarrelAmount and getYearFactor ends in a
 * default that throws NoWhenBranchMatchedException. A new constant therefore needs a case in each
 * of those switches. Two static collections list the constants in different orders: entries
 * follows declaration order, while achievementsList follows id order. The only mutable state is
 * the pair of icon-padding fields, which are shared process-wide because each constant is a single
 * instance.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WaterUtils;
import java.util.Arrays;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Declaration order sets ordinal() and values(), and it differs from id order: barrelWater20 is
 * declared nineteenth (ordinal 18) but has id 10, so code that needs the stable number must call
 * getAchievementId rather than ordinal().
 */
public enum Achievement {
    dailyGoalAchieved,
    firstDrinkLogged,
    perfectWeek,
    hydrationHabitEvolved,
    HydrationProgressShared,
    overAchieveLevel1,
    overAchieveLevel2,
    barrelWater1,
    barrelWater5,
    barrelWater10,
    daysGoal30,
    daysGoal60,
    daysGoal90,
    yearAnniversary1,
    yearAnniversary2,
    yearAnniversary3,
    yearAnniversary4,
    yearAnniversary5,
    /**
     * This constant and every one declared after it read getNewIconPadding in getIconPadding,
     * while each constant declared above reads getOldIconPadding.
     */
    barrelWater20,
    barrelWater50,
    daysGoal120,
    otherDrink,
    newCup,
    yearAnniversary6,
    yearAnniversary7,
    yearAnniversary8,
    yearAnniversary9,
    yearAnniversary10,
    yearAnniversary11;

    /**
     * Created once when the enum class initializes; enum static fields are set only after all
     * constants are built, so its constructor may already see them.
     */
    public static final AchievementGroups Companion = new AchievementGroups();
    /**
     * Built from values(), so it holds every constant in declaration order, not id order.
     */
    private static final EnumEntries<Achievement> entries = EnumEntriesKt.enumEntries(values());
    /**
     * Lists all 29 constants ordered by getAchievementId, so
     * achievementsList.get(i).getAchievementId() equals i for i from 0 to 28; for example index 10
     * holds barrelWater20 and index 18 holds yearAnniversary1. Arrays.asList gives a fixed-size
     * list backed by the array, so add or remove throws UnsupportedOperationException. It is
     * reachable only from inside this package. A new constant keeps the index-equals-id match only
     * if it is inserted here at the position of its id.
     */
    static final List<Achievement> achievementsList = Arrays.asList(new Achievement[]{dailyGoalAchieved, firstDrinkLogged, perfectWeek,
            hydrationHabitEvolved, HydrationProgressShared, overAchieveLevel1,
            overAchieveLevel2, barrelWater1, barrelWater5,
            barrelWater10, barrelWater20, barrelWater50,
            daysGoal30, daysGoal60, daysGoal90,
            daysGoal120, otherDrink, newCup, yearAnniversary1,
            yearAnniversary2, yearAnniversary3, yearAnniversary4,
            yearAnniversary5, yearAnniversary6, yearAnniversary7,
            yearAnniversary8, yearAnniversary9, yearAnniversary10, yearAnniversary11});

    /**
     * Returns the same declaration-ordered object on every call; nothing rebuilds it.
     */
    public static EnumEntries<Achievement> getEntries() {
        return entries;
    }

    /**
     * Each constant is a singleton, so this is one value per constant for the whole process. A
     * setter call changes what getIconPadding returns for that constant for every caller. It
     * starts at 10.
     */
    private int oldIconPadding = 10;
    /**
     * Not initialized, so it starts at 0 for each constant until setNewIconPadding is called.
     */
    private int newIconPadding;

    public final int getOldIconPadding() {
        return this.oldIconPadding;
    }

    /**
     * No range check: any int, including a negative, is stored and later returned by
     * getIconPadding for the 18 constants declared before barrelWater20.
     */
    public final void setOldIconPadding(int value) {
        this.oldIconPadding = value;
    }

    public final int getNewIconPadding() {
        return this.newIconPadding;
    }

    /**
     * Same as setOldIconPadding but read only by the 11 constants from barrelWater20 onward in
     * declaration order.
     */
    public final void setNewIconPadding(int newIconPadding) {
        this.newIconPadding = newIconPadding;
    }

    /**
     * Looks up the text on every call by passing a per-constant StringResourceIds entry to
     * WaterUtils.getString; nothing is cached, so the result is whatever getString returns at that
     * moment.
     */
    public final String getTitle() {
        switch (this) {
            case dailyGoalAchieved: return WaterUtils.getString(StringResourceIds.title_dailyGoal_achieved);
            case firstDrinkLogged: return WaterUtils.getString(StringResourceIds.title_firstDrink_logged);
            case perfectWeek: return WaterUtils.getString(StringResourceIds.title_perfect_week);
            case hydrationHabitEvolved: return WaterUtils.getString(StringResourceIds.title_hydration_habit_evolved);
            case HydrationProgressShared: return WaterUtils.getString(StringResourceIds.title_hydration_progress_shared);
            case overAchieveLevel1: return WaterUtils.getString(StringResourceIds.title_overachiever_l1);
            case overAchieveLevel2: return WaterUtils.getString(StringResourceIds.title_overachiever_l2);
            case barrelWater1: return WaterUtils.getString(StringResourceIds.title_1_barrel);
            case barrelWater5: return WaterUtils.getString(StringResourceIds.title_5_barrel);
            case barrelWater10: return WaterUtils.getString(StringResourceIds.title_10_barrel);
            case barrelWater20: return WaterUtils.getString(StringResourceIds.title_20_barrel);
            case barrelWater50: return WaterUtils.getString(StringResourceIds.title_50_barrel);
            case daysGoal30: return WaterUtils.getString(StringResourceIds.title_30_days_achieved);
            case daysGoal60: return WaterUtils.getString(StringResourceIds.title_60_days_achieved);
            case daysGoal90: return WaterUtils.getString(StringResourceIds.title_90_days_achieved);
            case daysGoal120: return WaterUtils.getString(StringResourceIds.title_120_days_achieved);
            case otherDrink: return WaterUtils.getString(StringResourceIds.title_other_drink_achieved);
            case newCup: return WaterUtils.getString(StringResourceIds.title_new_cup_achieved);
            case yearAnniversary1: return WaterUtils.getString(StringResourceIds.title_1_year_anniversary);
            case yearAnniversary2: return WaterUtils.getString(StringResourceIds.title_2_year_anniversary);
            case yearAnniversary3: return WaterUtils.getString(StringResourceIds.title_3_year_anniversary);
            case yearAnniversary4: return WaterUtils.getString(StringResourceIds.title_4_year_anniversary);
            case yearAnniversary5: return WaterUtils.getString(StringResourceIds.title_5_year_anniversary);
            case yearAnniversary6: return WaterUtils.getString(StringResourceIds.title_6_year_anniversary);
            case yearAnniversary7: return WaterUtils.getString(StringResourceIds.title_7_year_anniversary);
            case yearAnniversary8: return WaterUtils.getString(StringResourceIds.title_8_year_anniversary);
            case yearAnniversary9: return WaterUtils.getString(StringResourceIds.title_9_year_anniversary);
            case yearAnniversary10: return WaterUtils.getString(StringResourceIds.title_10_year_anniversary);
            case yearAnniversary11: return WaterUtils.getString(StringResourceIds.title_11_year_anniversary);
            // Every constant has a case, so this branch runs only if a constant is added without a
            // case here, and then it throws.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Ids are explicit and contiguous from 0 to 28, independent of declaration order, and they
     * match positions in achievementsList. A new constant needs the next unused id, 29. A reused
     * id would make two constants indistinguishable by id.
     */
    public final int getAchievementId() {
        switch (this) {
            case dailyGoalAchieved: return 0;
            case firstDrinkLogged: return 1;
            case perfectWeek: return 2;
            case hydrationHabitEvolved: return 3;
            case HydrationProgressShared: return 4;
            case overAchieveLevel1: return 5;
            case overAchieveLevel2: return 6;
            case barrelWater1: return 7;
            case barrelWater5: return 8;
            case barrelWater10: return 9;
            case barrelWater20: return 10;
            case barrelWater50: return 11;
            case daysGoal30: return 12;
            case daysGoal60: return 13;
            case daysGoal90: return 14;
            case daysGoal120: return 15;
            case otherDrink: return 16;
            case newCup: return 17;
            case yearAnniversary1: return 18;
            case yearAnniversary2: return 19;
            case yearAnniversary3: return 20;
            case yearAnniversary4: return 21;
            case yearAnniversary5: return 22;
            case yearAnniversary6: return 23;
            case yearAnniversary7: return 24;
            case yearAnniversary8: return 25;
            case yearAnniversary9: return 26;
            case yearAnniversary10: return 27;
            case yearAnniversary11: return 28;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Returns an image name string, not a loaded image. Constants through yearAnniversary4 in id
     * order use numbered names (inactive1 to inactive17); the rest use descriptive suffixes such
     * as _bar, _days or _Nyear. Each name equals the getActiveImage name for the same constant
     * with inactive in place of active, so the two switches must be edited together.
     */
    public final String getInActiveImage() {
        switch (this) {
            case dailyGoalAchieved: return "inactive1";
            case firstDrinkLogged: return "inactive2";
            case perfectWeek: return "inactive3";
            case hydrationHabitEvolved: return "inactive4";
            case HydrationProgressShared: return "inactive5";
            case overAchieveLevel1: return "inactive6";
            case overAchieveLevel2: return "inactive7";
            case barrelWater1: return "inactive8";
            case barrelWater5: return "inactive9";
            case barrelWater10: return "inactive10";
            case barrelWater20: return "inactive20_bar";
            case barrelWater50: return "inactive50_bar";
            case daysGoal30: return "inactive11";
            case daysGoal60: return "inactive12";
            case daysGoal90: return "inactive13";
            case daysGoal120: return "inactive120_days";
            case otherDrink: return "inactive_other";
            case newCup: return "inactive_new";
            case yearAnniversary1: return "inactive14";
            case yearAnniversary2: return "inactive15";
            case yearAnniversary3: return "inactive16";
            case yearAnniversary4: return "inactive17";
            case yearAnniversary5: return "inactive_5year";
            case yearAnniversary6: return "inactive_6year";
            case yearAnniversary7: return "inactive_7year";
            case yearAnniversary8: return "inactive_8year";
            case yearAnniversary9: return "inactive_9year";
            case yearAnniversary10: return "inactive_10year";
            case yearAnniversary11: return "inactive_11year";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Pairs one to one with getInActiveImage; for example barrelWater50 gives active50_bar here
     * and inactive50_bar there.
     */
    public final String getActiveImage() {
        switch (this) {
            case dailyGoalAchieved: return "active1";
            case firstDrinkLogged: return "active2";
            case perfectWeek: return "active3";
            case hydrationHabitEvolved: return "active4";
            case HydrationProgressShared: return "active5";
            case overAchieveLevel1: return "active6";
            case overAchieveLevel2: return "active7";
            case barrelWater1: return "active8";
            case barrelWater5: return "active9";
            case barrelWater10: return "active10";
            case barrelWater20: return "active20_bar";
            case barrelWater50: return "active50_bar";
            case daysGoal30: return "active11";
            case daysGoal60: return "active12";
            case daysGoal90: return "active13";
            case daysGoal120: return "active120_days";
            case otherDrink: return "active_other";
            case newCup: return "active_new";
            case yearAnniversary1: return "active14";
            case yearAnniversary2: return "active15";
            case yearAnniversary3: return "active16";
            case yearAnniversary4: return "active17";
            case yearAnniversary5: return "active_5year";
            case yearAnniversary6: return "active_6year";
            case yearAnniversary7: return "active_7year";
            case yearAnniversary8: return "active_8year";
            case yearAnniversary9: return "active_9year";
            case yearAnniversary10: return "active_10year";
            case yearAnniversary11: return "active_11year";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Only the listed constants have their own value. The default returns 30 for all others:
     * dailyGoalAchieved, firstDrinkLogged, HydrationProgressShared, otherDrink, newCup and every
     * year anniversary. So unlike the methods above this never throws, and a new constant silently
     * gets 30. Every barrel constant also returns 30, the same as daysGoal30.
     */
    public final int getDayFactor() {
        switch (this) {
            case daysGoal30: return 30;
            case daysGoal60: return 60;
            case daysGoal90: return 90;
            case daysGoal120: return 120;
            case barrelWater1: return 30;
            case barrelWater5: return 30;
            case barrelWater10: return 30;
            case barrelWater20: return 30;
            case barrelWater50: return 30;
            case overAchieveLevel1: return 5;
            case overAchieveLevel2: return 28;
            case perfectWeek: return 7;
            case hydrationHabitEvolved: return 21;
            default: return 30;
        }
    }

    /**
     * Scales one base of 5504 by the count in the constant's name. barrelWater20 gives 20 * 5504 =
     * 110080, and the largest, barrelWater50, gives 275200, well within int range. Every
     * non-barrel constant returns 0 rather than throwing.
     */
    public final int getBarrelAmount() {
        switch (this) {
            case barrelWater1: return 5504;
            case barrelWater5: return 5 * 5504;
            case barrelWater10: return 10 * 5504;
            case barrelWater20: return 20 * 5504;
            case barrelWater50: return 50 * 5504;
            default: return 0;
        }
    }

    /**
     * Multiplies 365 by the year count with no leap-day adjustment: yearAnniversary4 gives 1460
     * and yearAnniversary11 gives 4015. Constants that are not anniversaries return 0 rather than
     * throwing.
     */
    public final int getYearFactor() {
        switch (this) {
            case yearAnniversary1: return 365;
            case yearAnniversary2: return 2 * 365;
            case yearAnniversary3: return 3 * 365;
            case yearAnniversary4: return 4 * 365;
            case yearAnniversary5: return 5 * 365;
            case yearAnniversary6: return 6 * 365;
            case yearAnniversary7: return 7 * 365;
            case yearAnniversary8: return 8 * 365;
            case yearAnniversary9: return 9 * 365;
            case yearAnniversary10: return 10 * 365;
            case yearAnniversary11: return 11 * 365;
            default: return 0;
        }
    }

    /**
     * Same lookup pattern as getTitle but with desc_ resource ids, fetched fresh on every call.
     */
    public final String getDescription() {
        switch (this) {
            case dailyGoalAchieved: return WaterUtils.getString(StringResourceIds.desc_dailyGoal_achieved);
            case firstDrinkLogged: return WaterUtils.getString(StringResourceIds.desc_firstDrink_logged);
            case perfectWeek: return WaterUtils.getString(StringResourceIds.desc_perfect_week);
            case hydrationHabitEvolved: return WaterUtils.getString(StringResourceIds.desc_hydration_habit_evolved);
            case HydrationProgressShared: return WaterUtils.getString(StringResourceIds.desc_hydration_progress_shared);
            case overAchieveLevel1: return WaterUtils.getString(StringResourceIds.desc_overachiever_l1);
            case overAchieveLevel2: return WaterUtils.getString(StringResourceIds.desc_overachiever_l2);
            case barrelWater1: return WaterUtils.getString(StringResourceIds.desc_1_barrel);
            case barrelWater5: return WaterUtils.getString(StringResourceIds.desc_5_barrel);
            case barrelWater10: return WaterUtils.getString(StringResourceIds.desc_10_barrel);
            case barrelWater20: return WaterUtils.getString(StringResourceIds.desc_20_barrel);
            case barrelWater50: return WaterUtils.getString(StringResourceIds.desc_50_barrel);
            case daysGoal30: return WaterUtils.getString(StringResourceIds.desc_30_days_achieved);
            case daysGoal60: return WaterUtils.getString(StringResourceIds.desc_60_days_achieved);
            case daysGoal90: return WaterUtils.getString(StringResourceIds.desc_90_days_achieved);
            case daysGoal120: return WaterUtils.getString(StringResourceIds.desc_120_days_achieved);
            case otherDrink: return WaterUtils.getString(StringResourceIds.desc_other_drink_achieved);
            case newCup: return WaterUtils.getString(StringResourceIds.desc_new_cup_achieved);
            case yearAnniversary1: return WaterUtils.getString(StringResourceIds.desc_1_year_anniversary);
            case yearAnniversary2: return WaterUtils.getString(StringResourceIds.desc_2_year_anniversary);
            case yearAnniversary3: return WaterUtils.getString(StringResourceIds.desc_3_year_anniversary);
            case yearAnniversary4: return WaterUtils.getString(StringResourceIds.desc_4_year_anniversary);
            case yearAnniversary5: return WaterUtils.getString(StringResourceIds.desc_5_year_anniversary);
            case yearAnniversary6: return WaterUtils.getString(StringResourceIds.desc_6_year_anniversary);
            case yearAnniversary7: return WaterUtils.getString(StringResourceIds.desc_7_year_anniversary);
            case yearAnniversary8: return WaterUtils.getString(StringResourceIds.desc_8_year_anniversary);
            case yearAnniversary9: return WaterUtils.getString(StringResourceIds.desc_9_year_anniversary);
            case yearAnniversary10: return WaterUtils.getString(StringResourceIds.desc_10_year_anniversary);
            case yearAnniversary11: return WaterUtils.getString(StringResourceIds.desc_11_year_anniversary);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Each constant maps to a distinct literal that cannot be derived from its name
     * (dailyGoalAchieved gives FIRST_DAY_ACHIEVEMENT), so anything matching on type has to go
     * through this switch rather than build the string from name().
     */
    public final String getType() {
        switch (this) {
            case dailyGoalAchieved: return "FIRST_DAY_ACHIEVEMENT";
            case firstDrinkLogged: return "FIRST_DRINK_ACHIEVEMENT";
            case perfectWeek: return "PERFECT_WEEK_ACHIEVEMENT";
            case hydrationHabitEvolved: return "HABIT_EVOLVED_ACHIEVEMENT";
            case HydrationProgressShared: return "PROGRESS_SHARED_ACHIEVEMENT";
            case overAchieveLevel1: return "OVERACHIEVER_LVL1_ACHIEVEMENT";
            case overAchieveLevel2: return "OVERACHIEVER_LVL2_ACHIEVEMENT";
            case barrelWater1: return "FIVE_GALLONS_ACHIEVEMENT";
            case barrelWater5: return "TEN_GALLONS_ACHIEVEMENT";
            case barrelWater10: return "FIFTEEN_GALLONS_ACHIEVEMENT";
            case barrelWater20: return "TWENTY_GALLONS_ACHIEVEMENT";
            case barrelWater50: return "FIFTY_GALLONS_ACHIEVEMENT";
            case daysGoal30: return "ONE_MONTH_ACHIEVEMENT";
            case daysGoal60: return "TWO_MONTHS_ACHIEVEMENT";
            case daysGoal90: return "THREE_MONTHS_ACHIEVEMENT";
            case daysGoal120: return "120DAYS_ACHIEVEMENT";
            case otherDrink: return "OTHER_DRINK_ACHIEVEMENT";
            case newCup: return "NEW_CUP_ACHIEVEMENT";
            case yearAnniversary1: return "ONE_YEAR_ACHIEVEMENT";
            case yearAnniversary2: return "TWO_YEARS_ACHIEVEMENT";
            case yearAnniversary3: return "THREE_YEARS_ACHIEVEMENT";
            case yearAnniversary4: return "FOUR_YEARS_ACHIEVEMENT";
            case yearAnniversary5: return "FIVE_YEARS_ACHIEVEMENT";
            case yearAnniversary6: return "SIX_YEARS_ACHIEVEMENT";
            case yearAnniversary7: return "SEVEN_YEARS_ACHIEVEMENT";
            case yearAnniversary8: return "EIGHT_YEARS_ACHIEVEMENT";
            case yearAnniversary9: return "NINE_YEARS_ACHIEVEMENT";
            case yearAnniversary10: return "TEN_YEARS_ACHIEVEMENT";
            case yearAnniversary11: return "ELEVEN_YEARS_ACHIEVEMENT";
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Chooses between the two shared padding fields by constant. The 18 constants declared before
     * barrelWater20 read oldIconPadding, 10 unless changed, and the remaining 11 read
     * newIconPadding, 0 unless changed. For example, with no setter calls, perfectWeek gives 10
     * and newCup gives 0.
     */
    public final int getIconPadding() {
        switch (this) {
            case dailyGoalAchieved: return getOldIconPadding();
            case firstDrinkLogged: return getOldIconPadding();
            case perfectWeek: return getOldIconPadding();
            case hydrationHabitEvolved: return getOldIconPadding();
            case HydrationProgressShared: return getOldIconPadding();
            case overAchieveLevel1: return getOldIconPadding();
            case overAchieveLevel2: return getOldIconPadding();
            case barrelWater1: return getOldIconPadding();
            case barrelWater5: return getOldIconPadding();
            case barrelWater10: return getOldIconPadding();
            case daysGoal30: return getOldIconPadding();
            case daysGoal60: return getOldIconPadding();
            case daysGoal90: return getOldIconPadding();
            case yearAnniversary1: return getOldIconPadding();
            case yearAnniversary2: return getOldIconPadding();
            case yearAnniversary3: return getOldIconPadding();
            case yearAnniversary4: return getOldIconPadding();
            case yearAnniversary5: return getOldIconPadding();
            case barrelWater20: return getNewIconPadding();
            case barrelWater50: return getNewIconPadding();
            case daysGoal120: return getNewIconPadding();
            case otherDrink: return getNewIconPadding();
            case newCup: return getNewIconPadding();
            case yearAnniversary6: return getNewIconPadding();
            case yearAnniversary7: return getNewIconPadding();
            case yearAnniversary8: return getNewIconPadding();
            case yearAnniversary9: return getNewIconPadding();
            case yearAnniversary10: return getNewIconPadding();
            case yearAnniversary11: return getNewIconPadding();
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
