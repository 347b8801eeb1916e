/*
 * Answers getDataPoint by casting the inherited field b to DataPoint2 and delegating.
 */
package unnamed;

public final class DataPointWrapper2 extends e64 implements DataPointOrBuilder {

    public DataPointWrapper2(v64 builderParent) {
        super(builderParent);
    }

    @Override
    public DataPointBuilder getDataPoint() {
        return ((DataPoint2) b).getDataPoint();
    }
}
