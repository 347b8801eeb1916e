/*
 * Lookup table mapping TaskState ordinals to switch case numbers: 1 for Active, 2 for Completed
 * and 3 for Pending. Any other state stays 0.
 */
package unnamed;

public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$unnamed$CompletionStatus;

    static {
        int[] is = new int[TaskState.values().length];
        // Each entry is guarded against NoSuchFieldError, so a missing constant leaves its slot at
        // 0 instead of failing class initialization.
        try {
            is[TaskState.Active.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TaskState.Completed.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[TaskState.Pending.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$CompletionStatus = is;
    }
}
