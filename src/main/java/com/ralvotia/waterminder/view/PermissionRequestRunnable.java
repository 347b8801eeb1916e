/*
 * Runs once after the delay posted by BaseActivity. It first records on the application that the
 * notification prompt was requested, so later checks skip it. It then launches the activity's
 * registered permission request.
 */
package com.ralvotia.waterminder.view;

import android.Manifest;

import com.ralvotia.waterminder.common.util.WMApplication;

public final class PermissionRequestRunnable implements Runnable {
    final WMApplication application;
    final BaseActivity activity;

    public PermissionRequestRunnable(WMApplication application, BaseActivity activity) {
        this.application = application;
        this.activity = activity;
    }

    @Override
    public final void run() {
        application.setNotificationPermissionRequested(true);
        activity.getPermissionLauncher().launch(Manifest.permission.POST_NOTIFICATIONS);
    }
}
