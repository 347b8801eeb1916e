/*
 * Shows a fixed layout. Each time the activity resumes, it posts a TaskRunnable bound to itself
 * onto the main thread after a 30 millisecond delay. onCreate must run first, since onResume posts
 * nothing while the application object or the notification manager is still null.
 */
package com.ralvotia.waterminder.screen.settings.subScreens.notificationPermission;

import com.ralvotia.waterminder.R;

import android.app.NotificationManager;

import androidx.activity.EdgeToEdge;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.common.util.WaterUtils;

import unnamed.PremiumActions;
import unnamed.TaskRunnable;

public final class NotificationPermissionActivity extends PremiumActions {

    public WMApplication appData;
    public NotificationManager notificationManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_health_connect_acitivty);

        appData = WMApplication.instanceHolder.getInstatnce();

        // "notification" is the Context.NOTIFICATION_SERVICE name, so the cast to
        // NotificationManager holds.
        notificationManager = (NotificationManager) getSystemService("notification");
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (appData != null && notificationManager != null) {
            WaterUtils waterUtils = WaterUtils.instance;
            // Posting through a main-looper Handler defers the task until after onResume returns
            // and the current main-thread work finishes.
            new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(this, 28), 30L);
        }
    }

    public final WMApplication getAppData() {
        return this.appData;
    }

    public final void setAppData(WMApplication wMApplication) {
        this.appData = wMApplication;
    }

    public final void setResume(boolean resume) {
    }

    public final NotificationManager getNotificationManager() {
        return this.notificationManager;
    }

    public final void setNotificationManager(NotificationManager notificationManager) {
        this.notificationManager = notificationManager;
    }
}
