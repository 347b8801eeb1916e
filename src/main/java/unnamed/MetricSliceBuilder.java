/*
 * Read-only view of the AggregateRequest message held by the builder base. Each getter casts the
 * inherited message field to AggregateRequest and returns that field's value. The two list getters
 * wrap their results so callers cannot change the message's lists through them.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class MetricSliceBuilder extends AbstractMessageBuilder2 implements AggregateRequestOrBuilder {
    public MetricSliceBuilder(BuilderParent builderParent) {
        super(builderParent);
    }

    @Override
    public int getDataOriginCount() {
        return ((AggregateRequest) this.message).getDataOriginCount();
    }

    @Override
    public List<ApplicationIdMessage> getDataOriginList() {
        // The wrapper still shows later changes to the underlying list, but add, remove and set
        // throw UnsupportedOperationException.
        return Collections.unmodifiableList(((AggregateRequest) this.message).getDataOriginList());
    }

    @Override
    public int getMetricSpecCount() {
        return ((AggregateRequest) this.message).getMetricSpecCount();
    }

    @Override
    public List<MetricSpec> getMetricSpecList() {
        return Collections.unmodifiableList(((AggregateRequest) this.message).getMetricSpecList());
    }

    @Override
    public long getSliceDurationMillis() {
        return ((AggregateRequest) this.message).getSliceDurationMillis();
    }

    @Override
    public String getSlicePeriod() {
        return ((AggregateRequest) this.message).getSlicePeriod();
    }

    @Override
    public ByteString2 getSlicePeriodBytes() {
        return ((AggregateRequest) this.message).getSlicePeriodBytes();
    }

    @Override
    public TimeSpec getTimeSpec() {
        return ((AggregateRequest) this.message).getTimeSpec();
    }
}
