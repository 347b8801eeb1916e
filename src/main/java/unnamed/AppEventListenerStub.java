/*
 * Binder-side receiver for app events. asInterface returns a same-process listener directly or
 * wraps the remote binder in a proxy, and the transaction handler unpacks call code 1 into
 * onAppEvent.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbdt;
import com.google.android.gms.internal.ads.zzbdu;

public abstract class AppEventListenerStub extends zzbdt implements AppEventListener {
    public static AppEventListener asInterface(IBinder iBinder) {
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
        if (queryLocalInterface instanceof AppEventListener) {
            return (AppEventListener) queryLocalInterface;
        }
        return new AppEventListenerProxy(iBinder);
    }

    public AppEventListenerStub(String descriptor) {
        super(descriptor);
    }

    @Override
    public final boolean zzdd(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Only transaction code 1 is handled; returning false lets the caller deal with any other
        // code.
        if (i != 1) {
            return false;
        }
        // The strings are read in the order they were written: the first becomes onAppEvent's
        // first argument.
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        zzbdu.zzh(parcel);
        onAppEvent(readString, readString2);
        parcel2.writeNoException();
        return true;
    }
}
