/*
 * Routes numbered incoming calls to the abstract zz-named callbacks that subclasses implement,
 * reading arguments from the data parcel only for the calls that carry them. Every handled code
 * writes an empty exception header into reply and returns true, while an unknown code returns
 * false and leaves reply untouched.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzbdt;
import com.google.android.gms.internal.ads.zzbdu;

public abstract class AdListenerStub extends zzbdt implements RemoteAdListener {
    public AdListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAdListener");
    }

    @Override
    public final boolean zzdd(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                zzb();
                break;
            case 2:
                // Code 2 reads one int, runs zzbdu.zzh on the parcel, then passes the int to zzc.
                int readInt = data.readInt();
                zzbdu.zzh(data);
                zzc(readInt);
                break;
            // Code 3 is accepted and acknowledged but calls no callback.
            case 3:
                break;
            case 4:
                zzf();
                break;
            case 5:
                zzg();
                break;
            case 6:
                zzh();
                break;
            case 7:
                zzj();
                break;
            case 8:
                // Code 8 reads a zze object through zzbdu.zzb with zze.CREATOR and hands it to
                // zzd.
                zze payload = (zze) zzbdu.zzb(data, zze.CREATOR);
                zzbdu.zzh(data);
                zzd(payload);
                break;
            case 9:
                zzi();
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
