/*
 * Lists the reminder texts, each tied to a string resource id. The text is looked up each time it
 * is asked for, so a language change shows up on the next read. The constants fall into four
 * groups that match the basic, advanced, above-water-level and below-water-level messages.
 * values() and ordinal follow declaration order, so moving, inserting or removing a constant
 * changes the ordinals.
 */
package unnamed;

import com.ralvotia.waterminder.common.util.WaterUtils;

/**
 * The built-in reminder texts. Each names its string resource; rawValue is that string in the
 * app's current language, so the stored default texts follow the device's locale.
 */
public enum ReminderMessage {
    /**
     * Five basic messages.
     */
    BASIC_MESSAGE_1(StringResourceIds.basic_message_1),
    BASIC_MESSAGE_2(StringResourceIds.basic_message_2),
    BASIC_MESSAGE_3(StringResourceIds.basic_message_3),
    BASIC_MESSAGE_4(StringResourceIds.basic_message_4),
    BASIC_MESSAGE_5(StringResourceIds.basic_message_5),
    /**
     * Twenty-four advanced messages.
     */
    ADVANCED_MESSAGE_1(StringResourceIds.advanced_message_1),
    ADVANCED_MESSAGE_2(StringResourceIds.advanced_message_2),
    ADVANCED_MESSAGE_3(StringResourceIds.advanced_message_3),
    ADVANCED_MESSAGE_4(StringResourceIds.advanced_message_4),
    ADVANCED_MESSAGE_5(StringResourceIds.advanced_message_5),
    ADVANCED_MESSAGE_6(StringResourceIds.advanced_message_6),
    ADVANCED_MESSAGE_7(StringResourceIds.advanced_message_7),
    ADVANCED_MESSAGE_8(StringResourceIds.advanced_message_8),
    ADVANCED_MESSAGE_9(StringResourceIds.advanced_message_9),
    ADVANCED_MESSAGE_10(StringResourceIds.advanced_message_10),
    ADVANCED_MESSAGE_11(StringResourceIds.advanced_message_11),
    ADVANCED_MESSAGE_12(StringResourceIds.advanced_message_12),
    ADVANCED_MESSAGE_13(StringResourceIds.advanced_message_13),
    ADVANCED_MESSAGE_14(StringResourceIds.advanced_message_14),
    ADVANCED_MESSAGE_15(StringResourceIds.advanced_message_15),
    ADVANCED_MESSAGE_16(StringResourceIds.advanced_message_16),
    ADVANCED_MESSAGE_17(StringResourceIds.advanced_message_17),
    ADVANCED_MESSAGE_18(StringResourceIds.advanced_message_18),
    ADVANCED_MESSAGE_19(StringResourceIds.advanced_message_19),
    ADVANCED_MESSAGE_20(StringResourceIds.advanced_message_20),
    ADVANCED_MESSAGE_21(StringResourceIds.advanced_message_21),
    ADVANCED_MESSAGE_22(StringResourceIds.advanced_message_22),
    ADVANCED_MESSAGE_23(StringResourceIds.advanced_message_23),
    ADVANCED_MESSAGE_24(StringResourceIds.advanced_message_24),
    /**
     * Three messages for when intake is above the water level.
     */
    ABOVE_WATER_LEVEL_1(StringResourceIds.above_water_level_message_1),
    ABOVE_WATER_LEVEL_2(StringResourceIds.above_water_level_message_2),
    ABOVE_WATER_LEVEL_3(StringResourceIds.above_water_level_message_3),
    /**
     * Thirteen messages for when intake is below the water level.
     */
    BELOW_WATER_LEVEL_1(StringResourceIds.below_water_level_message_1),
    BELOW_WATER_LEVEL_2(StringResourceIds.below_water_level_message_2),
    BELOW_WATER_LEVEL_3(StringResourceIds.below_water_level_message_3),
    BELOW_WATER_LEVEL_4(StringResourceIds.below_water_level_message_4),
    BELOW_WATER_LEVEL_5(StringResourceIds.below_water_level_message_5),
    BELOW_WATER_LEVEL_6(StringResourceIds.below_water_level_message_6),
    BELOW_WATER_LEVEL_7(StringResourceIds.below_water_level_message_7),
    BELOW_WATER_LEVEL_8(StringResourceIds.below_water_level_message_8),
    BELOW_WATER_LEVEL_9(StringResourceIds.below_water_level_message_9),
    BELOW_WATER_LEVEL_10(StringResourceIds.below_water_level_message_10),
    BELOW_WATER_LEVEL_11(StringResourceIds.below_water_level_message_11),
    BELOW_WATER_LEVEL_12(StringResourceIds.below_water_level_message_12),
    BELOW_WATER_LEVEL_13(StringResourceIds.below_water_level_message_13);

    /**
     * The id that getRawValue passes to WaterUtils.getString.
     */
    private final int resId;

    ReminderMessage(int resId) {
        this.resId = resId;
    }

    public final int getResId() {
        return this.resId;
    }

    /** The reminder text, read from the application's resources. */
    public final String getRawValue() {
        // The lookup runs on every call; nothing is cached.
        return WaterUtils.getString(this.resId);
    }
}
