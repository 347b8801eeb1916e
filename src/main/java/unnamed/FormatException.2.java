package unnamed;

/**
 * Unchecked. The three constructors mirror the parent's message, cause, and message-plus-cause
 * forms.
 */
public final class FormatException extends WrappedRuntimeException2 {

    private static final long serialVersionUID = 1L;

    public FormatException(String message) {
        super(message);
    }

    public FormatException(String message, Throwable cause) {
        super(message, cause);
    }

    public FormatException(Throwable cause) {
        super(cause);
    }
}
