package unnamed;

public abstract class NegatableTimeBase extends CacheUtils implements TimeMath {
    public NegatableTimeBase() {
        super(0);
    }

    @Override
    public TimeMath plusUnits(long amount, TemporalUnitRef unit) {
        // Long.MIN_VALUE cannot be negated, so it is applied in two steps
        if (amount == Long.MIN_VALUE) {
            return minusUnits(Long.MAX_VALUE, unit).minusUnits(1L, unit);
        }
        // Every other amount negates without overflow and is subtracted instead.
        return minusUnits(-amount, unit);
    }

    public NegatableTimeBase(int i) {
        super(0);
    }
}
