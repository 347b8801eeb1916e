/*
 * Read accessors shared by a trace message and its builder: execution time, the results list and
 * its count, and the transaction bytes.
 */
package unnamed;

import java.util.List;

public interface TraceOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    Duration2 getExecutionTime();

    int getResultsCount();

    List<ResultProto> getResultsList();

    ByteString3 getTransaction();
}
