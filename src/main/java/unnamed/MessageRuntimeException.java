/*
 * Unchecked exception that carries only a message string, built on Android's runtime exception.
 */
package unnamed;

import android.util.AndroidRuntimeException;

public final class MessageRuntimeException extends AndroidRuntimeException {
    public MessageRuntimeException(String message) {
        super(message);
    }
}
