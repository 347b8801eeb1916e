/*
 * Read access to a commit response: its commit time and its list of write results with their
 * count.
 */
package unnamed;

import java.util.List;

public interface CommitResponseOrBuilder extends MessageLiteOrBuilder {
    Duration2 getCommitTime();

    @Override
    MessageLite getDefaultInstanceForType();

    int getWriteResultsCount();

    List<WriteResult> getWriteResultsList();
}
