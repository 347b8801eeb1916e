/*
 * Checked exception carrying an integer reason; the cause constructor takes any code, while the
 * message-only constructor always uses 3.
 */
package unnamed;

public final class ReasonedException extends Exception {

    public final int reason;

    public ReasonedException(int reason, CameraAccessException2 cause) {
        super(cause);
        this.reason = reason;
    }

    public ReasonedException(String message) {
        super(message);
        this.reason = 3;
    }

    public int getReason() {
        return reason;
    }
}
