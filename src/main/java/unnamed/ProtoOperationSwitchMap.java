/*
 * Lookup table from ProtoOperation ordinals to the case numbers 1 to 7 used by switch statements
 * on that enum.
 */
package unnamed;

public abstract class ProtoOperationSwitchMap {
    /**
     * Sized by the enum's constant count at run time; ordinals not assigned below stay 0.
     */
    public static final int[] $SwitchMap$unnamed$ProtoOperation = new int[ProtoOperation.values().length];

    static {
        // Each entry sits in its own try, so a constant missing at run time raises
        // NoSuchFieldError only for that slot, leaving it 0 instead of failing class
        // initialisation.
        try {
            $SwitchMap$unnamed$ProtoOperation[ProtoOperation.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoOperation[ProtoOperation.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoOperation[ProtoOperation.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoOperation[ProtoOperation.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoOperation[ProtoOperation.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoOperation[ProtoOperation.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoOperation[ProtoOperation.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
