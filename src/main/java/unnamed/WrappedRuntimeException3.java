/*
 * Unchecked exception that keeps a message and the underlying cause.
 */
package unnamed;

public final class WrappedRuntimeException3 extends RuntimeException {
    public WrappedRuntimeException3(String message, Throwable cause) {
        super(message, cause);
    }
}
