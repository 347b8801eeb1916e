/*
 * Builds profile answers from the shared ProfileSettingsRepository. It returns the daily goal
 * converted to a display amount with its unit, and the current water unit. Each answer comes with
 * a ready-made English sentence.
 */
package unnamed;

import com.ralvotia.waterminder.appfunctions.profile.WaterGoalInfo;
import com.ralvotia.waterminder.appfunctions.profile.WaterUnitInfo;

public final class WaterInfoProvider {

    public static final WaterInfoProvider INSTANCE = new WaterInfoProvider();

    public final WaterGoalInfo getDailyGoal() {
        ProfileSettingsRepository repository = ProfileSettingsRepository.Companion.getInstance();
        float goal = repository.getEffectiveGoal();
        String unitLabel = repository.getUnitLabelFor(-1);
        // The goal is converted once here, and formattedAmount then pairs that same value with the
        // same unit label in the message.
        double volume = FunctionHandlersKt.toDisplayAmount(goal);
        return new WaterGoalInfo(unitLabel, volume, "Your daily water goal is " + FunctionHandlersKt.formattedAmount(volume, unitLabel) + ".");
    }

    public final WaterUnitInfo getWaterUnit() {
        ProfileSettingsRepository repository = ProfileSettingsRepository.Companion.getInstance();
        // The short label is stored as the unit, while the full label below is used for both the
        // name and the message.
        String unit = repository.getUnitLabelFor(-1);
        // The full label tells US and UK ounces apart, which the short label does not.
        String unitName = repository.getUnitLabel();
        return new WaterUnitInfo(unit, unitName, "Your current water unit is " + unitName + ".");
    }
}
