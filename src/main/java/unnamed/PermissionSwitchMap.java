package unnamed;

// Maps permission types to the case numbers used by switch statements.
public abstract class PermissionSwitchMap {
    public static final int[] $SwitchMap$unnamed$PermissionType;

    static {
        // The map is sized to the enum count, and unmapped ordinals stay 0.
        int[] map = new int[PermissionType.values().length];
        // Each lookup is guarded separately, so a constant missing at run time leaves its slot 0
        // instead of failing class initialization.
        try {
            map[PermissionType.ReadPermission.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[PermissionType.WritePermission.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$PermissionType = map;
    }
}
