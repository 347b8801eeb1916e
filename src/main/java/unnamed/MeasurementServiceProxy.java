/*
 * Client-side proxy for a remote measurement service reached through an IBinder. Each method
 * writes its arguments in a fixed order into the Parcel returned by zza(), then sends it with a
 * fixed numeric code. Calls without a result use zzc; calls with a result use zzP, whose reply
 * Parcel is read and then recycled. Parcelable arguments are written with zzbn.zzc and callback
 * objects with zzbn.zzd. The argument order, the encodings and the codes must match what the
 * remote side reads, or it will decode the wrong values.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzbn;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzoo;
import com.google.android.gms.measurement.internal.zzpl;
import com.google.android.gms.measurement.internal.zzr;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends zzbl implements IMeasurementService {
    public MeasurementServiceProxy(IBinder iBinder) {
        // The base class receives the binder together with the fully qualified IMeasurementService
        // interface name.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final void resetAnalyticsData(long timestamp, String callingPackage, String gmpAppId, String firebaseInstanceId) throws RemoteException {
        Parcel zza = zza();
        zza.writeLong(timestamp);
        zza.writeString(callingPackage);
        zza.writeString(gmpAppId);
        zza.writeString(firebaseInstanceId);
        zzc(10, zza);
    }

    @Override
    public final void deleteUserData(zzr zzr) throws RemoteException {
        Parcel zza = zza();
        zzbn.zzc(zza, zzr);
        zzc(18, zza);
    }

    @Override
    public final void setConsentSettings(zzr zzr, zzaf zzaf) throws RemoteException {
        Parcel zza = zza();
        zzbn.zzc(zza, zzr);
        zzbn.zzc(zza, zzaf);
        zzc(30, zza);
    }

    @Override
    public final void performAction(zzr zzr, Bundle bundle, ResultCallback2 resultCallback2) throws RemoteException {
        Parcel zza = zza();
        zzbn.zzc(zza, zzr);
        zzbn.zzc(zza, bundle);
        zzbn.zzd(zza, resultCallback2);
        zzc(31, zza);
    }

    @Override
    public final zzao getSessionInfo(zzr zzr) throws RemoteException {
        Parcel zza = zza();
        zzbn.zzc(zza, zzr);
        // The reply is decoded with zzao.CREATOR before recycle, because a recycled Parcel must
        // not be read again.
        Parcel zzP = zzP(21, zza);
        zzao zzao = (zzao) zzbn.zzb(zzP, com.google.android.gms.measurement.internal.zzao.CREATOR);
        zzP.recycle();
        return zzao;
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle, zzr zzr) throws RemoteException {
        Parcel zza = zza();
        zzbn.zzc(zza, bundle);
        zzbn.zzc(zza, zzr);
        zzc(19, zza);
    }

    @Override
    public final void beginSession(zzr zzr) throws RemoteException {
        Parcel zza = zza();
        zzbn.zzc(zza, zzr);
        zzc(4, zza);
    }

    @Override
    public final List getUserProperties(String gmpAppId, String packageName, String eventName, boolean z) throws RemoteException {
        Parcel zza = zza();
        zza.writeString(null);
        zza.writeString(packageName);
        zza.writeString(eventName);
        int i = zzbn.zza;
        // The boolean crosses the binder as an int: 1 for true and 0 for false.
        zza.writeInt(z ? 1 : 0);
        Parcel zzP = zzP(15, zza);
        ArrayList createTypedArrayList = zzP.createTypedArrayList(zzpl.CREATOR);
        zzP.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void endSession(zzr zzr) throws RemoteException {
        Parcel zza = zza();
        zzbn.zzc(zza, zzr);
        zzc(27, zza);
    }

    @Override
    public final void setConditionalUserProperty(zzah conditionalUserProperty, zzr zzr) throws RemoteException {
        Parcel zza = zza();
        zzbn.zzc(zza, conditionalUserProperty);
        zzbn.zzc(zza, zzr);
        zzc(12, zza);
    }

    @Override
    public final List getUserPropertiesByOrigin(String packageName, String name, boolean rewriteUserMeasurements, zzr origin) throws RemoteException {
        Parcel zza = zza();
        zza.writeString(packageName);
        zza.writeString(name);
        int i = zzbn.zza;
        zza.writeInt(rewriteUserMeasurements ? 1 : 0);
        zzbn.zzc(zza, origin);
        Parcel zzP = zzP(14, zza);
        ArrayList createTypedArrayList = zzP.createTypedArrayList(zzpl.CREATOR);
        zzP.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void logEvent(zzbh bundle, zzr zzr) throws RemoteException {
        Parcel zza = zza();
        zzbn.zzc(zza, bundle);
        zzbn.zzc(zza, zzr);
        zzc(1, zza);
    }

    @Override
    public final List getConditionalUserProperties(String str, String packageName, String name) throws RemoteException {
        Parcel zza = zza();
        zza.writeString(null);
        zza.writeString(packageName);
        zza.writeString(name);
        Parcel zzP = zzP(17, zza);
        ArrayList createTypedArrayList = zzP.createTypedArrayList(zzah.CREATOR);
        zzP.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List getConditionalUserPropertiesForApp(String origin, String str2, zzr zzr) throws RemoteException {
        Parcel zza = zza();
        zza.writeString(origin);
        zza.writeString(str2);
        zzbn.zzc(zza, zzr);
        Parcel zzP = zzP(16, zza);
        ArrayList createTypedArrayList = zzP.createTypedArrayList(zzah.CREATOR);
        zzP.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void resetDatabase(zzr zzr) throws RemoteException {
        Parcel zza = zza();
        zzbn.zzc(zza, zzr);
        zzc(20, zza);
    }

    @Override
    public final byte[] serializeEvent(zzbh zzbh, String str) throws RemoteException {
        Parcel zza = zza();
        zzbn.zzc(zza, zzbh);
        zza.writeString(str);
        Parcel zzP = zzP(9, zza);
        byte[] createByteArray = zzP.createByteArray();
        zzP.recycle();
        return createByteArray;
    }

    @Override
    public final void initialize(zzr zzr) throws RemoteException {
        Parcel zza = zza();
        zzbn.zzc(zza, zzr);
        zzc(25, zza);
    }

    @Override
    public final void startTracking(zzr zzr) throws RemoteException {
        Parcel zza = zza();
        zzbn.zzc(zza, zzr);
        zzc(6, zza);
    }

    @Override
    public final void stopTracking(zzr zzr) throws RemoteException {
        Parcel zza = zza();
        zzbn.zzc(zza, zzr);
        zzc(26, zza);
    }

    @Override
    public final void uploadProperty(zzr zzr, zzoo data, RemoteEventListener remoteEventListener) throws RemoteException {
        Parcel zza = zza();
        zzbn.zzc(zza, zzr);
        zzbn.zzc(zza, data);
        zzbn.zzd(zza, remoteEventListener);
        zzc(29, zza);
    }

    @Override
    public final void setUserProperty(zzpl device, zzr zzr) throws RemoteException {
        Parcel zza = zza();
        zzbn.zzc(zza, device);
        zzbn.zzc(zza, zzr);
        zzc(2, zza);
    }

    @Override
    public final String getAppId(zzr zzr) throws RemoteException {
        Parcel zza = zza();
        zzbn.zzc(zza, zzr);
        Parcel zzP = zzP(11, zza);
        String readString = zzP.readString();
        zzP.recycle();
        return readString;
    }
}
