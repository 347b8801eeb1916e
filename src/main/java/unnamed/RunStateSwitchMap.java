/*
 * Maps each RunState ordinal to a small case number: RUNNING to 1, FINISHED to 2, and any other
 * state to 0. The empty NoSuchFieldError handlers let the class still load if one of those
 * constants does not exist.
 */
package unnamed;

public abstract class RunStateSwitchMap {

    public static final int[] $SwitchMap$unnamed$RunState = new int[RunState.values().length];

    static {
        try {
            $SwitchMap$unnamed$RunState[RunState.RUNNING.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$unnamed$RunState[RunState.FINISHED.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
    }
}
