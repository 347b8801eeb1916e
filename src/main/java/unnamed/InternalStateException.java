/*
 * Unchecked exception carrying only a message, with serialVersionUID fixed at 1.
 */
package unnamed;

public final class InternalStateException extends RuntimeException {
    private static final long serialVersionUID = 1;
    public InternalStateException(String message) {
        super(message);
    }
}
