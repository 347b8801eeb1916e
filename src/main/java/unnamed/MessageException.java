/*
 * Defines a checked exception that carries only a message string, with no cause.
 */
package unnamed;

public final class MessageException extends Exception {

  private static final long serialVersionUID = 1L;

  public MessageException(String message) {
    super(message);
  }

}
