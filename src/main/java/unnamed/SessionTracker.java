/*
 * Tracks analytics sessions for an owner that is an AppMeasurementHost, and through zza handles
 * messages for an owner that is a PreviewStreamController. Each method casts the owner, so only
 * the methods matching its real type can run. The two session entry points check whether the
 * stored session has expired, mark a new session as pending in the prefs and hand off to
 * startNewSession, which stores the session id and logs the start events. zza stores a message's
 * channel text and turns event codes into overlay callbacks.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.zzbhv;
import com.google.android.gms.internal.ads.zzbie;
import com.google.android.gms.internal.ads.zzcff;
import com.google.android.gms.internal.ads.zzgri;
import com.google.android.gms.internal.ads.zzgrj;

import java.util.HashMap;

public final class SessionTracker implements zzgrj {
    public final Object owner;

    public SessionTracker(Object o) {
        owner = o;
    }

    /**
     * A session starts here only if the stored session has expired and the process is at
     * foreground importance. The elapsed-realtime stamp is read only when SESSION_ELAPSED_REALTIME
     * is enabled; otherwise 0 is passed.
     */
    public void checkForegroundSession() {
        AppMeasurementHost host = (AppMeasurementHost) this.owner;
        host.ensureAvailable();
        AppMeasurementService service = (AppMeasurementService) host.service;
        MeasurementPrefs prefs = service.prefs;
        AppMeasurementService.checkInitialized(prefs);
        Clock3 clock = (Clock3) service.clock;
        clock.getClass();
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            MeasurementPrefs prefs2 = service.prefs;
            AppMeasurementService.checkInitialized(prefs2);
            // The pending flag is set before the foreground check, so a background process leaves
            // it true, and a later handleSessionResume sees it and starts the session.
            prefs2.sessionStarted.set(true);
            ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(info);
            // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            if (info.importance == 100) {
                AppLogger logger = service.logger;
                AppMeasurementService.checkNonNull(logger);
                logger.debug.log("Detected application was in foreground");
                clock.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                long elapsedRealtime;
                if (service.config.isEnabled(null, ExperimentFlags.SESSION_ELAPSED_REALTIME)) {
                    clock.getClass();
                    elapsedRealtime = SystemClock.elapsedRealtime();
                } else {
                    elapsedRealtime = 0L;
                }
                startNewSession(currentTimeMillis, elapsedRealtime);
            }
        }
    }

    /**
     * An expired session marks a new one as pending and flushes the uploader. The activity time is
     * then always recorded, and any pending flag, set now or earlier, starts a new session.
     */
    public void handleSessionResume(long timestamp, long realtime) {
        AppMeasurementHost host = (AppMeasurementHost) this.owner;
        host.ensureAvailable();
        host.ensureSessionActive();
        AppMeasurementService service = (AppMeasurementService) host.service;
        MeasurementPrefs prefs = service.prefs;
        AppMeasurementService.checkInitialized(prefs);
        if (prefs.isSessionExpired(timestamp)) {
            AppMeasurementService.checkInitialized(prefs);
            prefs.sessionStarted.set(true);
            service.getUploader().flush();
        }
        AppMeasurementService.checkInitialized(prefs);
        prefs.lastActivityTime.set(timestamp);
        if (prefs.sessionStarted.get()) {
            startNewSession(timestamp, realtime);
        }
    }

    /**
     * Does nothing until the service is initialized, leaving any pending flag set for a later
     * handleSessionResume.
     */
    public void startNewSession(long timestamp, long realtime) {
        AppMeasurementHost host = (AppMeasurementHost) this.owner;
        host.ensureAvailable();
        AppMeasurementService service = (AppMeasurementService) host.service;
        if (service.isInitialized()) {
            MeasurementPrefs prefs = service.prefs;
            AppMeasurementService.checkInitialized(prefs);
            prefs.lastActivityTime.set(timestamp);
            Clock3 clock = (Clock3) service.clock;
            clock.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            AppLogger logger = service.logger;
            AppMeasurementService.checkNonNull(logger);
            logger.debug.logWithValue("Session started, time", elapsedRealtime);
            // The session id is the timestamp in whole seconds, truncated: 65,432 ms gives 65.
            // That value becomes the "_sid" property, the stored id and the "_sid" entry of the
            // "_s" event.
            long seconds = timestamp / 1000L;
            Long boxedSeconds = seconds;
            EventStore eventStore = service.eventStore;
            AppMeasurementService.checkCreated(eventStore);
            eventStore.setSessionId(timestamp, boxedSeconds, "auto", "_sid");
            AppMeasurementService.checkInitialized(prefs);
            prefs.sessionId.set(seconds);
            // Clearing the pending flag after the id is stored keeps the next handleSessionResume
            // from starting another session unless the new one has expired.
            prefs.sessionStarted.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", seconds);
            AppMeasurementService.checkCreated(eventStore);
            eventStore.logEvent("auto", "_s", bundle, timestamp, realtime);
            // A non-empty stored referrer adds a second "_ssr" event carrying it as "_ffr"; a null
            // or empty referrer skips it.
            String referrer = prefs.referrer.get();
            if (!TextUtils.isEmpty(referrer)) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("_ffr", referrer);
                AppMeasurementService.checkCreated(eventStore);
                eventStore.logEvent("auto", "_ssr", bundle1, timestamp, realtime);
            }
        }
    }

    /**
     * Copies the message's zzb() text into controller.channels unless it is empty or the config
     * value for zzmU is true. Codes 8152, 8153 and 8155 each fire one overlay event with an empty
     * map, and 8157 clears channels, session state and the started flag. Codes 8160 to 8162 fire a
     * failure event whose "error" entry is the code as text; any other code does nothing.
     */
    @Override
    public void zza(zzgri message) {
        PreviewStreamController controller = (PreviewStreamController) this.owner;
        controller.getClass();
        if (!TextUtils.isEmpty(message.zzb())) {
            zzbhv zzmU = zzbie.zzmU;
            if (!(Boolean) ConfigHolder.instance.config.zzd(zzmU)) {
                controller.channels = message.zzb();
            }
        }
        switch (message.zza()) {
            case 8152:
                {
                    HashMap map = new HashMap<>();
                    zzcff.zzf.execute(new OverlayEventTask(controller, "onLMDOverlayOpened", map, false, 22));
                    return;
                }
            case 8153:
                {
                    HashMap map = new HashMap<>();
                    zzcff.zzf.execute(new OverlayEventTask(controller, "onLMDOverlayClicked", map, false, 22));
                    return;
                }
            case 8155:
                {
                    HashMap map = new HashMap<>();
                    zzcff.zzf.execute(new OverlayEventTask(controller, "onLMDOverlayClose", map, false, 22));
                    return;
                }
            case 8157:
                controller.channels = null;
                controller.sessionState = null;
                controller.started = false;
                return;
            case 8160:
            case 8161:
            case 8162:
                {
                    HashMap map = new HashMap<>();
                    map.put("error", String.valueOf(message.zza()));
                    zzcff.zzf.execute(new OverlayEventTask(controller, "onLMDOverlayFailedToOpen", map, false, 22));
                    return;
                }
            default:
                return;
        }
    }
}
