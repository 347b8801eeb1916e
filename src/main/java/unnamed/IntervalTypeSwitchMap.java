package unnamed;

public abstract class IntervalTypeSwitchMap {
    public static final int[] $SwitchMap$unnamed$IntervalType;

    static {
        int[] ordinals = new int[IntervalType.values().length];
        try {
            ordinals[IntervalType.WEEK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[IntervalType.MONTH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$IntervalType = ordinals;
    }
}
