/*
 * Builds one shared descriptor from the STRING and MESSAGE field types and DefaultMessage2's
 * default instance.
 */
package unnamed;

public abstract class MessageSchemas {
    public static final MessageDescriptor descriptor;

    static {
        descriptor = new MessageDescriptor(MessageFieldType.STRING, MessageFieldType.MESSAGE, DefaultMessage2.getDefaultInstance());
    }
}
