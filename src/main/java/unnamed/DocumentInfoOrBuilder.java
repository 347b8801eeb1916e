/*
 * Read accessors shared by a document-info message and its builder: the current document, and the
 * name as text and as bytes.
 */
package unnamed;

public interface DocumentInfoOrBuilder extends MessageLiteOrBuilder2 {
    Document getCurrentDocument();

    @Override
    MessageLite getDefaultInstanceForType();

    String getName();

    ByteString3 getNameBytes();
}
