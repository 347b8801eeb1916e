/*
 * Declares read-only accessors for a read result's time, payload and transaction bytes.
 */
package unnamed;

public interface ReadResultOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    Duration2 getReadTime();

    ResultPayload getResult();

    ByteString3 getTransaction();
}
