/*
 * Maps each message encoding to the encoder that handles it, in a concurrent map filled once at
 * construction. defaultInstance is built with a ProtoEncoder and the shared IdentityEncoding.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class EncodingRegistry {

    public final ConcurrentHashMap encoders;

    public EncodingRegistry(MessageEncoder... messageEncoders) {
        ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
        this.encoders = concurrentHashMap;
        for (MessageEncoder messageEncoder : messageEncoders) {
            // A later encoder that reports the same encoding replaces an earlier one.
            // ConcurrentHashMap rejects a null encoding key with NullPointerException.
            concurrentHashMap.put(messageEncoder.getMessageEncoding(), messageEncoder);
        }
    }

    public static EncodingRegistry getDefaultInstance() {
        return defaultInstance;
    }

    public static final EncodingRegistry defaultInstance = new EncodingRegistry(new MessageEncoder[]{new ProtoEncoder(), IdentityEncoding.INSTANCE});
}
