/*
 * Handles incoming binder transactions for the ad loader interface by reading each transaction
 * code and its arguments from the parcel and calling the matching abstract method that subclasses
 * supply. Codes 1 and 5 read a request and reply with only the no-exception header. Codes 2 and 4
 * reply with a string, and code 3 replies with a boolean. Any other code returns false.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.internal.ads.zzbdt;
import com.google.android.gms.internal.ads.zzbdu;

public abstract class AdLoaderStub extends zzbdt implements AdLoaderInterface {
    public AdLoaderStub() {
        super("com.google.android.gms.ads.internal.client.IAdLoader");
    }

    @Override // com.google.android.gms.internal.ads.zzbdt
    public final boolean zzdd(int i, Parcel parcel, Parcel reply, int flags) throws RemoteException {
        String value;
        if (i == 1) {
            zzm request = (zzm) zzbdu.zzb(parcel, zzm.CREATOR);
            zzbdu.zzh(parcel);
            zze(request);
            reply.writeNoException();
            return true;
        }
        if (i == 2) {
            value = zzf();
        } else if (i == 4) {
            value = zzh();
        } else {
            if (i != 3) {
                if (i != 5) {
                    return false;
                }
                zzm request2 = (zzm) zzbdu.zzb(parcel, zzm.CREATOR);
                // Parcel reads must follow the order in which the caller wrote the values, so the
                // request comes before the int.
                int readInt = parcel.readInt();
                zzbdu.zzh(parcel);
                zzi(request2, readInt);
                reply.writeNoException();
                return true;
            }
            boolean flag = zzg();
            reply.writeNoException();
            int marker = zzbdu.zza;
            // The boolean is written as an int: 1 for true and 0 for false.
            reply.writeInt(flag ? 1 : 0);
            return true;
        }
        // Codes 2 and 4 both arrive here, so both reply in the same way: the no-exception header
        // and then the string.
        reply.writeNoException();
        reply.writeString(value);
        return true;
    }
}
