/*
 * Adds no state of its own; each constructor hands its arguments straight to
 * WrappedRuntimeException2.
 */
package unnamed;

/**
 * Unchecked. The three constructors mirror the parent's message, cause, and message-plus-cause
 * forms.
 */
public final class FormatRuntimeException extends WrappedRuntimeException2 {

    /**
     * A fixed serialVersionUID keeps serialized instances readable while the class's fields stay
     * the same.
     */
    private static final long serialVersionUID = 1L;

    public FormatRuntimeException(String message) {
        super(message);
    }

    public FormatRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public FormatRuntimeException(Throwable cause) {
        super(cause);
    }
}
