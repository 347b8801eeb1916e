/*
 * Maps each s64 ordinal to a dense case number from 1 to 7, filled once when the class is
 * initialised. Any slot not assigned stays 0.
 */
package unnamed;

// Maps each s64 constant to the case index used by switch statements over it.
public abstract class MethodToInvokeSwitchMap2 {
    /**
     * The array is sized from values() at class load, so every ordinal present at runtime is a
     * valid index.
     */
    public static final int[] $SwitchMap$unnamed$s64 = new int[s64.values().length];

    static {
        // Each assignment has its own catch. If a constant is missing at runtime, the
        // NoSuchFieldError leaves only that slot at 0 and the remaining slots are still filled.
        try {
            $SwitchMap$unnamed$s64[s64.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$s64[s64.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$s64[s64.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$s64[s64.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$s64[s64.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$s64[s64.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$s64[s64.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
