/*
 * Declares an android.os.IInterface through which an ad loader is set up with listener objects, ad
 * view options and an extension, and which hands back an AdLoaderInterface from zze. Only zze,
 * zzf, zzi, zzj and zzm declare RemoteException, so callers must handle a failed cross-process
 * call for those five.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.internal.ads.zzblh;
import com.google.android.gms.internal.ads.zzbmn;
import com.google.android.gms.internal.ads.zzbmq;
import com.google.android.gms.internal.ads.zzbmt;
import com.google.android.gms.internal.ads.zzbmw;
import com.google.android.gms.internal.ads.zzbna;
import com.google.android.gms.internal.ads.zzbnd;
import com.google.android.gms.internal.ads.zzbrp;
import com.google.android.gms.internal.ads.zzbry;

public interface AdLoaderCreator extends IInterface {
    /**
     * Returns the loader interface. The call can throw RemoteException when the remote side cannot
     * be reached.
     */
    AdLoaderInterface zze() throws RemoteException;

    void zzf(RemoteAdListener adListener) throws RemoteException;

    void zzg(zzbmn listener);

    void zzh(zzbmq listener);

    /**
     * Takes a String key together with two listener objects in a single call.
     */
    void zzi(String key, zzbmw listener, zzbmt otherListener) throws RemoteException;

    void zzj(zzblh options) throws RemoteException;

    void zzk(zzbna listener, zzr parcel);

    void zzl(PublisherAdViewOptions publisherAdViewOptions);

    void zzm(zzbnd listener) throws RemoteException;

    void zzn(zzbrp options);

    void zzo(zzbry listener);

    void zzp(AdManagerAdViewOptions adManagerAdViewOptions);

    void zzq(AdLoaderExtension extension);
}
