/*
 * Builds a documents request around a DocumentsRequest kept in the inherited instance field. The
 * two setters write into it through DocumentsRequest's static setters, and every getter reads
 * straight from it. The builder is created around a BuilderParent2 that is handed to the base
 * class.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class DocumentsRequestBuilder extends GeneratedBuilder implements RunQueryRequestOrBuilder2 {
    public final void setDatabase(String str) {
        // Each write calls copyOnWrite() first; none of the getters call it.
        copyOnWrite();
        DocumentsRequest.setDatabase((DocumentsRequest) this.instance, str);
    }

    public final void setTransactionId(String str) {
        copyOnWrite();
        DocumentsRequest.setTransactionId((DocumentsRequest) this.instance, str);
    }

    @Override
    public final ConsistencySelectorCase getConsistencySelectorCase() {
        return ((DocumentsRequest) this.instance).getConsistencySelectorCase();
    }

    @Override
    public final String getDatabase() {
        return ((DocumentsRequest) this.instance).getDatabase();
    }

    @Override
    public final ByteString3 getDatabaseBytes() {
        return ((DocumentsRequest) this.instance).getDatabaseBytes();
    }

    @Override
    public final int getDocumentsCount() {
        return ((DocumentsRequest) this.instance).getDocumentsCount();
    }

    @Override
    public final List<String> getDocumentsList() {
        // Callers get a read-only view: add or remove on it throws UnsupportedOperationException,
        // while later changes to the underlying list still show through.
        return Collections.unmodifiableList(((DocumentsRequest) this.instance).getDocumentsList());
    }

    @Override
    public final h43 getMask() {
        return ((DocumentsRequest) this.instance).getMask();
    }

    @Override
    public final tra getNewTransaction() {
        return ((DocumentsRequest) this.instance).getNewTransaction();
    }

    @Override
    public final Duration2 getReadTime() {
        return ((DocumentsRequest) this.instance).getReadTime();
    }

    @Override
    public final ByteString3 getTransaction() {
        return ((DocumentsRequest) this.instance).getTransaction();
    }

    public DocumentsRequestBuilder(BuilderParent2 builderParent2) {
        super(builderParent2);
    }
}
