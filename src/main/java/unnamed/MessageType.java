/*
 * Narrows getDefaultInstanceForType to return MessageLite2 for cloneable message types.
 */
package unnamed;

public interface MessageType extends MessageOrBuilder, Cloneable {
    @Override
    MessageLite2 getDefaultInstanceForType();
}
