package com.ralvotia.waterminder.common.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralvotia.waterminder.common.util.WMApplication;

import unnamed.AppUtils;
import unnamed.DeviceInfo;
import unnamed.EventStore;
import unnamed.NotificationHelper;
import unnamed.WidgetRefresher;

public final class DateTimeChangedBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) return;

        String action = intent.getAction();
        if (action == null) return;

        // The three clock broadcasts share the handling after the switch. The day-reset action is
        // handled here and returns on its own, and any other action is ignored.
        switch (action) {
            case "android.intent.action.TIMEZONE_CHANGED":
            case "android.intent.action.TIME_SET":
            case "android.intent.action.DATE_CHANGED":
                break;
            case "com.ralvotia.waterminder.action.DAY_RESET": {
                // The queued refresh is dropped first so that it does not run again after the
                // immediate refresh. The alarm that brought this is spent: the next day's is set.
                WidgetRefresher.INSTANCE.getMainHandler().removeCallbacks(WidgetRefresher.INSTANCE.getRefreshTask());
                WidgetRefresher.INSTANCE.scheduleDayResetAlarm();
                WidgetRefresher.INSTANCE.refreshWidgets();
                NotificationHelper.updateNotifications(WMApplication.instanceHolder.getInstatnce());
                return;
            }
            default:
                return;
        }

        // Time, date or time zone changed
        if (context != null) {
            // Only the event log needs a context. The rescheduling below runs even when the
            // context is null.
            EventStore.store("dateChangedBroadCast", DeviceInfo.getSummary(context));
        }
        WidgetRefresher.INSTANCE.scheduleDayResetAlarm();
        NotificationHelper.updateNotifications(WMApplication.instanceHolder.getInstatnce());
        AppUtils.runReceiverWorkAsync(this);
    }
}
