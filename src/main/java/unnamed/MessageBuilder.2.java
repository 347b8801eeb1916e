/*
 * Cloneable builder over a message that can return a partially built message.
 */
package unnamed;

public interface MessageBuilder extends ProtoMessageOrBuilder, Cloneable {
    ProtoMessage buildPartial();

    @Override
    ProtoMessage getDefaultInstanceForType();
}
