/*
 * Delegates message type lookups to an array of factories, and the first factory in array order
 * that supports a type wins.
 */
package unnamed;

public final class CompositeMessageFactory implements MessageFactory {
    public MessageFactory[] factories;

    @Override
    public final boolean isSupported(Class<?> messageType) {
        for (MessageFactory factory : factories) {
            if (factory.isSupported(messageType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final MessageInfoProvider getAdapter(Class<?> messageType) {
        for (MessageFactory factory : factories) {
            if (factory.isSupported(messageType)) {
                return factory.getAdapter(messageType);
            }
        }
        // No factory matched here; the null return below is reached only if this call returns
        // normally.
        MultiCallback.throwUnsupported(
                "No factory is available for message type: " + messageType.getName());
        return null;
    }
}
