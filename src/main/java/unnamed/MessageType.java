package unnamed;

/**
 * Narrows getDefaultInstanceForType so implementers return MessageLite2.
 */
public interface MessageType extends MessageOrBuilder2, Cloneable {
    @Override
    MessageLite2 getDefaultInstanceForType();
}
