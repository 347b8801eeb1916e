/*
 * Narrows the default-instance getter to DefaultMessage3, and adds Cloneable.
 */
package unnamed;

public interface ProtoMessageType extends MessageBase, Cloneable {
    @Override // unnamed.MessageBase
    DefaultMessage3 getDefaultInstanceForType();
}
