/*
 * Read access to a field-path message, either as a String or as raw bytes.
 */
package unnamed;

public interface FieldPathOrBuilder extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    String getFieldPath();

    ByteString3 getFieldPathBytes();
}
