/*
 * Carries one selected day's drink data for display: drink and caffeine entry lists, goal and
 * total amounts, chart series, and the nutrient and electrolyte summaries. Everything is set once
 * in the constructor and read back through getters that do no work. Fields are final, but each
 * list is the caller's own ArrayList instance, not a copy. Changes made through a getter's result
 * are therefore seen by every holder of this summary.
 */
package unnamed;

import com.ralvotia.waterminder.common.model.water.Water;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.ElectrolyteSummary;
import com.ralvotia.waterminder.screen.settings.subScreens.nutrients.models.NutrientSummary;

import java.util.ArrayList;
import java.util.Date;

public final class DailyWaterSummary {
    public final ArrayList<Water> caffeineList;
    public final ArrayList<DrinkEntryHelper> lineGraphList;
    public final ArrayList<Water> waterList;
    public final float goalValue;
    public final float totalDrink;
    public final float minCount;
    public final float maxCount;
    public final ArrayList<WaterLevelEntry> waterLevelChartList;
    /**
     * Kept apart from goalValue, so the water-level chart can carry a goal of its own.
     */
    public final float waterLevelGoalValue;
    public final Date selectedDate;
    public final NutrientSummary nutrientSummary;
    public final ElectrolyteSummary electrolyteSummary;

    /**
     * Parameters arrive as raw ArrayList types and are stored as given. An element of the wrong
     * type only fails when read through a typed getter. Nothing checks for null or that minCount
     * <= maxCount.
     */
    public DailyWaterSummary(ArrayList waterList, float goalValue, float totalDrink, float minCount, float maxCount,
            ArrayList lineGraphList, ArrayList waterLevelChartList, float waterLevelGoalValue, ArrayList caffeineList,
            Date selectedDate, NutrientSummary nutrientSummary, ElectrolyteSummary electrolyteSummary) {
        this.waterList = waterList;
        this.goalValue = goalValue;
        this.totalDrink = totalDrink;
        this.minCount = minCount;
        this.maxCount = maxCount;
        this.lineGraphList = lineGraphList;
        this.waterLevelChartList = waterLevelChartList;
        this.waterLevelGoalValue = waterLevelGoalValue;
        this.caffeineList = caffeineList;
        this.selectedDate = selectedDate;
        this.nutrientSummary = nutrientSummary;
        this.electrolyteSummary = electrolyteSummary;
    }

    public final ArrayList<Water> getCaffeineList() {
        return this.caffeineList;
    }

    public final ElectrolyteSummary getElectrolyteSummary() {
        return this.electrolyteSummary;
    }

    public final float getGoalValue() {
        return this.goalValue;
    }

    public final ArrayList<DrinkEntryHelper> getLineGraphList() {
        return this.lineGraphList;
    }

    public final float getMaxCount() {
        return this.maxCount;
    }

    public final float getMinCount() {
        return this.minCount;
    }

    public final NutrientSummary getNutrientSummary() {
        return this.nutrientSummary;
    }

    public final Date getSelectedDate() {
        return this.selectedDate;
    }

    public final float getTotalDrink() {
        return this.totalDrink;
    }

    public final ArrayList<WaterLevelEntry> getWaterLevelChartList() {
        return this.waterLevelChartList;
    }

    public final float getWaterLevelGoalValue() {
        return this.waterLevelGoalValue;
    }

    public final ArrayList<Water> getWaterList() {
        return this.waterList;
    }
}
