/*
 * Builds a table from each xs5 constant's ordinal to a case number from 1 to 5, for switching on
 * xs5 values; unlisted ordinals stay 0. Each entry has its own try, so a constant missing at run
 * time leaves only that slot unset.
 */
package unnamed;

public abstract class LifecycleStateSwitchMap2 {
    public static final int[] $SwitchMap$unnamed$xs5;

    static {
        int[] map = new int[xs5.values().length];
        try {
            map[xs5.CREATED.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[xs5.STARTED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[xs5.RESUMED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[xs5.DESTROYED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[xs5.INITIALIZED.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$unnamed$xs5 = map;
    }
}
