/*
 * Base for a binder-side orientation listener; asInterface turns an IBinder into a
 * DeviceOrientationListener.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class DeviceOrientationListenerStub extends com.google.android.gms.internal.location.zzb implements DeviceOrientationListener {
    public static DeviceOrientationListener asInterface(IBinder iBinder) {
        // queryLocalInterface returns the in-process object registered under this descriptor;
        // otherwise calls go through a DeviceOrientationListenerProxy built on the binder with the
        // same descriptor.
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.location.IDeviceOrientationListener");
        return localInterface instanceof DeviceOrientationListener ? (DeviceOrientationListener) localInterface : new DeviceOrientationListenerProxy(iBinder, "com.google.android.gms.location.IDeviceOrientationListener");
    }

    @Override // com.google.android.gms.internal.location.zzb
    public final boolean zza(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        throw null;
    }

    protected DeviceOrientationListenerStub() {
        super(null);
    }
}
