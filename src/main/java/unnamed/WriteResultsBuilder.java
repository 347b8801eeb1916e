/*
 * A builder that implements CommitResponseOrBuilder by reading the CommitResponse held in the
 * inherited instance field.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class WriteResultsBuilder
        extends GeneratedBuilder
        implements CommitResponseOrBuilder {

    public WriteResultsBuilder(BuilderParent2 builderParent) {
        super(builderParent);
    }

    @Override
    public Duration2 getCommitTime() {
        return ((CommitResponse) this.instance).getCommitTime();
    }

    @Override
    public int getWriteResultsCount() {
        return ((CommitResponse) this.instance).getWriteResultsCount();
    }

    @Override
    public List<WriteResult> getWriteResultsList() {
        // The list is wrapped as unmodifiable, so callers cannot change the builder's message
        // through it.
        return Collections.unmodifiableList(((CommitResponse) this.instance).getWriteResultsList());
    }
}
