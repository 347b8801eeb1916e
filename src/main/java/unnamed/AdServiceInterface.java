/*
 * Declares the calls a binder-backed ad service exposes across process boundaries: setters that
 * take listener binders or values from the ads packages, queries that return flags, strings, a
 * Bundle, a size or more binders, and commands with no arguments. Because it extends IInterface,
 * an implementation can hand out its IBinder through asBinder. Only the methods that declare
 * RemoteException warn callers that the remote side may fail.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzee;
import com.google.android.gms.ads.internal.client.zzfw;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.ads.internal.client.zzx;
import com.google.android.gms.internal.ads.zzbga;
import com.google.android.gms.internal.ads.zzbiz;
import com.google.android.gms.internal.ads.zzbyy;
import com.google.android.gms.internal.ads.zzbzb;
import com.google.android.gms.internal.ads.zzcbj;

public interface AdServiceInterface extends IInterface {
    boolean zzA();

    boolean zzB();

    void zzC(zzcbj value);

    void zzD(String text);

    void zzE(String text);

    AdStatusBinder zzF() throws RemoteException;

    void zzG(zzfw value);

    void zzH(zzee value);

    void zzI(zzx value);

    void zzJ(zzbga value) throws RemoteException;

    void zzK(boolean enabled) throws RemoteException;

    void zzP(AdManagerInterface manager);

    /**
     * Takes the same zzm request type as zze, but also takes an AdLoadCallbackBinder and returns
     * nothing, so any result must reach the caller through that callback.
     */
    void zzQ(zzm request, AdLoadCallbackBinder callback) throws RemoteException;

    void zzR(FutureResult wrapper) throws RemoteException;

    void zzS(AdEventBinder listener) throws RemoteException;

    void zzT(long value);

    long zzU() throws RemoteException;

    void zzY(AdSettingsBinder listener);

    FutureResult zzb();

    void zzc() throws RemoteException;

    boolean zzd();

    void zzdS(AdListenerBinder listener);

    boolean zze(zzm request);

    void zzf() throws RemoteException;

    void zzg() throws RemoteException;

    void zzi(AdEventListenerBinder listener);

    void zzj(AdCallbackBinder listener);

    Bundle zzk();

    void zzl();

    void zzm();

    /**
     * zzn returns the same zzr type that zzo accepts, and both may throw RemoteException.
     */
    zzr zzn() throws RemoteException;

    void zzo(zzr size) throws RemoteException;

    void zzp(zzbyy listener);

    void zzq(zzbzb listener, String text);

    String zzr();

    String zzs();

    AdInfoBinder zzt() throws RemoteException;

    String zzu() throws RemoteException;

    AdEventListenerBinder zzv() throws RemoteException;

    AdListenerBinder zzw() throws RemoteException;

    void zzx(zzbiz listener);

    void zzy(RemoteCallbackBinder listener);

    void zzz(boolean enabled);
}
