/*
 * Maps each listed MessageMethod constant to a case number from 1 to 7, for switches over that
 * enum. The table is indexed by ordinal and filled once, when the class loads.
 */
package unnamed;

// Ordinal lookup table for switches over MessageMethod.
public abstract class MethodTypeSwitchMap {
    /**
     * Sized to the full enum count, so every ordinal is a valid index; a constant with no entry
     * below stays 0 and matches no case.
     */
    public static final int[] $SwitchMap$unnamed$MessageMethod = new int[MessageMethod.values().length];

    static {
        // A constant missing at run time raises NoSuchFieldError; catching it leaves that entry at
        // 0 instead of failing class loading.
        try {
            $SwitchMap$unnamed$MessageMethod[MessageMethod.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$MessageMethod[MessageMethod.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$MessageMethod[MessageMethod.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$MessageMethod[MessageMethod.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$MessageMethod[MessageMethod.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$MessageMethod[MessageMethod.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$MessageMethod[MessageMethod.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
