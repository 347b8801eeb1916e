/*
 * A MessageDecodeException variant that carries only a message string.
 */
package unnamed;

public final class InvalidProtocolException extends MessageDecodeException {
    private static final long serialVersionUID = 3283890091615336259L;

    public InvalidProtocolException(String str) {
        super(str);
    }
}
