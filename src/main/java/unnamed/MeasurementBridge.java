/*
 * Adapter that implements MeasurementApi by forwarding every call, with its arguments unchanged,
 * to one wrapped zzez delegate and returning the delegate's result as is. It keeps no state beyond
 * that delegate, so behavior on null or unknown names, threading and errors all come from the
 * delegate.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzez;

import java.util.List;
import java.util.Map;

public final class MeasurementBridge implements MeasurementApi {
    /**
     * Set once in the constructor; every method reads it and none replaces it.
     */
    public final zzez delegate;

    public MeasurementBridge(zzez zzez) {
        this.delegate = zzez;
    }

    @Override // unnamed.MeasurementApi
    public final void logEvent(String str, String str2, Bundle bundle) {
        this.delegate.zzi(str, str2, bundle);
    }

    @Override // unnamed.MeasurementApi
    public final Map getUserProperties(String str, String str2, boolean z) {
        return this.delegate.zzC(str, str2, z);
    }

    @Override // unnamed.MeasurementApi
    public final void setUserProperty(String str, String str2, Bundle bundle) {
        this.delegate.zzm(str, str2, bundle);
    }

    @Override // unnamed.MeasurementApi
    public final void registerListener(EventConsumer listener) {
        this.delegate.zzd(listener);
    }

    @Override // unnamed.MeasurementApi
    public final List getConditionalUserProperties(String str, String str2) {
        // The list comes back exactly as the delegate returns it.
        return this.delegate.zzn(str, str2);
    }

    @Override // unnamed.MeasurementApi
    public final String getAppInstanceId() {
        return this.delegate.zzA();
    }

    @Override // unnamed.MeasurementApi
    public final String getCurrentScreenName() {
        return this.delegate.zzB();
    }

    @Override // unnamed.MeasurementApi
    public final String getCurrentScreenClass() {
        return this.delegate.zzy();
    }

    @Override // unnamed.MeasurementApi
    public final String getGmpAppId() {
        return this.delegate.zzx();
    }

    @Override // unnamed.MeasurementApi
    public final long getMaxUserProperties() {
        return this.delegate.zzz();
    }

    @Override // unnamed.MeasurementApi
    public final void beginAdUnitExposure(String str) {
        this.delegate.zzu(str);
    }

    @Override // unnamed.MeasurementApi
    public final void endAdUnitExposure(String str) {
        this.delegate.zzv(str);
    }

    @Override // unnamed.MeasurementApi
    public final void setConsentDefaults(Bundle bundle) {
        this.delegate.zzl(bundle);
    }

    @Override // unnamed.MeasurementApi
    public final int getUserPropertyCount(String str) {
        return this.delegate.zzF(str);
    }

    /**
     * The int is passed through without checks, so what it selects is decided by the delegate.
     */
    @Override // unnamed.MeasurementApi
    public final Object getEventValue(int i) {
        return this.delegate.zzJ(i);
    }
}
