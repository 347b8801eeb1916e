/*
 * Implements FieldSchema for message-set messages. Size, hash and equality all work from the
 * message's UnknownFieldStore and ignore every other field, so messages that differ only in known
 * fields count as equal and hash alike. Copying is handed to FieldSchemaUtil with the stored
 * converter. New messages are made from the stored prototype. The extension-related methods pass
 * the message to ExtensionSupport.unsupported.
 */
package unnamed;

import java.util.Objects;

public final class MessageSetFieldSchema implements FieldSchema {
    /**
     * Passed to FieldSchemaUtil when copying and used to freeze the message in mergeFromStream.
     */
    public final SchemaConverter converter;
    public final ExtensionHandler extensions;
    /**
     * Template that newInstance builds fresh messages from.
     */
    public final LiteMessage prototype;

    public MessageSetFieldSchema(SchemaConverter schemaConverter, ExtensionHandler extensionHandler, LiteMessage liteMessage) {
        this.converter = schemaConverter;
        // Only the extension handler is null-checked, so a null here fails construction at once; a
        // null converter or prototype is accepted and fails only when first used.
        Objects.requireNonNull(extensionHandler);
        this.extensions = extensionHandler;
        this.prototype = liteMessage;
    }

    @Override // unnamed.FieldSchema
    public final void copyFields(Object message, Object other) {
        // Copying has no logic of its own here; FieldSchemaUtil does the work with this schema's
        // converter.
        FieldSchemaUtil.copyFields(this.converter, message, other);
    }

    @Override // unnamed.FieldSchema
    public final void makeImmutable(Object message) {
        UnknownFieldStore unknownFields = ((BuilderParent2) message).unknownFields;
        // A store that is already non-mutable is left as it is.
        if (unknownFields.mutable) {
            unknownFields.mutable = false;
        }
        ExtensionSupport.unsupported(message);
        throw null;

    }

    @Override // unnamed.FieldSchema
    public final boolean isInitialized(Object message) {
        ExtensionSupport.unsupported(message);
        throw null;
    }

    @Override // unnamed.FieldSchema
    public final Object newInstance() {
        LiteMessage liteMessage = this.prototype;
        // A BuilderParent2 prototype can hand out a mutable instance directly, which skips the
        // builder round trip.
        if (liteMessage instanceof BuilderParent2) {
            return ((BuilderParent2) liteMessage).newMutableInstance();
        }
        // buildPartial does not check required fields, so the result may be uninitialized.
        return liteMessage.newBuilderForType().buildPartial();
    }

    @Override // unnamed.FieldSchema
    public final void mergeFrom(Object message, CodedOutputWriter codedOutputWriter) {
        ExtensionSupport.unsupported(message);
        throw null;
    }

    @Override // unnamed.FieldSchema
    public final boolean unknownFieldsEqual(BuilderParent2 first, BuilderParent2 second) {
        UnknownFieldStore unknownFields = first.unknownFields;
        UnknownFieldStore otherUnknownFields = second.unknownFields;
        // Equality rests only on the two unknown-field stores; getSerializedSize and
        // hashUnknownFields read the same store, so the three stay consistent.
        return unknownFields.equals(otherUnknownFields);
    }

    @Override // unnamed.FieldSchema
    public final void mergeFromBytes(Object message, byte[] bytes, int offset, int limit, ParseOptions parseOptions) {
        BuilderParent2 target = (BuilderParent2) message;
        // The default store is compared by identity; it is swapped for a fresh store so that this
        // message gets its own store instead of the shared default one.
        if (target.unknownFields == UnknownFieldStore.getDefaultInstance()) {
            target.unknownFields = new UnknownFieldStore();
        }
        message.getClass();
        throw new ClassCastException();

    }

    @Override // unnamed.FieldSchema
    public final void mergeFromStream(Object message, CodedInputReader codedInputReader, ExtensionRegistryLite2 extensionRegistry) {
        this.converter.makeImmutable(message);
        message.getClass();
        throw new ClassCastException();

    }

    @Override // unnamed.FieldSchema
    public final int getSerializedSize(BuilderParent2 message) {
        // The size is measured in message-set encoding, so it can differ from the store's plain
        // serialized size.
        return message.unknownFields.getSerializedSizeAsMessageSet();
    }

    @Override // unnamed.FieldSchema
    public final int hashUnknownFields(BuilderParent2 message) {
        // Matches unknownFieldsEqual: equal stores give equal hashes.
        return message.unknownFields.hashCode();
    }
}
