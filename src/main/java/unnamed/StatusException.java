/*
 * Carries a FontRequestError along with an optional message and exposes it through getStatus.
 */
package unnamed;

public final class StatusException extends DetailedException {
    public final FontRequestError status;

    public StatusException(FontRequestError error) {
        // The message is left to DetailedException's no-argument constructor.
        this.status = error;
    }

    public StatusException(String message, FontRequestError error) {
        super(message);
        this.status = error;
    }

    public final FontRequestError getStatus() {
        return this.status;
    }
}
