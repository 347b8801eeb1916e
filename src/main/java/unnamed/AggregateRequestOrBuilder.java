/*
 * Read-only accessors for an aggregate request: data-origin filters and metric specs as counted
 * lists, slicing by a fixed duration or by a period string, and a time span.
 */
package unnamed;

import java.util.List;

public interface AggregateRequestOrBuilder extends MessageLiteOrBuilder {
    int getDataOriginCount();

    List<DataOriginFilter> getDataOriginList();

    @Override
    MessageDefault getDefaultInstanceForType();

    int getMetricSpecCount();

    List<MetricSpec> getMetricSpecList();

    long getSliceDurationMillis();

    String getSlicePeriod();

    ByteString getSlicePeriodBytes();

    TimeSpec getTimeSpec();
}
