/*
 * Read access, shared by message and builder, to the collection id and the all-descendants flag.
 */
package unnamed;

public interface CollectionRequestOrBuilder extends MessageLiteOrBuilder2 {
    boolean getAllDescendants();

    String getCollectionId();

    ByteString2 getCollectionIdBytes();

    @Override // unnamed.MessageLiteOrBuilder2
    ProtoMessage getDefaultInstanceForType();
}
