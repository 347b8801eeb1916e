/*
 * Names the profile column that a backup code conversion applies to.
 */
package unnamed;

/**
 * Profile columns whose whole-number codes differ between the app and other platforms' backups,
 * so restoring maps them (gender, water unit, weight unit).
 */
public enum SettingType {
    GENDER,
    WATER_UNIT,
    WEIGHT_UNIT
}
