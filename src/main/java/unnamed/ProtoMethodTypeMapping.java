/*
 * Maps each ProtoMethodType ordinal to a case number from 1 to 7 so that switch statements over
 * the enum can branch on plain ints.
 */
package unnamed;

public abstract class ProtoMethodTypeMapping {
    /**
     * The array is sized from the enum's constant count at class load, so every ordinal indexes
     * within range, and any constant not assigned below reads as 0.
     */
    public static final int[] $SwitchMap$unnamed$ProtoMethodType = new int[ProtoMethodType.values().length];

    static {
        // Each assignment is guarded on its own, so a constant absent at runtime leaves only its
        // own slot at 0 and the rest of the table still fills.
        try {
            $SwitchMap$unnamed$ProtoMethodType[ProtoMethodType.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoMethodType[ProtoMethodType.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoMethodType[ProtoMethodType.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoMethodType[ProtoMethodType.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoMethodType[ProtoMethodType.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoMethodType[ProtoMethodType.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$unnamed$ProtoMethodType[ProtoMethodType.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
