/*
 * Read side of a builder for a query request. Each x39 getter casts the inherited instance field
 * to w39 and returns that object's value, so every result reflects the message state the builder
 * holds at the time of the call.
 */
package unnamed;

public class RunQueryRequestBuilder extends GeneratedBuilder implements x39 {
    @Override // unnamed.x39
    public String getParent() {
        // The cast requires instance to be a w39; any other type throws ClassCastException.
        return ((w39) instance).getParent();
    }

    @Override // unnamed.x39
    public u39 getConsistencySelectorCase() {
        return ((w39) instance).getConsistencySelectorCase();
    }

    @Override // unnamed.x39
    public v39 getQueryTypeCase() {
        return ((w39) instance).getQueryTypeCase();
    }

    @Override // unnamed.x39
    public t5a getStructuredQuery() {
        return ((w39) instance).getStructuredQuery();
    }

    @Override // unnamed.x39
    public ByteString3 getParentBytes() {
        return ((w39) instance).getParentBytes();
    }

    @Override // unnamed.x39
    public ByteString3 getTransaction() {
        return ((w39) instance).getTransaction();
    }

    /**
     * The parent goes only to GeneratedBuilder; this class adds no state of its own.
     */
    public RunQueryRequestBuilder(BuilderParent2 builderParent) {
        super(builderParent);
    }

    @Override // unnamed.x39
    public Duration2 getReadTime() {
        return ((w39) instance).getReadTime();
    }

    @Override // unnamed.x39
    public tra getNewTransaction() {
        return ((w39) instance).getNewTransaction();
    }
}
