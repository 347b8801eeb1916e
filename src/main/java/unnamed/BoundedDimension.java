/*
 * Holds three dimension symbols: a base tagged with the given id, plus min and max bounds, with
 * the bounds exposed through getters.
 */
package unnamed;

public final class BoundedDimension implements DimensionSpec, CoercibleDimension {
    public final DimensionSymbol baseDim;
    public final DimensionSymbol maxDim;
    public final DimensionSymbol minDim;

    public BoundedDimension(String id) {
        this.baseDim = new DimensionSymbol(id, "base");
        // Only the base symbol gets the id; min and max start with null ids.
        this.minDim = new DimensionSymbol((String) null, "min");
        this.maxDim = new DimensionSymbol((String) null, "max");
    }

    public final DimensionSymbol getMax$constraintlayout_compose_release() {
        return this.maxDim;
    }

    public final DimensionSymbol getMin$constraintlayout_compose_release() {
        return this.minDim;
    }
}
