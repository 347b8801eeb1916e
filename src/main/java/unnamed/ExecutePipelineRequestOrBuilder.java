/*
 * Read accessors shared by a pipeline request message and its builder. The two case getters report
 * which alternative is set in each choice group.
 */
package unnamed;

public interface ExecutePipelineRequestOrBuilder extends MessageLiteOrBuilder {
    ConsistencySelectorCase getConsistencySelectorCase();

    String getDatabase();

    ByteString3 getDatabaseBytes();

    @Override
    MessageLite getDefaultInstanceForType();

    NewTransactionOptions getNewTransaction();

    PipelineTypeCase getPipelineTypeCase();

    Duration2 getReadTime();

    PipelineOptions getStructuredPipeline();

    ByteString3 getTransaction();
}
