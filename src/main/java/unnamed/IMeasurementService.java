/*
 * Declares a Binder interface (an IInterface) for a measurement service. Every method may throw
 * RemoteException when the cross-process call fails. Most methods take a zzr that identifies the
 * calling app. Four take explicit strings instead: getConditionalUserProperties,
 * getUserProperties, resetAnalyticsData and serializeEvent. Results come back either as return
 * values or through callback objects passed in.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzoo;
import com.google.android.gms.measurement.internal.zzpl;
import com.google.android.gms.measurement.internal.zzr;

import java.util.List;

public interface IMeasurementService extends IInterface {

    void beginSession(zzr appInfo) throws RemoteException;

    void deleteUserData(zzr appInfo) throws RemoteException;

    void endSession(zzr appInfo) throws RemoteException;

    String getAppId(zzr appInfo) throws RemoteException;

    /**
     * This variant takes an explicit appId, while the ForApp variant below takes the app from zzr
     * instead.
     */
    List getConditionalUserProperties(String appId, String origin, String prefix) throws RemoteException;

    List getConditionalUserPropertiesForApp(String origin, String prefix, zzr appInfo) throws RemoteException;

    /**
     * This method pairs with getUserPropertiesByOrigin the same way: an explicit appId here, a zzr
     * there, and the same includeAll flag in both.
     */
    List getUserProperties(String appId, String origin, String prefix, boolean includeAll) throws RemoteException;

    List getUserPropertiesByOrigin(String origin, String prefix, boolean includeAll, zzr appInfo) throws RemoteException;

    zzao getSessionInfo(zzr appInfo) throws RemoteException;

    void initialize(zzr appInfo) throws RemoteException;

    void logEvent(zzbh event, zzr appInfo) throws RemoteException;

    /**
     * No value is returned; any result must arrive through the ResultCallback2 argument.
     */
    void performAction(zzr appInfo, Bundle extras, ResultCallback2 callback) throws RemoteException;

    void resetAnalyticsData(long timestamp, String name, String origin, String appId) throws RemoteException;

    void resetDatabase(zzr appInfo) throws RemoteException;

    /**
     * Returns the event encoded as bytes for the given appId rather than logging it.
     */
    byte[] serializeEvent(zzbh event, String appId) throws RemoteException;

    void setConditionalUserProperty(zzah conditionalProperty, zzr appInfo) throws RemoteException;

    void setConsentSettings(zzr appInfo, zzaf consentSettings) throws RemoteException;

    void setDefaultEventParameters(Bundle parameters, zzr appInfo) throws RemoteException;

    void setUserProperty(zzpl userProperty, zzr appInfo) throws RemoteException;

    void startTracking(zzr appInfo) throws RemoteException;

    void stopTracking(zzr appInfo) throws RemoteException;

    /**
     * Progress or results are reported through the RemoteEventListener, not a return value.
     */
    void uploadProperty(zzr appInfo, zzoo uploadData, RemoteEventListener listener) throws RemoteException;
}
