/*
 * Unchecked exception that carries only a message; a null message throws NullPointerException.
 */
package unnamed;

public final class WrappedRuntimeException extends RuntimeException {
    public WrappedRuntimeException(String message) {
        super(message.toString());
    }
}
