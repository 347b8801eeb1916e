/*
 * Decodes incoming binder transactions for the interface named by the descriptor passed to the
 * zzbdt constructor, and hands each one to an abstract method that a subclass implements. zzdd
 * receives the transaction code, the argument parcel and the reply parcel. For each known code it
 * reads the arguments and calls zzbdu.zzh on the argument parcel. It then invokes the matching
 * method and writes a no-exception header, plus any return value, to the reply. Codes outside 1 to
 * 19 return false.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzfr;
import com.google.android.gms.internal.ads.zzbdt;
import com.google.android.gms.internal.ads.zzbdu;
import com.google.android.gms.internal.ads.zzbrj;
import com.google.android.gms.internal.ads.zzbrk;
import com.google.android.gms.internal.ads.zzbup;
import com.google.android.gms.internal.ads.zzbuq;

import java.util.List;

public abstract class MobileAdsSettingManagerStub extends zzbdt implements IMobileAdsSettingManager {
    public MobileAdsSettingManagerStub() {
        super("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    @Override // com.google.android.gms.internal.ads.zzbdt
    public final boolean zzdd(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Each case must read arguments in the order the caller wrote them; reordering the reads
        // would misread the parcel, and cases 5 and 6 read a binder and a string in opposite
        // orders.
        switch (i) {
            case 1:
                zze();
                parcel2.writeNoException();
                return true;
            case 2:
                float f = parcel.readFloat();
                // Every case that takes arguments calls zzbdu.zzh on the argument parcel after its
                // reads and before the call.
                zzbdu.zzh(parcel);
                zzf(f);
                parcel2.writeNoException();
                return true;
            case 3:
                String string = parcel.readString();
                zzbdu.zzh(parcel);
                zzg(string);
                parcel2.writeNoException();
                return true;
            case 4:
                // zzbdu.zza(parcel) supplies the boolean argument.
                boolean flag = zzbdu.zza(parcel);
                zzbdu.zzh(parcel);
                zzh(flag);
                parcel2.writeNoException();
                return true;
            case 5:
                // RemoteObjects.asInterface turns the strong binder into a RemoteObject before the
                // string is read.
                RemoteObject remoteObject = RemoteObjects.asInterface(parcel.readStrongBinder());
                String string2 = parcel.readString();
                zzbdu.zzh(parcel);
                zzi(remoteObject, string2);
                parcel2.writeNoException();
                return true;
            case 6:
                String string3 = parcel.readString();
                RemoteObject remoteObject2 = RemoteObjects.asInterface(parcel.readStrongBinder());
                zzbdu.zzh(parcel);
                zzj(string3, remoteObject2);
                parcel2.writeNoException();
                return true;
            case 7:
                // Methods with a result write the no-exception header first and the value after
                // it, so a reader checks for an exception before reading the value.
                float value = zzk();
                parcel2.writeNoException();
                parcel2.writeFloat(value);
                return true;
            case 8:
                // The boolean result travels as an int, 1 for true and 0 for false.
                int result = zzl() ? 1 : 0;
                parcel2.writeNoException();
                int parcelFlag = zzbdu.zza;
                parcel2.writeInt(result);
                return true;
            case 9:
                String text = zzm();
                parcel2.writeNoException();
                parcel2.writeString(text);
                return true;
            case 10:
                String string4 = parcel.readString();
                zzbdu.zzh(parcel);
                zzn(string4);
                parcel2.writeNoException();
                return true;
            case 11:
                zzbuq buqInterface = zzbup.zzf(parcel.readStrongBinder());
                zzbdu.zzh(parcel);
                zzo(buqInterface);
                parcel2.writeNoException();
                return true;
            case 12:
                zzbrk brkInterface = zzbrj.zzc(parcel.readStrongBinder());
                zzbdu.zzh(parcel);
                zzp(brkInterface);
                parcel2.writeNoException();
                return true;
            case 13:
                List list = zzq();
                parcel2.writeNoException();
                // The list from zzq is written with writeTypedList.
                parcel2.writeTypedList(list);
                return true;
            case 14:
                // zzbdu.zzb builds the zzfr argument from the parcel using zzfr.CREATOR.
                zzfr config = (zzfr) zzbdu.zzb(parcel, zzfr.CREATOR);
                zzbdu.zzh(parcel);
                zzr(config);
                parcel2.writeNoException();
                return true;
            case 15:
                zzs();
                parcel2.writeNoException();
                return true;
            case 16:
                IBinder strongBinder = parcel.readStrongBinder();
                AdInspectorClosedListener adInspectorClosedListenerProxy = null;
                // A null binder leaves the listener null; otherwise queryLocalInterface returns
                // the local object when caller and stub share a process, and a proxy wraps the
                // binder when they do not.
                if (strongBinder != null) {
                    IInterface iInterfaceQueryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
                    adInspectorClosedListenerProxy = iInterfaceQueryLocalInterface instanceof AdInspectorClosedListener ? (AdInspectorClosedListener) iInterfaceQueryLocalInterface : new AdInspectorClosedListenerProxy(strongBinder, "com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
                }
                zzbdu.zzh(parcel);
                zzt(adInspectorClosedListenerProxy);
                parcel2.writeNoException();
                return true;
            case 17:
                boolean flag2 = zzbdu.zza(parcel);
                zzbdu.zzh(parcel);
                zzu(flag2);
                parcel2.writeNoException();
                return true;
            case 18:
                String string5 = parcel.readString();
                zzbdu.zzh(parcel);
                zzv(string5);
                parcel2.writeNoException();
                return true;
            case 19:
                zzw();
                parcel2.writeNoException();
                return true;
            default:
                // Unknown codes return false, leaving the transaction unhandled; known codes
                // return true.
                return false;
        }
    }
}
