/*
 * Builder whose getters read the document, read time, skipped-result count and transaction bytes
 * straight from the DocumentResultMessage held in instance. Each read therefore reflects that
 * instance's current contents.
 */
package unnamed;

public final class DocumentResultMessageBuilder extends GeneratedBuilder implements DocumentResultMessageOrBuilder {
    public DocumentResultMessageBuilder(BuilderParent2 builderParent) {
        super(builderParent);
    }

    @Override
    public ResultProto getDocument() {
        return ((DocumentResultMessage) this.instance).getDocument();
    }

    @Override
    public Duration2 getReadTime() {
        return ((DocumentResultMessage) this.instance).getReadTime();
    }

    @Override
    public int getSkippedResults() {
        return ((DocumentResultMessage) this.instance).getSkippedResults();
    }

    @Override
    public ByteString3 getTransaction() {
        return ((DocumentResultMessage) this.instance).getTransaction();
    }
}
