/*
 * Read accessors for a query request: the parent as text or bytes, the query type case and the
 * structured query.
 */
package unnamed;

public interface RunQueryRequestOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    String getParent();

    ByteString3 getParentBytes();

    QueryTypeCase getQueryTypeCase();

    QueryTarget getStructuredQuery();
}
