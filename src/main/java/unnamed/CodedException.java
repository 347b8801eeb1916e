/*
 * A BaseNetworkException that carries a numeric code, a cause and a message, all passed straight
 * to the superclass.
 */
package unnamed;

public final class CodedException extends BaseNetworkException {
    public CodedException(int code, Exception reason, String msg) {
        super(code, reason, msg);
    }
}
