/*
 * IOException subtype, optionally carrying a message passed through to IOException.
 */
package unnamed;

import java.io.IOException;

public final class WaterIoException extends IOException {
    public WaterIoException() {}

    public WaterIoException(String message) {
        super(message);
    }
}
