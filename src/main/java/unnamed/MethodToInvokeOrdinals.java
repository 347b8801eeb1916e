/*
 * Maps each q64 constant's ordinal to a fixed case number from 1 to 7, so switch statements over
 * q64 can switch on these numbers. Ordinals not listed stay 0.
 */
package unnamed;

// ordinal lookup table for switches over q64
public abstract class MethodToInvokeOrdinals {
    public static final int[] $SwitchMap$unnamed$q64 = new int[q64.values().length];

    static {
        // Each entry has its own try, so a constant missing at runtime throws NoSuchFieldError
        // only for that entry and the remaining entries are still filled.
        try {
            $SwitchMap$unnamed$q64[q64.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$q64[q64.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$q64[q64.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$q64[q64.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$q64[q64.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$q64[q64.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$q64[q64.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
