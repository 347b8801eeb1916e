/*
 * Builder for an aggregation query request. Every getter reads straight from the wrapped instance,
 * and the two setters write through static helpers on AggregationQueryRequest. Each setter calls
 * copyOnWrite before the helper mutates the instance, so that order must be kept in any new
 * setter.
 */
package unnamed;

public final class QueryRequestBuilder extends GeneratedBuilder implements AggregationQueryRequestOrBuilder {
  public QueryRequestBuilder(ProtoMessage defaultInstance) {
    super(defaultInstance);
  }
  
  @Override
  public final ConsistencySelectorCase getConsistencySelectorCase() {
    // Reports which consistency option the instance holds. getNewTransaction, getReadTime and
    // getTransaction read the individual options.
    return ((AggregationQueryRequest) this.instance).getConsistencySelectorCase();
  }
  
  @Override
  public final TransactionOptions getNewTransaction() {
    return ((AggregationQueryRequest) this.instance).getNewTransaction();
  }
  
  @Override
  public final String getParent() {
    return ((AggregationQueryRequest) this.instance).getParent();
  }
  
  @Override
  public final ByteString getParentBytes() {
    return ((AggregationQueryRequest) this.instance).getParentBytes();
  }
  
  @Override
  public final QueryTypeCase getQueryTypeCase() {
    return ((AggregationQueryRequest) this.instance).getQueryTypeCase();
  }
  
  @Override
  public final Timestamp getReadTime() {
    return ((AggregationQueryRequest) this.instance).getReadTime();
  }
  
  @Override
  public final StructuredAggregationQuery getStructuredAggregationQuery() {
    return ((AggregationQueryRequest) this.instance).getStructuredAggregationQuery();
  }
  
  @Override
  public final ByteString getTransaction() {
    return ((AggregationQueryRequest) this.instance).getTransaction();
  }
  
  public final void setParent(String parent) {
    copyOnWrite();
    // Only parent and the structured aggregation query can be set through this builder; the other
    // fields are read-only here.
    AggregationQueryRequest.applyParent((AggregationQueryRequest) this.instance, parent);
  }
  
  public final void setStructuredAggregationQuery(StructuredAggregationQuery query) {
    copyOnWrite();
    AggregationQueryRequest.applyStructuredAggregationQuery((AggregationQueryRequest) this.instance, query);
  }
}
