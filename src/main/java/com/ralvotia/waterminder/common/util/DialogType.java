/*
 * Enumerates the settings dialogs and gives each one what a picker needs: the options to list
 * (getDialogEnumList), a localized title (getTitle), the index to preselect
 * (getSelectedItemIndex), and two display flags. The preselected index is read from the profile
 * repository or from app preferences. NONE and the name, weight and daily-goal dialogs get no
 * options and an empty title. Preselection is keyed on declaration order, so the constants must
 * keep their current positions.
 */
package com.ralvotia.waterminder.common.util;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import unnamed.SelectableOption;
import unnamed.NotificationMessageType;

import com.ralvotia.waterminder.screen.settings.subScreens.profile.models.ProfileModel;
import com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.models.ReminderSettingModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityLevel;
import unnamed.AppPreferences;
import unnamed.CupType;
import unnamed.Gender;
import unnamed.ProfileSettingsRepository;
import unnamed.ReminderInterval;
import unnamed.ReminderType;
import unnamed.StringResourceIds;
import unnamed.WaterTemperature;

/**
 * Each constant's rawValue is one less than its ordinal: NONE is -1 at ordinal 0, and
 * IntervalTimeDialog is 11 at ordinal 12. getSelectedItemIndex switches on ordinals, so inserting
 * or reordering constants changes which dialog each case serves.
 */
public enum DialogType {
    NONE(-1),
    NAME_DIALOG(0),
    WEIGHT_DIALOG(1),
    DIALY_GOAL_DIALOG(2),
    UNIT_OF_MEASURMENT_DIALOG(3),
    GENDER_DIALOG(4),
    ACTIVITY_LEVEL_DIALOG(5),
    WEATHER_DIALOG(6),
    REMINDER_TYPE_DIALOG(7),
    MESSAGE_TYPE_DIALOG(8),
    CUP_TYPE_DIALOG(9),
    SnoozeTimeDialog(10),
    IntervalTimeDialog(11);

    /**
     * Built once from values(), so it lists the constants in declaration order.
     */
    private static final EnumEntries<DialogType> entries = EnumEntriesKt.enumEntries(values());
    private final int rawValue;

    DialogType(int rawValue) {
        this.rawValue = rawValue;
    }

    public static EnumEntries<DialogType> getEntries() {
        return entries;
    }

    /**
     * The enum lists are returned through raw, unchecked casts, so callers receive those enums'
     * entries as SelectableOption items. The snooze and interval dialogs share the same
     * ReminderInterval list. NONE and the text-entry dialogs fall to the default and get a new
     * empty list on each call.
     */
    public final List<SelectableOption> getDialogEnumList() {
        switch (this) {
            case UNIT_OF_MEASURMENT_DIALOG:
                // Units are offered in a fixed order: US oz, oz, ml, L.
                return CollectionsKt.listOf(new WMApplication.WaterUnit[]{WMApplication.WaterUnit.WaterUnitUSOz,
                        WMApplication.WaterUnit.WaterUnitOz, WMApplication.WaterUnit.WaterUnitMl,
                        WMApplication.WaterUnit.WaterUnitL});
            case GENDER_DIALOG:
                return (List) Gender.getEntries();
            case ACTIVITY_LEVEL_DIALOG:
                return (List) ActivityLevel.getEntries();
            case WEATHER_DIALOG:
                return (List) WaterTemperature.getEntries();
            case REMINDER_TYPE_DIALOG:
                return (List) ReminderType.getEntries();
            case MESSAGE_TYPE_DIALOG:
                return (List) NotificationMessageType.getEntries();
            case CUP_TYPE_DIALOG:
                return (List) CupType.getEntries();
            case SnoozeTimeDialog:
                return (List) ReminderInterval.getEntries();
            case IntervalTimeDialog:
                return (List) ReminderInterval.getEntries();
            default:
                return new ArrayList<>();
        }
    }

    public final int getRawValue() {
        return this.rawValue;
    }

    public final int getSelectedItemIndex() {
        int i = this.ordinal();
        AppPreferences appPreferences = AppPreferences.instance;
        // Cases are ordinals of this enum
        switch (i) {
            // Ordinal 4 is UNIT_OF_MEASURMENT_DIALOG and ordinal 10 is CUP_TYPE_DIALOG; both
            // return -1, so nothing is preselected.
            case 4:
            case 10:
                return -1;
            // Ordinal 5 is GENDER_DIALOG; the repository's stored gender index is returned as it
            // is.
            case 5:
                return ProfileSettingsRepository.Companion.getInstance().getGender();
            // Ordinal 6 is ACTIVITY_LEVEL_DIALOG, which falls back to 0 when there is no profile.
            case 6:
                {
                    ProfileModel profile = ProfileSettingsRepository.Companion.getInstance().getProfile();
                    if (profile != null) {
                        return profile.getActivityLevel();
                    }
                    return 0;
                }
            // Ordinal 7 is WEATHER_DIALOG, which falls back to 1 rather than 0 when there is no
            // profile.
            case 7:
                {
                    ProfileModel profile = ProfileSettingsRepository.Companion.getInstance().getProfile();
                    if (profile != null) {
                        return profile.getWeather();
                    }
                    return 1;
                }
            // Ordinals 8 and 9 are REMINDER_TYPE_DIALOG and MESSAGE_TYPE_DIALOG; ordinal 11 below
            // is SnoozeTimeDialog, read from app preferences.
            case 8:
                return ProfileSettingsRepository.Companion.getInstance().getReminderType();
            case 9:
                return appPreferences.getNotificationMessageType();
            case 11:
                return appPreferences.getReminderSnoozeTime();
            // Ordinal 12 is IntervalTimeDialog, whose value is stored in the profile's
            // other-settings JSON. A missing profile or null settings becomes "", and empty text
            // skips parsing. When no model results, break falls through to the final return 0.
            case 12:
                {
                    ProfileSettingsRepository instance = ProfileSettingsRepository.Companion.getInstance();
                    ProfileModel profile = instance.getProfile();
                    String allOtherSettings;
                    if (profile == null || (allOtherSettings = profile.getOtherSettings()) == null) {
                        allOtherSettings = "";
                    }
                    ReminderSettingModel reminderSettings;
                    if (allOtherSettings.length() > 0) {
                        ReminderSettingModel.Companion companion = ReminderSettingModel.Companion;
                        ProfileModel currentProfile = instance.getProfile();
                        reminderSettings = companion.convertJsonToObj(currentProfile.getOtherSettings());
                    } else {
                        reminderSettings = null;
                    }
                    if (reminderSettings != null) {
                        return reminderSettings.getIntervalTime();
                    }
                    break;
                }
            // Ordinals 0 to 3 (NONE and the text-entry dialogs) also end at return 0.
            default:
                break;
        }
        return 0;
    }

    /**
     * All thirteen constants have a case, so the default throw is reached only if a constant is
     * added without one.
     */
    public final String getTitle() {
        switch (this) {
            case NONE:
            case NAME_DIALOG:
            case WEIGHT_DIALOG:
            case DIALY_GOAL_DIALOG:
                return "";
            case UNIT_OF_MEASURMENT_DIALOG:
                return WaterUtils.getString(StringResourceIds.str_onboarding_change_unit);
            case GENDER_DIALOG:
                return WaterUtils.getString(StringResourceIds.Select_Gender);
            case ACTIVITY_LEVEL_DIALOG:
                return WaterUtils.getString(StringResourceIds.str_onboarding_activity_level_title);
            case WEATHER_DIALOG:
                return WaterUtils.getString(StringResourceIds.Weather);
            case REMINDER_TYPE_DIALOG:
                return WaterUtils.getString(StringResourceIds.select_reminder_type);
            case MESSAGE_TYPE_DIALOG:
                return WaterUtils.getString(StringResourceIds.select_message_type);
            case CUP_TYPE_DIALOG:
                return WaterUtils.getString(StringResourceIds.str_choose_cup_typs);
            case SnoozeTimeDialog:
                return WaterUtils.getString(StringResourceIds.str_choose_time);
            case IntervalTimeDialog:
                return WaterUtils.getString(StringResourceIds.select_interval_time);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * CUP_TYPE_DIALOG is the only constant shown with a forward icon. In isSingleSelection it is
     * also the only one that allows several selections, and getSelectedItemIndex gives it -1.
     */
    public final boolean isForwardIcon() {
        switch (this) {
            case CUP_TYPE_DIALOG:
                return true;
            default:
                return false;
        }
    }

    public final boolean isSingleSelection() {
        switch (this) {
            case CUP_TYPE_DIALOG:
                return false;
            default:
                return true;
        }
    }
}
