/*
 * The receiving side of a Binder interface named by the IOnPaidEventListener descriptor:
 * asInterface turns an IBinder into an AdManagerInterface, and zzdd decodes incoming transactions
 * by their code.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzt;
import com.google.android.gms.internal.ads.zzbdt;
import com.google.android.gms.internal.ads.zzbdu;

public final class PaidEventListenerStub extends zzbdt implements AdManagerInterface {
    public PaidEventListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
    }

    public static AdManagerInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
        // A same-process binder returns its own local object, which is used directly; any other
        // binder is wrapped in a PaidEventListenerProxy.
        return localInterface instanceof AdManagerInterface ? (AdManagerInterface) localInterface : new PaidEventListenerProxy(iBinder);
    }

    @Override
    public final void registerCallback(zzt value) {}

    @Override
    public final boolean zzdd(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            // The callback does nothing, so the value is only read off the parcel
            zzbdu.zzb(data, zzt.CREATOR);
            zzbdu.zzh(data);
            reply.writeNoException();
            return true;
        }
        // Codes other than 1 and 2 return false, meaning this stub did not handle the transaction.
        if (code != 2) {
            return false;
        }
        reply.writeNoException();
        int flag = zzbdu.zza;
        // Code 2 always answers 1, which matches isEnabled returning true.
        reply.writeInt(1);
        return true;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
