package unnamed;

import com.google.android.gms.common.ConnectionResult;

/**
 * Receives the ConnectionResult of a failed connection.
 */
public interface ConnectionFailedListener {
    void onConnectionFailed(ConnectionResult connectionResult);
}
