/*
 * Provides message info for LiteMessage subclasses through one shared instance. isSupported tests
 * the class hierarchy, and messageInfoFor asks the class's default instance to build its info.
 */
package unnamed;

public final class ProtoMessageInfoFactory implements MessageInfoSource {
    public static final ProtoMessageInfoFactory instance = new ProtoMessageInfoFactory();

    public ProtoMessageInfoFactory() {
    }

    public static ProtoMessageInfoFactory getInstance() {
        return instance;
    }

    @Override
    public boolean isSupported(Class messageType) {
        return LiteMessage.class.isAssignableFrom(messageType);
    }

    @Override
    public MessageInfoDescriptor messageInfoFor(Class messageType) {
        // Any exception from the lookup goes to ArgumentChecks.failRuntime with the class name;
        // types outside LiteMessage go to MultiHandler.throwIllegalArgument.
        if (LiteMessage.class.isAssignableFrom(messageType)) {
            try {
                return (MessageInfoDescriptor) LiteMessage.defaultInstanceOf(messageType.asSubclass(LiteMessage.class)).invokeMethod(MethodKind.BUILD_MESSAGE_INFO);
            } catch (Exception e) {
                ArgumentChecks.failRuntime("Unable to get message info for ".concat(messageType.getName()), e);
                return null;
            }
        }

        MultiHandler.throwIllegalArgument("Unsupported message type: ".concat(messageType.getName()));
        return null;
    }
}
