/*
 * Client-side Binder proxy for a remote interface. Each call fills the Parcel from zza() in a
 * fixed order: a listener wrapper through zzc.zze, then the string and the int, plus a second
 * wrapper in the pair variant. It then sends the Parcel through zzB with its own code (2, 4 or 8)
 * and decodes the reply with FragmentWrapperReader.read. The write order must match what the
 * remote side reads for that code, and fetchStringInt and fetchStringIntRaw write identical data,
 * differing only in code.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.common.zzc;

public final class RemoteQueryProxy extends com.google.android.gms.internal.common.zza {
    public final IFragmentWrapper fetchStringInt(IWeightRulerListenerWrapper iWeightRulerListenerWrapper, String str, int i) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, iWeightRulerListenerWrapper);
        data.writeString(str);
        data.writeInt(i);
        return FragmentWrapperReader.read(zzB(2, data));
    }

    public final IFragmentWrapper fetchStringIntRaw(IWeightRulerListenerWrapper iWeightRulerListenerWrapper, String str, int i) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, iWeightRulerListenerWrapper);
        data.writeString(str);
        data.writeInt(i);
        return FragmentWrapperReader.read(zzB(4, data));
    }

    public final IFragmentWrapper fetchStringIntPair(IWeightRulerListenerWrapper iWeightRulerListenerWrapper, String str, int i, IWeightRulerListenerWrapper iWeightRulerListenerWrapper2) throws RemoteException {
        Parcel data = zza();
        zzc.zze(data, iWeightRulerListenerWrapper);
        data.writeString(str);
        data.writeInt(i);
        zzc.zze(data, iWeightRulerListenerWrapper2);
        return FragmentWrapperReader.read(zzB(8, data));
    }

    public RemoteQueryProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
