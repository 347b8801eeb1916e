/*
 * An immutable description of one column mapping: export reads jsonKey, column and type, while
 * restore reads the flags. equals and hashCode cover all eight fields, so two fields match only
 * when every flag agrees. toString shows just the first three fields.
 */
package unnamed;

import java.util.Objects;

/**
 * One column of a backed-up table: its key in the backup JSON, its column in the app's table,
 * its type, and how restoring treats it.
 */
public final class BackupField {
    public final String jsonKey;
    public final String column;
    public final ColumnType type;
    /** False for export-only keys that restoring skips. */
    public final boolean importable;
    /** The key to read instead when restoring a backup made on iOS, if it is there. */
    public final String iosImportKey;
    /** Icon names from iOS backups are normalized to the app's drawable names on restore. */
    public final boolean normalizeValue;
    /** The column holds the reminder schedule settings JSON, merged on restore. */
    public final boolean scheduleSettings;
    /** The profile code this column holds, mapped on restore; null for plain values. */
    public final SettingType profileIntMap;

    /**
     * Stores every argument as given, with no null checks; the parameter order follows the field
     * order.
     */
    public BackupField(String jsonKey, String column, ColumnType type, boolean importable, String iosImportKey, boolean normalizeValue, boolean scheduleSettings, SettingType profileIntMap) {
        this.jsonKey = jsonKey;
        this.column = column;
        this.type = type;
        this.importable = importable;
        this.iosImportKey = iosImportKey;
        this.normalizeValue = normalizeValue;
        this.scheduleSettings = scheduleSettings;
        this.profileIntMap = profileIntMap;
    }

    /** A plain column: restored from its own key, no mapping. */
    public BackupField(String jsonKey, String column, ColumnType type) {
        // Importing stays on, while normalizing and schedule merging are off.
        this(jsonKey, column, type, true, null, false, false, null);
    }

    public String getJsonKey() {
        return this.jsonKey;
    }

    public String getColumn() {
        return this.column;
    }

    public ColumnType getType() {
        return this.type;
    }

    public boolean getImportable() {
        return this.importable;
    }

    public String getIosImportKey() {
        return this.iosImportKey;
    }

    public SettingType getProfileIntMap() {
        return this.profileIntMap;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BackupField)) {
            return false;
        }
        BackupField other = (BackupField) obj;
        // jsonKey and column are compared by calling equals on them directly, so they must be
        // non-null. The nullable iosImportKey goes through Objects.equals instead.
        return this.jsonKey.equals(other.jsonKey) && this.column.equals(other.column) && this.type == other.type
                && this.importable == other.importable && Objects.equals(this.iosImportKey, other.iosImportKey)
                && this.normalizeValue == other.normalizeValue && this.scheduleSettings == other.scheduleSettings
                && this.profileIntMap == other.profileIntMap;
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields equals compares, so equal fields give equal hashes and work
        // as hash keys.
        return Objects.hash(this.jsonKey, this.column, this.type, this.importable, this.iosImportKey, this.normalizeValue, this.scheduleSettings, this.profileIntMap);
    }

    @Override
    public String toString() {
        // The flags are left out, so two unequal fields can print alike.
        return "BackupField(jsonKey=" + this.jsonKey + ", column=" + this.column + ", type=" + this.type + ")";
    }
}
