/*
 * Maps each MessageOperation ordinal to a dense case number from 1 to 7 for use in switch
 * statements; ordinals not listed stay 0. The array is sized from values(), so every ordinal
 * indexes it.
 */
package unnamed;

public abstract class MethodToInvokeSwitchMap3 {
    public static final int[] $SwitchMap$unnamed$MessageOperation = new int[MessageOperation.values().length];

    static {
        // Each assignment is guarded so that a constant absent from MessageOperation at run time
        // leaves its slot at 0 instead of failing class initialization with NoSuchFieldError.
        try {
            $SwitchMap$unnamed$MessageOperation[MessageOperation.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$MessageOperation[MessageOperation.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$MessageOperation[MessageOperation.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$MessageOperation[MessageOperation.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$MessageOperation[MessageOperation.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$MessageOperation[MessageOperation.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$MessageOperation[MessageOperation.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
    }
}
