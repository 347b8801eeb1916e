/*
 * Binder interface that reports that an ad finished loading, or that it failed with a zze error
 * value.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;

public interface AdLoadCallbackBinder extends IInterface {
    void onAdLoaded() throws RemoteException;

    void onAdFailedToLoad(zze error) throws RemoteException;
}
