/*
 * Checked exception with a message and, optionally, the underlying cause.
 */
package unnamed;

public final class SdkException extends Exception {
    public SdkException(String msg) {
        super(msg);
    }

    public SdkException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
