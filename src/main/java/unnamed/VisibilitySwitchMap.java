/*
 * Lookup table that maps each ViewVisibility constant's ordinal to a fixed case number from 1 to 4
 * for switch statements. Each entry is filled in its own try, so a constant missing at run time
 * leaves its slot at 0 instead of failing class initialization.
 */
package unnamed;

public abstract class VisibilitySwitchMap {
    public static final int[] $SwitchMap$unnamed$ViewVisibility = new int[ViewVisibility.values().length];

    static {
        try {
            $SwitchMap$unnamed$ViewVisibility[ViewVisibility.GONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ViewVisibility[ViewVisibility.INVISIBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ViewVisibility[ViewVisibility.REMOVED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ViewVisibility[ViewVisibility.VISIBLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
