/*
 * Holds one year's history summary for display: chart points, goal lines, drink list, pie
 * segments, preformatted text values, chart bounds, caffeine total, and nutrient and electrolyte
 * summaries. The full constructor stores every argument as given, and each getter returns its
 * field directly. Because the lists are mutable ArrayLists handed out by reference, a change made
 * through a getter's result also changes what this object reports. The no-argument constructor
 * supplies an empty, zeroed instance.
 */
package unnamed;

import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.ElectrolyteSummary;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientSummary;

import java.util.ArrayList;

public final class HistoryYearData {
    public final float MAX_COUNT;
    public final float MIN_COUNT;
    public final String averageSize;
    public final ArrayList<ChartPoint> barDataList;
    public final double caffeineAmount;
    public final String chartAverage;
    public final ElectrolyteSummary electrolyteSummary;
    public final ArrayList<Water> drinkTypeList;
    public final String goalAchieved;
    public final ArrayList<GoalLine> goalLineList;
    public final float lastGoal;
    public final String mostLogged;
    public final String mostLoggedDrinkId;
    public final NutrientSummary nutrientSummary;
    public final ArrayList<PieChartSegment> pieChartSegmentList;
    public final String totalLog;

    /**
     * The parameter order differs from the field order: MIN_COUNT comes before MAX_COUNT here, so
     * callers must pass the minimum first. The last parameter, electrolytes, is stored in
     * electrolyteSummary.
     */
    public HistoryYearData(ArrayList<ChartPoint> barDataList, ArrayList<GoalLine> goalLineList, ArrayList<Water> drinkTypeList, ArrayList<PieChartSegment> pieChartSegmentList, String totalLog, String averageSize, String mostLogged, String mostLoggedDrinkId, String goalAchieved, String chartAverage, float MIN_COUNT, float MAX_COUNT, float lastGoal, double caffeineAmount, NutrientSummary nutrientSummary, ElectrolyteSummary electrolytes) {
        // References are stored as passed, with no copy and no null check. A null list stays null,
        // and a caller that keeps its own list can still change this object's contents later.
        this.barDataList = barDataList;
        this.goalLineList = goalLineList;
        this.drinkTypeList = drinkTypeList;
        this.pieChartSegmentList = pieChartSegmentList;
        this.totalLog = totalLog;
        this.averageSize = averageSize;
        this.mostLogged = mostLogged;
        this.mostLoggedDrinkId = mostLoggedDrinkId;
        this.goalAchieved = goalAchieved;
        this.chartAverage = chartAverage;
        this.MIN_COUNT = MIN_COUNT;
        this.MAX_COUNT = MAX_COUNT;
        this.lastGoal = lastGoal;
        this.caffeineAmount = caffeineAmount;
        this.nutrientSummary = nutrientSummary;
        this.electrolyteSummary = electrolytes;
    }

    public final String getAverageSize() {
        return this.averageSize;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the result changes this
     * object's bar data.
     */
    public final ArrayList<ChartPoint> getBarDataList() {
        return this.barDataList;
    }

    public final double getCaffeineAmount() {
        return this.caffeineAmount;
    }

    public final String getChartAverage() {
        return this.chartAverage;
    }

    public final ArrayList<Water> getDrinkTypeList() {
        return this.drinkTypeList;
    }

    public final ElectrolyteSummary getElectrolyteSummary() {
        return this.electrolyteSummary;
    }

    public final String getGoalAchieved() {
        return this.goalAchieved;
    }

    public final ArrayList<GoalLine> getGoalLineList() {
        return this.goalLineList;
    }

    public final float getLastGoal() {
        return this.lastGoal;
    }

    /**
     * Returns whatever maximum the constructor was given. Nothing here checks that it is at least
     * MIN_COUNT, and the default constructor sets both to 0.0f.
     */
    public final float getMAX_COUNT() {
        return this.MAX_COUNT;
    }

    public final float getMIN_COUNT() {
        return this.MIN_COUNT;
    }

    public final String getMostLogged() {
        return this.mostLogged;
    }

    public final String getMostLoggedDrinkId() {
        return this.mostLoggedDrinkId;
    }

    public final NutrientSummary getNutrientSummary() {
        return this.nutrientSummary;
    }

    public final ArrayList<PieChartSegment> getPieChartSegmentList() {
        return this.pieChartSegmentList;
    }

    /**
     * totalLog is kept as preformatted text rather than a number. The default instance holds "0".
     */
    public final String getTotalLog() {
        return this.totalLog;
    }

    /**
     * Delegates to the full constructor with four new empty lists, so default instances never
     * share list objects. The text defaults are "0", "0", "Water", "Water", "0 days" and "". All
     * numbers start at zero. Two separate NutrientSummary objects are created: one is stored
     * directly, and the other only feeds ElectrolyteSummary.Companion.from.
     */
    public HistoryYearData() {
        // NutrientSummary() builds an empty summary (the no-argument constructor of its defaults)
        this(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), "0", "0", "Water", "Water", "0 days", "", 0.0f, 0.0f, 0.0f, 0.0d, new NutrientSummary(), ElectrolyteSummary.Companion.from(new NutrientSummary()));
    }
}
