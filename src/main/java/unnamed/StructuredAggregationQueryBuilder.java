/*
 * Getters read directly from the current message instance. Each setter calls copyOnWrite and then
 * passes the instance and the new value to a static helper on StructuredAggregationQuery.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builder for {@link StructuredAggregationQuery}; reads delegate to the wrapped instance,
 * writes copy it first.
 */
public final class StructuredAggregationQueryBuilder extends
        GeneratedBuilder implements
        StructuredAggregationQueryOrBuilder {

    public @Override
    QueryTypeCase getQueryTypeCase() {
        return ((StructuredAggregationQuery) instance).getQueryTypeCase();
    }

    public final void addAggregations(ArrayList arrayList) {
        // Must run before the helper changes this.instance, which is the same order
        // setStructuredQuery uses.
        copyOnWrite();
        StructuredAggregationQuery.f((StructuredAggregationQuery) this.instance, arrayList);
    }

    public @Override
    int getAggregationsCount() {
        return ((StructuredAggregationQuery) this.instance).getAggregationsCount();
    }

    public @Override
    List<Aggregation> getAggregationsList() {
        // The wrapper stops callers from editing the aggregations through this list, so every
        // change has to go through addAggregations and its copyOnWrite call.
        return Collections.unmodifiableList(((StructuredAggregationQuery) this.instance).getAggregationsList());
    }

    public final void setStructuredQuery(QueryTarget queryTarget) {
        copyOnWrite();
        StructuredAggregationQuery.e((StructuredAggregationQuery) this.instance, queryTarget);
    }

    public @Override
    QueryTarget getStructuredQuery() {
        return ((StructuredAggregationQuery) this.instance).getStructuredQuery();
    }

    /**
     * The parent is handed unchanged to the base builder.
     */
    public StructuredAggregationQueryBuilder(BuilderParent parent) {
        super(parent);
    }


}
