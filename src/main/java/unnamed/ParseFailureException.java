/*
 * Exception that carries a message and, optionally, a cause, both passed unchanged to
 * AppRuntimeException2.
 */
package unnamed;

public final class ParseFailureException extends AppRuntimeException2 {

  /** Required number for serialization. */
  private static final long serialVersionUID = -1632418723876261839L;

  public ParseFailureException(final String message) {
    super(message);
  }

  public ParseFailureException(final String message, final Throwable cause) {
    super(message, cause);
  }
}
