package com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;

import java.util.List;

import unnamed.AppPreferences;
import unnamed.ArrayUtils;
import unnamed.CallbackLambda;
import unnamed.CoroutineContextApi;
import unnamed.CoroutineLaunchers;
import unnamed.CoroutineScopeApi;
import unnamed.DefaultValueSupplier;
import unnamed.DelayedInvokeRunnable;
import unnamed.FinishResultLambda;
import unnamed.FunctionReferenceLambda;
import unnamed.KotlinUtils;
import unnamed.MainCoroutineScope;
import unnamed.NotificationBuilder;
import unnamed.NotificationChannels;
import unnamed.PendingResultFinisher;
import unnamed.ReminderNotificationTask;
import unnamed.ReminderValidator;
import unnamed.ShowReminderCallback;

public final class NewWaterReminderRecevier extends BroadcastReceiver implements CoroutineScopeApi {
    /**
     * These strings are the action values that ActionReceiver maps to the first three cups.
     */
    public static final List CUP_SIZES = ArrayUtils.toList(new String[]{"250ml", "350ml", "500ml"});
    public final MainCoroutineScope scope = KotlinUtils.createMainScope();

    /**
     * Sound is only played when Do Not Disturb is not in priority-only mode, the channel
     * importance is neither none nor low, and the notification stream volume is above zero.
     */
    public static void playReminderSound(NotificationManager manager, NotificationBuilder builder, Context context, String channelId) {
        if (manager.getCurrentInterruptionFilter() != 2) {
            int importance = manager.getNotificationChannel(channelId).getImportance();
            if (importance != 0 && importance != 2) {
                Object systemService = context.getSystemService("audio");
                AudioManager audioManager = (AudioManager) systemService;
                if (audioManager.getStreamVolume(5) > 0) {
                    Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/"
                            + AppPreferences.INSTANCE.getNotificationSound());
                    Notification notification = builder.notification;
                    notification.sound = uri;
                    // Setting -1 leaves the legacy stream type unused so the audioAttributes below
                    // take effect.
                    notification.audioStreamType = -1;
                    notification.audioAttributes = new AudioAttributes.Builder().setContentType(4).setUsage(5).build();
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

    /**
     * onDone must always end up invoked, because it finishes the pending broadcast; it runs at
     * once when notifications are disabled.
     */
    public final void sendReminder(Context context, WMApplication application, int alarmId, FunctionReferenceLambda onDone) {
        NotificationManager manager = NotificationChannels.getNotificationManager(application);
        if (!manager.areNotificationsEnabled()) {
            onDone.invoke();
            return;
        }
        String channelId = NotificationChannels.INSTANCE.getChannelId(application);
        try {
            // Earlier notifications are cleared so that only the newest reminder shows; a failure
            // here is ignored and the reminder is still sent.
            NotificationChannels.getNotificationManager(WMApplication.Companion.getInstatnce()).cancelAll();
        } catch (Exception e) {}
        NotificationBuilder builder = new NotificationBuilder(context, channelId);
        ShowReminderCallback showReminder = new ShowReminderCallback(application, context, alarmId, builder, channelId, this, manager, onDone);
        // The failure path reports completion through the same onDone.
        CallbackLambda onFailure = new CallbackLambda(onDone, 25);
        // The notification is built in a coroutine on this receiver's main scope; showReminder is
        // the success path.
        CoroutineLaunchers.launch(this, null, null, new ReminderNotificationTask(alarmId, application, onFailure, showReminder, null), 3);
    }

    @Override
    public CoroutineContextApi getCoroutineContext() {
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
        if (action != null && action.equals("com.ralvotia.waterminder.action.WMAlarm")) {
            // goAsync keeps the broadcast alive past onReceive; workFinished finishes it and can
            // be reached from several paths here.
            BroadcastReceiver.PendingResult result = goAsync();
            Handler handler = new Handler(Looper.getMainLooper());
            PendingResultFinisher finisher = new PendingResultFinisher(handler, 2, new FinishResultLambda(result, 0), new DefaultValueSupplier(3));
            FunctionReferenceLambda workFinished = new FunctionReferenceLambda(0, finisher, PendingResultFinisher.class, "workFinished", "workFinished()V", 0, 9);
            try {
                boolean shouldNotify = ReminderValidator.INSTANCE.isReminderValid(intent);
                // Cleared so that ActionReceiver's duplicate check accepts the first action from
                // this reminder.
                AppPreferences.INSTANCE.setPreviousNotiId(-1);
                if (shouldNotify) {
                    // alarmId defaults to 0 when it is absent.
                    sendReminder(context, application, intent.getIntExtra("alarmId", 0), workFinished);
                } else {
                    workFinished.invoke();
                }
            } catch (Exception e) {
                e.printStackTrace();
                workFinished.invoke();
            }
            try {
                WaterUtils waterUtils = WaterUtils.INSTANCE;
                // Fallback that finishes the pending broadcast after two seconds
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedInvokeRunnable(workFinished, 3), 2000L);
            } catch (Exception e) {
                e.printStackTrace();
                workFinished.invoke();
            }
        }
    }
}
