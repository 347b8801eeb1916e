/*
 * Exception that hands its cause and error code unchanged to BaseNetworkException.
 */
package unnamed;

public final class StreamParseException extends BaseNetworkException {
    public StreamParseException(Exception cause, int errorCode) {
        super(cause, errorCode);
    }
}
