/*
 * The five reminder intervals, each holding a stored code from 0 to 4 in declaration order.
 * Callers map back from a picker position with fromIndex or from a stored code with
 * Companion.fromValue. They read minutes through getIntervalValue, and display text through
 * getLocalizedString or getTitle$app, which give the same string for each constant. The stored
 * code is not the minutes: FORTY_FIVE stores 2 but reports 45.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WaterUtils;

import java.util.Arrays;
import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReminderInterval implements SelectableOption {

    FIFTEEN(0),
    THIRTY(1),
    FORTY_FIVE(2),
    SIXTY(3),
    NINETY(4);

    /**
     * Built once from values(), so the list keeps declaration order with FIFTEEN first.
     */
    private static final EnumEntries<ReminderInterval> entries = EnumEntriesKt.enumEntries(values());
    public static final ReminderIntervalCompanion Companion = new ReminderIntervalCompanion();
    /**
     * Holds the five codes in declaration order, 0 to 4; it is initialised after the constants, so
     * each value is already set.
     */
    static final List<Integer> rawValue = Arrays.asList(FIFTEEN.value, THIRTY.value,
            FORTY_FIVE.value, SIXTY.value, NINETY.value);

    private final int value;

    /**
     * The argument is the stored code, which fromValue and getRawValue match against; minutes come
     * separately from getIntervalValue$app.
     */
    ReminderInterval(int rawValue) {
        this.value = rawValue;
    }

    public static EnumEntries<ReminderInterval> getEntries() {
        return entries;
    }

    /** The interval at a position of the interval picker, in declaration order. */
    public static ReminderInterval fromIndex(int index) {
        // An index outside 0 to 4 throws ArrayIndexOutOfBoundsException; the index equals the
        // stored code only because the codes follow declaration order.
        return values()[index];
    }

    /** Finds intervals by their stored code. */
    public static final class ReminderIntervalCompanion {
        /**
         * The interval stored as code; a code that matches none gives SIXTY, the reminder
         * settings' default interval.
         */
        public ReminderInterval fromValue(int code) {
            // Returns the first constant whose code matches; for example code 2 gives FORTY_FIVE,
            // whose interval value is 45.
            for (ReminderInterval interval : values()) {
                if (interval.value == code) {
                    return interval;
                }
            }
            return SIXTY;
        }
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public int getIcon() {
        return 0;
    }

    /** Minutes of this interval, as Kotlin callers read it (intervalValue). */
    public final int getIntervalValue() {
        return getIntervalValue$app();
    }

    public final int getIntervalValue$app() {
        // Every constant has its own case, so none of the five reaches the default branch.
        switch(this) {
            case FIFTEEN:
                return 15;
            case THIRTY:
                return 30;
            case FORTY_FIVE:
                return 45;
            case SIXTY:
                return 60;
            case NINETY:
                return 90;
            default:
                FeatureInitializer.throwProtocolException();
                return 0;
        }
    }

    @Override
    public String getLocalizedString() {
        // Gives the same string as getTitle$app for each constant; the result comes from
        // WaterUtils.getString alone.
        switch(this) {
            case FIFTEEN:
                WaterUtils utils = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_15min);
            case THIRTY:
                utils = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_30min);
            case FORTY_FIVE:
                utils = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_45min);
            case SIXTY:
                utils = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_60min);
            case NINETY:
                utils = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_90min);
            default:
                FeatureInitializer.throwProtocolException();
                return null;
        }
    }

    public final int getRawValue() {
        return this.value;
    }

    public final String getTitle$app() {
        switch(this) {
            case FIFTEEN:
                WaterUtils utils = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_15min);
            case THIRTY:
                utils = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_30min);
            case FORTY_FIVE:
                utils = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_45min);
            case SIXTY:
                utils = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_60min);
            case NINETY:
                utils = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.str_90min);
            default:
                FeatureInitializer.throwProtocolException();
                return null;
        }
    }

    @Override
    public boolean isPremiumFeature() {
        // No interval is marked as a premium feature.
        return false;
    }
}
