/*
 * Exposes a field's name, data type name and aggregation type, each as a String and as a
 * ByteString. Every getter casts the builder's inherited message to FieldMetadataSource and
 * forwards the call.
 */
package unnamed;

public final class FieldMetadataWrapper extends AbstractMessageBuilder2
    implements FieldMetadata {
  public FieldMetadataWrapper(BuilderParent parent) {
    super(parent);
  }

  @Override
  public String getFieldName() {
    // Each getter repeats the cast on every call and throws ClassCastException if message is not a
    // FieldMetadataSource.
    return ((FieldMetadataSource) message).getFieldName();
  }

  @Override
  public ByteString getFieldNameBytes() {
    return ((FieldMetadataSource) message).getFieldNameBytes();
  }

  @Override
  public String getDataTypeName() {
    return ((FieldMetadataSource) message).getDataTypeName();
  }

  @Override
  public ByteString getDataTypeNameBytes() {
    return ((FieldMetadataSource) message).getDataTypeNameBytes();
  }

  @Override
  public String getAggregationType() {
    return ((FieldMetadataSource) message).getAggregationType();
  }

  @Override
  public ByteString getAggregationTypeBytes() {
    return ((FieldMetadataSource) message).getAggregationTypeBytes();
  }
}
