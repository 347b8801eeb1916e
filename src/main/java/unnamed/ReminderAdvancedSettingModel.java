/*
 * Holds one row of the advanced reminder list as a mutable pair. toggleSetting replaces a row with
 * a new instance instead of changing its fields.
 */
package unnamed;

/**
 * One row of the advanced reminder settings: which setting it is and whether it is on.
 */
public final class ReminderAdvancedSettingModel {
    public NotificationMode settingEnum;
    public boolean enabled;

    /**
     * Without arguments, the row is Stop100Percent and enabled is false.
     */
    public ReminderAdvancedSettingModel() {
        this.settingEnum = NotificationMode.Stop100Percent;
    }

    public ReminderAdvancedSettingModel(NotificationMode settingEnum, boolean enabled) {
        this.settingEnum = settingEnum;
        this.enabled = enabled;
    }

    public final NotificationMode getSettingEnum() {
        return this.settingEnum;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
