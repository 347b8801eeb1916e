/*
 * Delayed job posted by NewMainActivity that marks the notification prompt as shown, then passes
 * POST_NOTIFICATIONS to the activity's launcher.
 */
package com.ralvotia.waterminder.jetpack_compose.activity;

import com.ralvotia.waterminder.common.util.WMApplication;

public final class NotificationPermissionTask implements Runnable {
    final WMApplication appData;
    final NewMainActivity activity;

    public NotificationPermissionTask(WMApplication appData, NewMainActivity activity) {
        this.appData = appData;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The flag is set before the launcher call, so it stays set even if that call throws.
        appData.setNotificationPromptShown(true);
        androidx.activity.result.b_2<String> permissionLauncher = activity.getPermissionLauncher();
        permissionLauncher.a("android.permission.POST_NOTIFICATIONS");
    }
}
