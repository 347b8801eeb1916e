package unnamed;

/**
 * A float accumulator that adds {@link #step} to {@link #total} on each {@link #value} call.
 */
public final class FloatAccumulator implements FloatValueSource {
    public float step;
    public float total;

    @Override
    public final float value() {
        // Adds step before returning, so total 0 and step 0.5 give 0.5, then 1.0.
        return this.total += this.step;
    }

}
