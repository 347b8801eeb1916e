package unnamed;

import com.ralvotia.waterminder.appfunctions.profile.WaterGoalInfo;
import com.ralvotia.waterminder.appfunctions.profile.WaterUnitInfo;

public final class WaterInfoProvider {

    public static final WaterInfoProvider INSTANCE = new WaterInfoProvider();

    /**
     * The goal is converted to a display amount before formatting, so the message and the returned
     * volume agree.
     */
    public final WaterGoalInfo getDailyGoal() {
        ProfileManager companion = ProfileSettingsRepository.Companion;
        float goal = companion.getInstance().getEffectiveGoal();
        String unitLabel = companion.getInstance().getUnitLabelFor(-1);
        double volume = AmountFormatter.toDisplayAmount(goal);
        return new WaterGoalInfo(unitLabel, volume, StringConcat.concat("Your daily water goal is ", AmountFormatter.formatAmount(volume, unitLabel), "."));
    }

    public final WaterUnitInfo getWaterUnit() {
        ProfileManager companion = ProfileSettingsRepository.Companion;
        String unit = companion.getInstance().getUnitLabelFor(-1);
        String unitName = companion.getInstance().getWaterUnitName();
        // The message uses the unit's name, while the first field holds the short label.
        return new WaterUnitInfo(unit, unitName, StringConcat.concat("Your current water unit is ", unitName, "."));
    }
}
