/*
 * Binder callback interface. Each call delivers either a result or an error status, tagged with
 * the callback id of the request it answers.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.samsung.android.sdk.health.data.internal.ErrorStatus;
import com.samsung.android.sdk.health.data.internal.l2;

public interface IDataResultListener extends IInterface {

    void onResult(long callbackId, l2 result) throws RemoteException;

    void onError(long callbackId, ErrorStatus errorStatus) throws RemoteException;
}
