/*
 * Callback that receives the ConnectionResult of a failed Play services connection.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailedListener2 {
    void onConnectionFailed(ConnectionResult connectionResult);
}
