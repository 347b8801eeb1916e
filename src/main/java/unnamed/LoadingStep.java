/*
 * Four loading steps in fixed order, each with a raw value equal to its position, per-step timings
 * as doubles and a localized title. Every getter maps the ordinal through WhenMappings to 1 to 4
 * and branches on that; an unmapped step falls to FeatureInitializer.throwProtocolException,
 * followed by a placeholder return. Animation durations shrink step by step, fade and haptic
 * delays grow, and the progress delay counts down to zero at Done.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.ralvotia.waterminder.common.util.WaterUtils;

public enum LoadingStep {
    AnalyzingData(0),
    CalculatingGoal(1),
    AddingTips(2),
    Done(3);

    /**
     * Built once at class load from values(), so getEntries returns the same list on each call.
     */
    private static final EnumEntries<LoadingStep> entries = EnumEntriesKt.enumEntries(values());
    private final int rawValue;

    public class WhenMappings {
        /**
         * Indexed by ordinal; a slot stays 0 if its constant is missing at run time, and every
         * getter treats 0 as unmatched.
         */
        public static final int[] $EnumSwitchMapping$0 = new int[LoadingStep.values().length];

        static {
            try {
                $EnumSwitchMapping$0[LoadingStep.AnalyzingData.ordinal()] = 1;
            } catch (NoSuchFieldError unused) {
            }
            try {
                $EnumSwitchMapping$0[LoadingStep.CalculatingGoal.ordinal()] = 2;
            } catch (NoSuchFieldError unused2) {
            }
            try {
                $EnumSwitchMapping$0[LoadingStep.AddingTips.ordinal()] = 3;
            } catch (NoSuchFieldError unused3) {
            }
            try {
                $EnumSwitchMapping$0[LoadingStep.Done.ordinal()] = 4;
            } catch (NoSuchFieldError unused4) {
            }
        }
    }

    LoadingStep(int i) {
        this.rawValue = i;
    }

    /**
     * E.g. CalculatingGoal has ordinal 1, maps to 2, and returns 1000.
     */
    public final double getAnimationDuration() {
        int i = WhenMappings.$EnumSwitchMapping$0[ordinal()];
        if (i == 1) {
            return 1500.0d;
        }
        if (i == 2) {
            return 1000.0d;
        }
        if (i == 3) {
            return 600.0d;
        }
        if (i == 4) {
            return 400.0d;
        }
        FeatureInitializer.throwProtocolException();
        return 0.0d;
    }

    /**
     * Fade duration for Done is 5100, 100 more than its haptic delay of 5000; the other three
     * steps match their haptic delays exactly.
     */
    public final double getFadeAnimationDuration() {
        int i = WhenMappings.$EnumSwitchMapping$0[ordinal()];
        if (i == 1) {
            return 2000.0d;
        }
        if (i == 2) {
            return 3500.0d;
        }
        if (i == 3) {
            return 4500.0d;
        }
        if (i == 4) {
            return 5100.0d;
        }
        FeatureInitializer.throwProtocolException();
        return 0.0d;
    }

    public final double getHapticPlayDelay() {
        int i = WhenMappings.$EnumSwitchMapping$0[ordinal()];
        if (i == 1) {
            return 2000.0d;
        }
        if (i == 2) {
            return 3500.0d;
        }
        if (i == 3) {
            return 4500.0d;
        }
        if (i == 4) {
            return 5000.0d;
        }
        FeatureInitializer.throwProtocolException();
        return 0.0d;
    }

    /**
     * Counts down from 2500 at AnalyzingData to 0 at Done.
     */
    public final double getProgressAnimationDelay() {
        int i = WhenMappings.$EnumSwitchMapping$0[ordinal()];
        if (i == 1) {
            return 2500.0d;
        }
        if (i == 2) {
            return 1500.0d;
        }
        if (i == 3) {
            return 1000.0d;
        }
        if (i == 4) {
            return 0.0d;
        }
        FeatureInitializer.throwProtocolException();
        return 0.0d;
    }

    public final int getRawValue() {
        return this.rawValue;
    }

    /**
     * Each step reads its own string resource id through WaterUtils.getString.
     */
    public final String getTitle() {
        int i = WhenMappings.$EnumSwitchMapping$0[ordinal()];
        if (i == 1) {
            int str_analyzing_data = StringResourceIds.str_analyzing_data;
            return WaterUtils.getString(str_analyzing_data);
        } else if (i == 2) {
            int str_calculating_daily_goal = StringResourceIds.str_calculating_daily_goal;
            return WaterUtils.getString(str_calculating_daily_goal);
        } else if (i == 3) {
            int str_adding_helpful_tips = StringResourceIds.str_adding_helpful_tips;
            return WaterUtils.getString(str_adding_helpful_tips);
        } else if (i == 4) {
            int str_done = StringResourceIds.str_done;
            return WaterUtils.getString(str_done);
        } else {
            FeatureInitializer.throwProtocolException();
            return null;
        }
    }

    public static EnumEntries<LoadingStep> getEntries() {
        return entries;
    }
}
