/*
 * Applies a quick-log action tapped on a water reminder notification. onReceive reads the
 * notification_id and action extras and skips the action when the same notification already logged
 * one. It maps "250ml", "350ml" and "500ml" to the first, second and third saved cup and logs that
 * cup. It then refreshes today's intake and the widgets, and tells open screens to reload while
 * the app is visible. Last it cancels the notification unless its id is 1111.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup;

import java.util.ArrayList;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.collections.CollectionsKt;

import unnamed.AppPreferences;
import unnamed.CommonUtils;
import unnamed.CupRepository;
import unnamed.WidgetRefresher;

public final class ActionReceiver extends BroadcastReceiver {
    public Context mContext;
    public int notificationId;

    public final Context getMContext() {
        return mContext;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.mContext = context;
        WMApplication appData = WMApplication.Companion.getInstatnce();
        ArrayList cups = CupRepository.loadCups(appData, true);
        // A missing extra yields id 1, which then goes through the same deduplication and
        // cancellation as any other id.
        this.notificationId = intent.getIntExtra("notification_id", 1);
        String action = intent.getStringExtra("action");
        if (action != null) {
            int id = this.notificationId;
            AppPreferences preferences = AppPreferences.instance;
            // Ignore a second action from the same notification; id 1111 is never deduplicated
            if (id != 1111) {
                int previousNotiId = preferences.getPreviousNotiId();
                // -1 is the cleared state, and NewWaterReminderRecevier stores it whenever an
                // alarm arrives, so the first tap after each reminder is accepted. Returning here
                // also skips the cancel at the end.
                if (previousNotiId != -1 && previousNotiId == this.notificationId) {
                    return;
                }
            }
            // Stored even when the action names no cup, so a later action from this notification
            // is ignored.
            preferences.setPreviousNotiId(this.notificationId);
            CommonCup cup;
            switch (action) {
                case "250ml":
                    // getOrNull gives null when fewer cups are saved; for example "500ml" with
                    // only two saved cups logs nothing.
                    cup = (CommonCup) CollectionsKt.getOrNull(cups, 0);
                    break;
                case "350ml":
                    cup = (CommonCup) CollectionsKt.getOrNull(cups, 1);
                    break;
                case "500ml":
                    cup = (CommonCup) CollectionsKt.getOrNull(cups, 2);
                    break;
                default:
                    cup = null;
                    break;
            }
            if (cup != null) {
                // logCupIntake changes the repository's cup in place to the volume derived from its
                // drink type (WaterVolumes.toFluidOunces) and logs it.
                CommonUtils.logCupIntake(cup);
                appData.refreshTodayIntake();
                WidgetRefresher.refreshWidgets();
                if (appData.isAppVisible) {
                    LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(appData);
                    broadcasts.sendBroadcast(new Intent("refresh_water_intake"));
                    broadcasts.sendBroadcast(new Intent("refresh_history_data"));
                }
            }
        }
        if (this.notificationId != 1111) {
            ((NotificationManager) context.getSystemService("notification")).cancel(this.notificationId);
        }
    }

    public final void setMContext(Context context) {
        this.mContext = context;
    }
}
