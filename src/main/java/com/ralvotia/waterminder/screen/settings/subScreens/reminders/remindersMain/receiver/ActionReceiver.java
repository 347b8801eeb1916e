package com.ralvotia.waterminder.screen.settings.subScreens.reminders.remindersMain.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.screen.settings.subScreens.cups.myCups.models.CommonCup;

import java.util.ArrayList;

import unnamed.AppPreferences;
import unnamed.CupRepository;
import unnamed.DrinkLogger;
import unnamed.ListUtils;
import unnamed.LocalBroadcasts;
import unnamed.WaterVolumes;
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
        ArrayList cups = CupRepository.getCups(appData, true);
        // Defaults to 1 when the intent carries no id.
        this.notificationId = intent.getIntExtra("notification_id", 1);
        String action = intent.getStringExtra("action");
        if (action != null) {
            int id = this.notificationId;
            AppPreferences preferences = AppPreferences.INSTANCE;
            // Ignore a second action from the same notification; id 1111 is never deduplicated
            if (id != 1111) {
                int previousNotiId = preferences.getPreviousNotiId();
                if (previousNotiId != -1 && previousNotiId == this.notificationId) {
                    return;
                }
            }
            // Recorded before the cup lookup, so an unrecognised action still blocks a later one
            // from the same notification.
            preferences.setPreviousNotiId(this.notificationId);
            CommonCup cup;
            // Actions pick a cup by position (first, second, third); with fewer cups stored,
            // getOrNull gives null and nothing is logged.
            switch (action) {
                case "250ml":
                    cup = (CommonCup) ListUtils.getOrNull(0, cups);
                    break;
                case "350ml":
                    cup = (CommonCup) ListUtils.getOrNull(1, cups);
                    break;
                case "500ml":
                    cup = (CommonCup) ListUtils.getOrNull(2, cups);
                    break;
                default:
                    cup = null;
                    break;
            }
            if (cup != null) {
                float cupsize = cup.getCupsize();
                String drinkType = cup.getDrinkType();
                // The cup from the repository is changed in place to the volume derived from its
                // drink type before it is logged.
                cup.setCupsize(WaterVolumes.calculateWaterVolume(drinkType, cupsize));
                DrinkLogger.INSTANCE.logDrink(cup);
                appData.refreshTodayIntake();
                WidgetRefresher widgetRefresher = WidgetRefresher.INSTANCE;
                WidgetRefresher.refresh();
                // In-app screens are only told to refresh while the app is visible.
                if (appData.isAppVisible) {
                    LocalBroadcasts broadcasts = LocalBroadcasts.getInstance(appData);
                    broadcasts.sendBroadcast(new Intent("refresh_water_intake"));
                    broadcasts.sendBroadcast(new Intent("refresh_history_data"));
                }
            }
        }
        // This runs even when action is null, so every notification except 1111 is dismissed after
        // any tap.
        if (this.notificationId != 1111) {
            Object systemService = context.getSystemService("notification");
            ((NotificationManager) systemService).cancel(this.notificationId);
        }
    }

    public final void setMContext(Context context) {
        this.mContext = context;
    }
}
