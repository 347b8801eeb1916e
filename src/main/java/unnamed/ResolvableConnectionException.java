/*
 * Checked exception wrapping a ConnectionResult. The constructor uses checkArgument to refuse any
 * result whose b is zero or whose c is null.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ResolvableConnectionException extends Exception {
    public final ConnectionResult connectionResult;

    public ResolvableConnectionException(ConnectionResult result) {
        ResultKt.checkArgument("ResolvableConnectionException can only be created with a connection result containing a resolution.", result.b != 0 && result.c != null);
        this.connectionResult = result;
    }
}
