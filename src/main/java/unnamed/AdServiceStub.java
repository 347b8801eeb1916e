/*
 * Forwards two calls to the inherited zzda with codes 1 and 2: zzb passes the parcel from zza()
 * unchanged, while zzc first writes the error into that parcel through zzbdu.zzc.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzbds;
import com.google.android.gms.internal.ads.zzbdu;

public final class AdServiceStub extends zzbds implements z3c {
    @Override
    public final void zzb() throws RemoteException {
        zzda(1, zza());
    }

    @Override
    public final void zzc(zze error) throws RemoteException {
        Parcel parcel = zza();
        zzbdu.zzc(parcel, error);
        zzda(2, parcel);
    }

    public AdServiceStub(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
