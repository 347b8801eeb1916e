/*
 * Turns scheduled alarm broadcasts into water reminder notifications. onReceive accepts only the
 * WMAlarm action, keeps the broadcast alive with goAsync and hands one finishing callback to every
 * exit path. When DispatcherSchedule says the reminder is due, sendReminder clears old
 * notifications and launches the notification work as a coroutine in this receiver's own main
 * scope. The task that shows the reminder receives this receiver, the manager and that callback.
 * playReminderSound attaches the sound chosen in preferences to the builder and plays it directly
 * when the device state allows.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;

import java.util.List;

import androidx.core.app.NotificationCompat;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import unnamed.AppPreferences;
import unnamed.DispatcherSchedule;
import unnamed.NotificationSoundChannels;
import unnamed.NotificationTask;
import unnamed.PendingResultFinisher;
import unnamed.ReminderNotificationTask;

public final class NewWaterReminderRecevier extends BroadcastReceiver implements CoroutineScope {
    /**
     * The same strings that ActionReceiver maps to the first three saved cups.
     */
    public static final List CUP_SIZES = CollectionsKt.listOf("250ml", "350ml", "500ml");
    public final CoroutineScope scope = CoroutineScopeKt.MainScope();

    public static void playReminderSound(NotificationManager manager, NotificationCompat.Builder builder, Context context, String channelId) {
        // Filter value 2 is priority-only Do Not Disturb, importance 0 and 2 are none and low, and
        // stream 5 is the notification stream. In any of these cases, or with that stream muted,
        // nothing is set or played.
        if (manager.getCurrentInterruptionFilter() != 2) {
            int importance = manager.getNotificationChannel(channelId).getImportance();
            if (importance != 0 && importance != 2) {
                AudioManager audioManager = (AudioManager) context.getSystemService("audio");
                if (audioManager.getStreamVolume(5) > 0) {
                    // Points at a resource of this package named by the stored notification-sound
                    // preference.
                    Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/"
                            + AppPreferences.instance.getNotificationSound());
                    // setSound leaves the legacy stream type at its default and sets notification
                    // sonification audio attributes.
                    builder.setSound(uri);
                    try {
                        Ringtone ringtone = RingtoneManager.getRingtone(context.getApplicationContext(), uri);
                        ringtone.setVolume(audioManager.getStreamVolume(5));
                        ringtone.play();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        }
    }

    public final void sendReminder(Context context, WMApplication application, int alarmId, Function0<Unit> onDone) {
        NotificationManager manager = NotificationSoundChannels.getNotificationManager(application);
        // With notifications blocked no work is launched, so the broadcast is finished at once.
        if (!manager.areNotificationsEnabled()) {
            onDone.invoke();
            return;
        }
        String channelId = NotificationSoundChannels.INSTANCE.ensureDefaultChannel(application);
        try {
            // Clears earlier notifications before the new one is built; failures here are ignored.
            NotificationSoundChannels.getNotificationManager(WMApplication.Companion.getInstatnce()).cancelAll();
        } catch (Exception e) {}
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        NotificationTask showReminder = new NotificationTask(application, context, alarmId, builder, channelId, this, manager, onDone);
        // Lets a failed task still finish the pending broadcast.
        Function1<Throwable, Unit> onFailure = error -> onDone.invoke();
        // Given this receiver as its scope, whose context comes from MainScope.
        new ReminderNotificationTask(alarmId, application, onFailure, showReminder).launchIn(this);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action;
        if (intent != null) {
            action = intent.getAction();
        } else {
            action = null;
        }
        WMApplication application = WMApplication.Companion.getInstatnce();
        // Null intents and other actions return without goAsync, so the system ends the broadcast
        // normally.
        if (action != null && action.equals("com.ralvotia.waterminder.action.WMAlarm")) {
            BroadcastReceiver.PendingResult result = goAsync();
            // Finishing twice only logs the IllegalStateException (PendingResultFinisher id 1).
            Function0<Unit> workFinished = new PendingResultFinisher(result, 1);
            try {
                boolean shouldNotify = DispatcherSchedule.INSTANCE.shouldFireReminder(intent);
                // Cleared before the due check, so even a skipped alarm re-enables ActionReceiver
                // for the next tap.
                AppPreferences.instance.setPreviousNotiId(-1);
                if (shouldNotify) {
                    // alarmId falls back to 0 when the extra is absent.
                    sendReminder(context, application, intent.getIntExtra("alarmId", 0), workFinished);
                } else {
                    workFinished.invoke();
                }
            } catch (Exception e) {
                e.printStackTrace();
                workFinished.invoke();
            }
            try {
                // Fallback that finishes the pending broadcast after two seconds
                new Handler(Looper.getMainLooper()).postDelayed(workFinished::invoke, 2000L);
            } catch (Exception e) {
                e.printStackTrace();
                workFinished.invoke();
            }
        }
    }
}
