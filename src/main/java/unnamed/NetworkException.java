/*
 * Carries an error code and a subCode for network failures, and two of its constructors turn code
 * 2000 into 2001. fromIOException picks the code from the IOException's type or message. When the
 * message matches the cleartext pattern, it returns a CleartextTrafficException instead.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

public class NetworkException extends BaseNetworkException {

    public final int subCode;

    /**
     * subCode is 1 in both the no-argument constructor and the message constructor.
     */
    public NetworkException() {
        super(2008);
        this.subCode = 1;
    }

    public NetworkException(String message, IOException cause, int errorCode) {
        super(errorCode == 2000 ? 2001 : errorCode, cause, message);
        this.subCode = 1;
    }

    public NetworkException(IOException cause, int errorCode, int subCode) {
        // 2000 becomes 2001 only when subCode is 1: (2000, 3) keeps 2000, while (2000, 1) gives
        // 2001.
        super(cause, (errorCode == 2000 && subCode == 1) ? 2001 : errorCode);
        this.subCode = subCode;
    }

    public static NetworkException fromIOException(IOException cause, int subCode) {
        String message = cause.getMessage();
        int errorCode;
        // SocketTimeoutException is tested first because it is a subclass of
        // InterruptedIOException and would otherwise get 1004.
        if (cause instanceof SocketTimeoutException) {
            errorCode = 2002;
        } else if (cause instanceof InterruptedIOException) {
            errorCode = 1004;
        } else if (message != null && StringProvider.toLowerCase(message).matches("cleartext.*not permitted.*")) {
            errorCode = 2007;
        } else {
            errorCode = 2001;
        }
        if (errorCode == 2007) {
            return new CleartextTrafficException("Cleartext HTTP traffic not permitted. See https://developer.android.com/guide/topics/media/issues/cleartext-not-permitted", cause, 2007);
        }
        return new NetworkException(cause, errorCode, subCode);
    }
}
