/*
 * Returns one MessageCodec per message class, building it on first request and caching it in a
 * concurrent map. schemaFor chooses lite or full runtime support by whether the class extends
 * GeneratedLiteMessage. It chooses a message-set codec or a generated codec by a bit in the layout
 * info's flags. getTotalSchemaSize sums the sizes of the cached GeneratedMessageCodec entries.
 */
package unnamed;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

// Registry that caches one message schema per message class.
public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    // Stores message schemas, keyed by the class of the message.
    public final ConcurrentHashMap messageSchemas = new ConcurrentHashMap();

    /**
     * Only its infoSource is used here, to get layout info for a class.
     */
    public final CodecFactory schemaFactory = new CodecFactory();

    public static SchemaRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Each failure path calls a reporter and then returns null: a null class, a non-lite class
     * outside the full runtime's hierarchy, or a missing FULL extension handler where one is
     * needed.
     */
    public final MessageCodec schemaFor(Class<?> messageClass) {
        if (messageClass == null) {
            IArms.reportNull("messageType");
            return null;
        }

        // The lookup takes no lock. Two threads that miss at the same time may both build a codec,
        // and putIfAbsent below keeps only one.
        MessageCodec schema = (MessageCodec) messageSchemas.get(messageClass);
        if (schema == null) {
            CodecFactory factory = this.schemaFactory;
            factory.getClass();

            // Non-lite classes must extend the full runtime's message class, if that runtime is present.
            if (!GeneratedLiteMessage.class.isAssignableFrom(messageClass)) {
                // When the full runtime's class is null, this check is skipped and any non-lite
                // class passes.
                Class<?> fullRuntimeMessageType = CodecSupport.fullMessageClass;
                if (fullRuntimeMessageType != null && !fullRuntimeMessageType.isAssignableFrom(messageClass)) {
                    ErrorReporter.invalidArgument("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                    return null;
                }
            }

            MessageLayoutInfo info = factory.infoSource.infoFor(messageClass);
            MessageCodec adaptedSchema;

            // The bit with value 2 selects message-set layout. For example, flags 3 has it set, so
            // it gets a MessageSetCodec, while flags 1 does not.
            if ((((EncodedMessageInfo) info).flags & 2) == 2) {
                // Message-set layout
                if (GeneratedLiteMessage.class.isAssignableFrom(messageClass)) {
                    adaptedSchema = new MessageSetCodec(
                            CodecSupport.liteUnknownFields,
                            ExtensionHandlers.LITE,
                            ((EncodedMessageInfo) info).getDefaultInstance()
                    );
                } else {
                    ExtensionHandler extensions = ExtensionHandlers.FULL;
                    if (extensions == null) {
                        ErrorReporter.invalidState("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                    adaptedSchema = new MessageSetCodec(
                            CodecSupport.fullUnknownFields,
                            extensions,
                            ((EncodedMessageInfo) info).getDefaultInstance()
                    );
                }
            } else if (GeneratedLiteMessage.class.isAssignableFrom(messageClass)) {
                ExtensionHandler extensions;

                // PROTO3 messages get no extension handler. Every other syntax uses the lite
                // handler.
                switch (((EncodedMessageInfo) info).getSyntax()) {
                    case PROTO3:
                        // No extension handling for PROTO3
                        extensions = null;
                        break;
                    default:
                        extensions = ExtensionHandlers.LITE;
                        break;
                }
                if (!(info instanceof EncodedMessageInfo)) {
                    FailureHelper.unsupportedInfo();
                    return null;
                }
                adaptedSchema = GeneratedMessageCodec.create(
                        (EncodedMessageInfo) info,
                        InstanceCreators.LITE,
                        ListFieldHandlers.LITE,
                        CodecSupport.liteUnknownFields,
                        extensions,
                        MapFieldHandlers.LITE
                );
            } else {
                ExtensionHandler extensions;

                switch (((EncodedMessageInfo) info).getSyntax()) {
                    case PROTO3:
                        // No extension handling for PROTO3
                        extensions = null;
                        break;
                    default:
                        extensions = ExtensionHandlers.FULL;
                        // A missing FULL handler is reported only for non-PROTO3 syntax, because
                        // PROTO3 never uses it.
                        if (extensions != null) {
                            break;
                        }
                        ErrorReporter.invalidState("Protobuf runtime is not correctly loaded.");
                        return null;
                }
                if (!(info instanceof EncodedMessageInfo)) {
                    FailureHelper.unsupportedInfo();
                    return null;
                }
                adaptedSchema = GeneratedMessageCodec.create(
                        (EncodedMessageInfo) info,
                        InstanceCreators.FULL,
                        ListFieldHandlers.FULL,
                        CodecSupport.fullUnknownFields,
                        extensions,
                        MapFieldHandlers.FULL
                );
            }
            // putIfAbsent returns the codec that another thread stored first. Using that value
            // means every caller gets the same instance for a class.
            MessageCodec existing = (MessageCodec) messageSchemas.putIfAbsent(messageClass, adaptedSchema);
            schema = existing != null ? existing : adaptedSchema;
        }
        return schema;
    }

    /**
     * Only GeneratedMessageCodec entries count, so message-set codecs add nothing. The map's
     * iterator is weakly consistent, so codecs added during the loop may or may not be counted.
     */
    public int getTotalSchemaSize() {
        int totalSize = 0;

        for(MessageCodec schema : (Collection<MessageCodec>) this.messageSchemas.values()) {
            if (schema instanceof GeneratedMessageCodec) {
                totalSize += ((GeneratedMessageCodec)schema).getSchemaSize();
            }
        }

        return totalSize;
    }
}
