/*
 * An IntentStatusBase that passes its Intent to the base class and also stores an integer
 * connection status code, exposed by a getter.
 */
package unnamed;

import android.content.Intent;

public final class ConnectionStatusException extends IntentStatusBase {
    public ConnectionStatusException(int connectionStatusCode, Intent intent) {
        super(intent);
        this.connectionStatusCode = connectionStatusCode;
    }
    public final int connectionStatusCode;

    public int getConnectionStatusCode() {
        return connectionStatusCode;
    }

}
