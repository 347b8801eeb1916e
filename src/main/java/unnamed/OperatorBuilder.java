/*
 * Builder for an Aggregation message. Getters read straight from the inherited instance, so they
 * reflect earlier setter calls at once. Each setter first calls copyOnWrite and then hands the
 * instance to a static Aggregation setter.
 */
package unnamed;

public final class OperatorBuilder extends GeneratedBuilder implements AggregationFields {
    @Override
    public String getAlias() {
        return ((Aggregation) this.instance).getAlias();
    }

    @Override
    public ByteString3 getAliasBytes() {
        return ((Aggregation) this.instance).getAliasBytes();
    }

    @Override
    public AvgOperator getAvg() {
        return ((Aggregation) this.instance).getAvg();
    }

    @Override
    public CountOperator getCount() {
        return ((Aggregation) this.instance).getCount();
    }

    @Override
    public OperatorKind getOperatorCase() {
        return ((Aggregation) this.instance).getOperatorCase();
    }

    @Override
    public SumOperator getSum() {
        return ((Aggregation) this.instance).getSum();
    }

    /**
     * copyOnWrite must come before the write in every setter, so the static Aggregation setter
     * acts on the instance that copyOnWrite leaves in place.
     */
    public final void setAlias(String str) {
        copyOnWrite();
        Aggregation.setAlias((Aggregation) this.instance, str);
    }

    public final void setAvg(AvgOperator avg) {
        copyOnWrite();
        Aggregation.setAvg((Aggregation) this.instance, avg);
    }

    public final void setCount(CountOperator count) {
        copyOnWrite();
        Aggregation.setCount((Aggregation) this.instance, count);
    }

    public final void setSum(SumOperator sum) {
        copyOnWrite();
        Aggregation.setSum((Aggregation) this.instance, sum);
    }

    public OperatorBuilder(BuilderParent2 builderParent2) {
        super(builderParent2);
    }
}
