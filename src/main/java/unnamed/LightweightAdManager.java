/*
 * Stands in for the full ad manager behind the AdManagerStub interface. Most setters discard their
 * argument, and most getters return null, false, 0 or an empty Bundle, so callers must tolerate
 * null results. Only two methods do anything: zzdS stores an AdListener in a field, and zze logs
 * an error and posts a task on the ads main-thread handler.
 */
package unnamed;

import android.os.Bundle;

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

// Stub used when Google Play services is unavailable; every call is a no-op.
public final class LightweightAdManager extends AdManagerStub {
    /**
     * Written only by zzdS; the getter zzw still returns null and does not expose it.
     */
    public AdListener listener;

    @Override
    public final boolean zzA() {
        return false;
    }

    @Override
    public final boolean zzB() {
        return false;
    }

    @Override
    public final void zzC(zzcbj callback) {
    }

    @Override
    public final void zzD(String str) {
    }

    @Override
    public final void zzE(String str) {
    }

    /**
     * Returns null; callers must check for it.
     */
    @Override
    public final AdMetadataSource zzF() {
        return null;
    }

    @Override
    public final void zzG(zzfw settings) {
    }

    @Override
    public final void zzH(zzee delegate) {
    }

    @Override
    public final void zzI(zzx options) {
    }

    @Override
    public final void zzJ(zzbga loader) {
    }

    @Override
    public final void zzK(boolean z) {
    }

    @Override
    public final void zzP(AdManagerInterface adManagerInterface) {
    }

    @Override
    public final void zzQ(zzm request, AdLoadCallback adLoadCallback) {
    }

    @Override
    public final void zzR(FutureResult futureResult) {
    }

    @Override
    public final void zzS(AdImpressionListener impressionListener) {
    }

    @Override
    public final void zzT(long j) {
    }

    /**
     * Returns 0 whatever value zzT was given, because zzT stores nothing.
     */
    @Override
    public final long zzU() {
        return 0L;
    }

    @Override
    public final void zzY(AdPaidListener paidListener) {
    }

    @Override
    public final FutureResult zzb() {
        return null;
    }

    @Override
    public final void zzc() {
    }

    @Override
    public final boolean zzd() {
        return false;
    }

    @Override
    public final void zzdS(AdListener adListener) {
        // The only setter that keeps its argument, which is then available to work that receives
        // this instance, such as the task posted by zze.
        this.listener = adListener;
    }

    /**
     * Never loads anything: it logs the error, then posts a task built from this instance on the
     * ads main-thread handler, so that task runs later on that handler rather than during this
     * call. It always returns false.
     */
    @Override
    public final boolean zze(zzm request) {
        AdsLogger.error("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
        AdsMainThread.handler.post(new TaskRunnable4(this, 26));
        return false;
    }

    @Override
    public final void zzf() {
    }

    @Override
    public final void zzg() {
    }

    @Override
    public final void zzi(AppEventHandler appEventHandler) {
    }

    @Override
    public final void zzj(AdClickListener clickListener) {
    }

    /**
     * Returns a new empty Bundle on each call rather than null, so callers can read it without a
     * null check; changes to it are not kept.
     */
    @Override
    public final Bundle zzk() {
        return new Bundle();
    }

    @Override
    public final void zzl() {
    }

    @Override
    public final void zzm() {
    }

    /**
     * Returns null, since zzo keeps no size to report.
     */
    @Override
    public final zzr zzn() {
        return null;
    }

    @Override
    public final void zzo(zzr size) {
    }

    @Override
    public final void zzp(zzbyy listener) {
    }

    @Override
    public final void zzq(zzbzb listener, String str) {
    }

    /**
     * Returns null, like zzs and zzu; callers that expect a string must check for it.
     */
    @Override
    public final String zzr() {
        return null;
    }

    @Override
    public final String zzs() {
        return null;
    }

    @Override
    public final AdStatusInfo zzt() {
        return null;
    }

    @Override
    public final String zzu() {
        return null;
    }

    @Override
    public final AppEventHandler zzv() {
        return null;
    }

    @Override
    public final AdListener zzw() {
        return null;
    }

    @Override
    public final void zzx(zzbiz delegate) {
    }

    @Override
    public final void zzy(RemoteCallback remoteCallback) {
    }

    @Override
    public final void zzz(boolean z) {
    }
}
