/*
 * Supplies per-message hooks for a message schema, built from a descriptor, an extension handle
 * and a default message. Equality, hashing and size come from each message's unknownFields. The
 * two-message merge is passed to MessageMerger.merge together with the descriptor, and new
 * instances are made from the default message.
 */
package unnamed;

public final class UnknownFieldSetSchema2 implements FieldSchema {
    public final MessageDescriptor descriptor;
    public final om3 extensions;
    public final DefaultMessage defaultInstance;

    public UnknownFieldSetSchema2(MessageDescriptor messageDescriptor, om3 extensions, DefaultMessage defaultMessage) {
        this.descriptor = messageDescriptor;
        // getClass() serves as a null check here: a null extensions argument throws
        // NullPointerException at construction rather than at first use.
        extensions.getClass();
        this.extensions = extensions;
        this.defaultInstance = defaultMessage;
    }

    @Override // unnamed.FieldSchema
    public final void mergeFrom(Object obj, Object obj2) {
        MessageMerger.merge(this.descriptor, obj, obj2);
    }

    @Override // unnamed.FieldSchema
    public final void makeImmutable(Object obj) {
        this.descriptor.getClass();
        ((MessageBase) obj).unknownFields.isMutable = false;
        this.extensions.getClass();
        StringUtils2.unsupported(obj);
        throw null;
    }

    @Override // unnamed.FieldSchema
    public final boolean isInitialized(Object obj) {
        this.extensions.getClass();
        StringUtils2.unsupported(obj);
        throw null;
    }

    @Override // unnamed.FieldSchema
    public final Object newInstance() {
        DefaultMessage defaultMessage = this.defaultInstance;
        // A default that is a MessageBase makes the new instance itself; any other default goes
        // through a fresh builder from newBuilderForType and buildPartial.
        return defaultMessage instanceof MessageBase ? ((MessageBase) defaultMessage).newInstance() : defaultMessage.newBuilderForType().buildPartial();
    }

    @Override // unnamed.FieldSchema
    public final boolean equals(MessageBase messageBase, MessageBase messageBase2) {
        this.descriptor.getClass();
        // Messages compare equal here only by their unknown field sets; no other field is looked
        // at.
        return messageBase.unknownFields.equals(messageBase2.unknownFields);
    }

    @Override // unnamed.FieldSchema
    public final void mergeFrom(Object obj, InputReader reader, jm3 extensionRegistry) {
        this.descriptor.getClass();
        MessageDescriptor.validate(obj);
        this.extensions.getClass();
        obj.getClass();
        throw new ClassCastException();
    }

    @Override // unnamed.FieldSchema
    public final int getSerializedSize(MessageBase messageBase) {
        this.descriptor.getClass();
        // Only unknownFields are counted, sized in message-set form.
        return messageBase.unknownFields.getSerializedSizeAsMessageSet();
    }

    @Override // unnamed.FieldSchema
    public final void mergeFrom(Object obj, byte[] bArr, int i2, int i3, ParseContext parseContext) {
        MessageBase messageBase = (MessageBase) obj;
        // This is an identity comparison: only a message still holding the default unknown field
        // set gets a new one from nya.create().
        if (messageBase.unknownFields == nya.getDefaultInstance()) {
            messageBase.unknownFields = nya.create();
        }
        obj.getClass();
        throw new ClassCastException();
    }

    @Override // unnamed.FieldSchema
    public final void writeTo(Object obj, OutputWriter outputWriter) {
        this.extensions.getClass();
        StringUtils2.unsupported(obj);
        throw null;
    }

    @Override // unnamed.FieldSchema
    public final int hashCode(MessageBase messageBase) {
        this.descriptor.getClass();
        // Hashes the same unknownFields that equals compares, so messages that are equal here hash
        // alike.
        return messageBase.unknownFields.hashCode();
    }
}
