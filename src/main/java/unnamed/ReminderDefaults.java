/*
 * Supplies a chart-period setting's default, WEEK, and ChartPeriod's raw value list.
 */
package unnamed;

import java.util.List;

public final class ReminderDefaults {
    public final ChartPeriod getDefaultValue$app() {
        return ChartPeriod.WEEK;
    }

    public final List<Integer> getRawValue$app() {
        return ChartPeriod.rawValue;
    }
}
