/*
 * Enumerates ten kinds of settings row, each with a raw integer equal to its declaration position,
 * from 0 for Switch through 9 for LoadingIndicator.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SettingRowType {
    Switch(0),
    Text(1),
    None(2),
    CheckMark(3),
    LockView(4),
    ColorPickerView(5),
    CheckBox(6),
    RadioButton(7),
    TrailingIcon(8),
    LoadingIndicator(9);

    /**
     * Built once from values() at class load, and getEntries returns this same list on every call.
     */
    private static final EnumEntries<SettingRowType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final int rawValue;

    SettingRowType(int rawValue) {
        this.rawValue = rawValue;
    }

    public static EnumEntries<SettingRowType> getEntries() {
        return $ENTRIES;
    }

    public final int getRawValue() {
        return rawValue;
    }
}
