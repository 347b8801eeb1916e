/*
 * Maps each of the profile settings screen's three sections to its header text and the
 * ProfileField rows it shows, by switching on the constant itself. Header strings are fetched
 * through WaterUtils.getString from resource ids, and row lists are made on each call. getEntries
 * gives the constants in declaration order, which is also rawValue order.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.ralvotia.waterminder.common.util.WaterUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum ProfileSettingsSection {
    /**
     * rawValue equals the ordinal for all three constants.
     */
    ProfileSection(0),
    GoalSection(1),
    CharacterSection(2);

    /**
     * Built once from values(), which copies its array on every call; getEntries hands out this
     * one list.
     */
    private static final EnumEntries<ProfileSettingsSection> ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int rawValue;

    ProfileSettingsSection(int i) {
        this.rawValue = i;
    }

    public static EnumEntries<ProfileSettingsSection> getEntries() {
        return ENTRIES;
    }

    public final int getRawValue() {
        return this.rawValue;
    }

    /**
     * Only GoalSection has a subtitle. The other sections return an empty string, not null.
     */
    public final String getSectionHeaderSubTitle() {
        switch (this) {
            case ProfileSection:
                return "";
            case GoalSection:
                WaterUtils waterUtils = WaterUtils.instance;
                // The text is fetched through WaterUtils on every call, not cached here.
                return WaterUtils.getString(StringResourceIds.tap_to_use_manual_goal);
            case CharacterSection:
                return "";
            default:
                // Unreachable for the three constants. null is returned only if
                // throwProtocolException returns.
                FeatureInitializer.throwProtocolException();
                return null;
        }
    }

    /**
     * Only GoalSection has a title. The other sections return an empty string.
     */
    public final String getSectionHeaderTitle() {
        switch (this) {
            case ProfileSection:
                return "";
            case GoalSection:
                WaterUtils waterUtils = WaterUtils.instance;
                return WaterUtils.getString(StringResourceIds.WATER_INTAKE_GOAL);
            case CharacterSection:
                return "";
            default:
                FeatureInitializer.throwProtocolException();
                return null;
        }
    }

    /**
     * ProfileSection yields five items in this fixed order. The other sections yield one item
     * each.
     */
    public final List<ProfileField> getSectionWiseList() {
        switch (this) {
            case ProfileSection:
                // Arrays.asList gives a fixed-size list and singletonList an immutable one, so
                // callers can't add or remove rows, and each call returns a new list.
                return Arrays.asList(ProfileField.Name, ProfileField.Gender, ProfileField.Weight, ProfileField.ActivityLevel, ProfileField.Weather);
            case GoalSection:
                return Collections.singletonList(ProfileField.GoalInput);
            case CharacterSection:
                return Collections.singletonList(ProfileField.Character);
            default:
                FeatureInitializer.throwProtocolException();
                return null;
        }
    }
}
