/*
 * Two lookup tables that turn KeyStatus and KeyStatusType ordinals into the same case numbers,
 * ENABLED 1, DISABLED 2, DESTROYED 3, so both enums yield matching numbers; any other constant
 * stays 0.
 */
package unnamed;

public abstract class StatusSwitchMap2 {
    public static final int[] $SwitchMap$unnamed$KeyStatus = new int[KeyStatus.values().length];
    public static final int[] $SwitchMap$unnamed$KeyStatusType;

    static {
        // Separate try blocks let a constant missing at run time leave its slot at 0 instead of
        // failing class initialization.
        try {
            StatusSwitchMap2.$SwitchMap$unnamed$KeyStatus[KeyStatus.ENABLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            StatusSwitchMap2.$SwitchMap$unnamed$KeyStatus[KeyStatus.DISABLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            StatusSwitchMap2.$SwitchMap$unnamed$KeyStatus[KeyStatus.DESTROYED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

        $SwitchMap$unnamed$KeyStatusType = new int[KeyStatusType.values().length];

        try {
            StatusSwitchMap2.$SwitchMap$unnamed$KeyStatusType[KeyStatusType.ENABLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            StatusSwitchMap2.$SwitchMap$unnamed$KeyStatusType[KeyStatusType.DISABLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            StatusSwitchMap2.$SwitchMap$unnamed$KeyStatusType[KeyStatusType.DESTROYED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

    }
}
