/*
 * Maps enum ordinals to small case numbers for switch statements: OK to 1, BAD_CONFIG to 2 and,
 * for AuthResponseCode only, AUTH_ERROR to 3. Constants not listed keep 0.
 */
package unnamed;

public abstract class SwitchMaps {
    public static final int[] $SwitchMap$unnamed$AuthResponseCode = new int[AuthResponseCode.values().length];
    public static final int[] $SwitchMap$unnamed$ResponseCode;

    static {
        try {
            // Catching NoSuchFieldError leaves the slot at 0 when the constant is absent, instead
            // of failing class initialisation.
            $SwitchMap$unnamed$AuthResponseCode[AuthResponseCode.OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AuthResponseCode[AuthResponseCode.BAD_CONFIG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$AuthResponseCode[AuthResponseCode.AUTH_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        // Sized from ResponseCode.values(), so every ordinal has a slot.
        $SwitchMap$unnamed$ResponseCode = new int[ResponseCode.values().length];
        try {
            $SwitchMap$unnamed$ResponseCode[ResponseCode.OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$ResponseCode[ResponseCode.BAD_CONFIG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
