/*
 * A ProtocolException2 type that carries only a message to its superclass.
 */
package unnamed;

public final class ValidationException extends ProtocolException2 {
    public ValidationException(String str) {
        super(str);
    }
}
