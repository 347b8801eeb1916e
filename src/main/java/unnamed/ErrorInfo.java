/*
 * Immutable pair of an integer error code and a message, set once in the constructor and read
 * through getters.
 */
package unnamed;

public final class ErrorInfo {
    public final int errorCode;
    public final String message;

    public ErrorInfo(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public String getMessage() {
        return this.message;
    }
}
