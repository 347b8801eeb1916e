/*
 * Main screen that builds the navigation host, may schedule reminders, picks a node for
 * capabilityName through the Wearable API, registers a permission launcher and may prompt for
 * notification permission. connectedNode is filled both by the one-off fetchCapability query and
 * by the listener callback a, while selectNode records node presence in the shared WMApplication.
 * The listener is added in onCreate and removed in onDestroy under the same capabilityName.
 */
package com.ralvotia.waterminder.jetpack_compose.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;

import androidx.navigation.m_2;

import com.ralvotia.waterminder.common.util.WMApplication;
import com.ralvotia.waterminder.jetpack_compose.model.viewmodel.HistoryViewModel;
import com.ralvotia.waterminder.jetpack_compose.model.viewmodel.HomeViewModel;

import e9.o_2;
import e9.p_2;

import j0.l_2;
import j0.n_2;

import java.util.Set;

import q8.x_2;

import reminder.ReminderScheduler;

public final class NewMainActivity extends MainActivityBase
        implements com.google.android.gms.wearable.b_2.a_2 {
    public WMApplication appData;
    public m_2 navController;
    private b7.k_2 connectedNode;
    private androidx.activity.result.b_2<String> permissionLauncher;
    private final String capabilityName;

    public NewMainActivity() {
        capabilityName = "verify_remote_example_phone_app";
    }

    private void fetchCapability() {
        a7.e_2 capabilityTask = com.google.android.gms.wearable.g_2.a(this).q(capabilityName, 0);
        // connectedNode is replaced only when task.h() is true; otherwise the previous node,
        // possibly null, stays.
        capabilityTask.a(task -> {
            if (task.h()) {
                b7.a_2 capabilityInfo = (b7.a_2) task.e();
                connectedNode = selectNode(capabilityInfo.W());
            }
        });
    }

    private boolean hasNotificationPermission() {
        // A result of 0, the value of PackageManager.PERMISSION_GRANTED, counts as holding
        // POST_NOTIFICATIONS.
        return androidx.core.content.a_2.a(this, "android.permission.POST_NOTIFICATIONS") == 0;
    }

    private static void onPermissionResult(Boolean isGranted) {
        isGranted.booleanValue();
    }

    /**
     * Returns the first nearby node, or the last node checked when none is nearby,
     * and records in the app data whether a nearby node is missing.
     */
    private b7.k_2 selectNode(Set<? extends b7.k_2> nodes) {
        // Iteration order is that of the Set implementation, so when several nodes qualify the
        // first one met wins; for A then B where only B.n() is true, the flag is set true, then
        // false, and B is returned.
        if (!nodes.isEmpty()) {
            b7.k_2 node = null;
            for (b7.k_2 item : nodes) {
                node = item;
                if (item.n()) {
                    getAppData().setNodeMissing(false);
                    break;
                } else {
                    getAppData().setNodeMissing(true);
                }
            }
            return node;
        }

        // An empty set marks the node missing, and the caller stores null in connectedNode.
        getAppData().setNodeMissing(true);
        return null;
    }

    private void removeCapabilityListener() {
        com.google.android.gms.wearable.g_2.a(this).r(this, capabilityName);
    }

    public final void scheduleNotificationPrompt(WMApplication appData) {
        // All three must hold: API 33 or later, POST_NOTIFICATIONS not yet held, and the
        // prompt-shown flag still false; the task then runs 800 ms later on the main looper, after
        // onCreate has assigned permissionLauncher.
        if (isAndroid13OrLater() && !hasNotificationPermission() && !appData.isNotificationPromptShown()) {
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new NotificationPermissionTask(appData, this), 800L);
        }
    }

    public final WMApplication getAppData() {
        WMApplication application = appData;
        if (application != null) {
            return application;
        }
        o_2.t("appData");
        return null;
    }

    public final m_2 getNavController() {
        m_2 controller = navController;
        if (controller != null) {
            return controller;
        }
        o_2.t("navController");
        return null;
    }

    public final androidx.activity.result.b_2<String> getPermissionLauncher() {
        return permissionLauncher;
    }

    public final boolean is24HourFormat() {
        return DateFormat.is24HourFormat(this);
    }

    @Override
    public void a(b7.a_2 capabilityInfo) {
        // Each capability change reselects the node with the same rules as the initial fetch,
        // overwriting connectedNode and the missing flag.
        connectedNode = selectNode(capabilityInfo.W());
        isNodeMissing();
    }

    public final boolean isNodeMissing() {
        // Reads hasConnectedNode from the shared app data, not connectedNode in this activity, so
        // it reflects whatever that object holds.
        return !getAppData().hasConnectedNode();
    }

    public final void setAppData(WMApplication appData) {
        this.appData = appData;
    }

    public final void setNavController(m_2 navController) {
        this.navController = navController;
    }

    public final void addCapabilityListener() {
        com.google.android.gms.wearable.g_2.a(this).p(this, capabilityName);
    }

    public final boolean isAndroid13OrLater() {
        return Build.VERSION.SDK_INT >= 33;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setAppData(WMApplication.Companion.getInstance());
        // Compose content of the screen
        final class ScreenContent extends p_2 implements d9.p_2 {
            ScreenContent() {
                super(2);
            }

            public final void content(l_2 composer, int changed) {
                // For changed = 2, 2 & 0xb is 2, and when composer.E() is also true only
                // composer.f() runs, leaving navController unchanged.
                if ((changed & 0xb) == 2 && composer.E()) {
                    composer.f();
                } else {
                    if (n_2.K()) {
                        n_2.V(1596621388, changed, -1,
                                "com.ralvotia.waterminder.jetpack_compose.activity.NewMainActivity.onCreate.<anonymous> (NewMainActivity.kt:64)");
                    }
                    // navController is assigned only here, inside the callback, so
                    // getNavController works only after the content has run once; before that it
                    // hands "navController" to o_2.t.
                    NewMainActivity.this.setNavController(androidx.wear.compose.navigation.b_2.a(composer, 0));
                    NewMainActivity activity = NewMainActivity.this;
                    MainNavHost.Content(activity, activity.getNavController(),
                            NewMainActivity.this.getAppData(), null, null, composer, 584, 24);
                    if (n_2.K()) {
                        n_2.U();
                    }
                }
            }

            @Override
            public Object l0(Object composer, Object changed) {
                content((l_2) composer, ((Number) changed).intValue());
                return x_2.a;
            }
        }
        c.d_2.b(this, null, q0.c_2.c(1596621388, true, new ScreenContent()), 1, null);

        if (getAppData().isReminderEnabled()) {
            // isNodeMissing is read before fetchCapability below, so the reminder schedule uses
            // the app data's earlier state rather than this launch's query result.
            ReminderScheduler.INSTANCE.schedule(isNodeMissing(), getAppData());
        }

        addCapabilityListener();

        fetchCapability();

        // Must be assigned before any NotificationPermissionTask runs, since that task calls a on
        // the launcher this field holds.
        permissionLauncher = L(new e.c_2(), isGranted -> onPermissionResult(isGranted));

        WMApplication.refresh(getAppData(), false, 1, null);

        scheduleNotificationPrompt(getAppData());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        removeCapabilityListener();
        // Each view model is read from MainNavHost and unregistered from the application instance
        // only when present.
        if (MainNavHost.getHomeViewModel() != null) {
            HomeViewModel homeViewModel = MainNavHost.getHomeViewModel();
            if (homeViewModel != null) {
                homeViewModel.unregisterReceiver(WMApplication.Companion.getInstance());
            }
        }
        if (MainNavHost.getHistoryViewModel() != null) {
            HistoryViewModel historyViewModel = MainNavHost.getHistoryViewModel();
            if (historyViewModel != null) {
                historyViewModel.unregisterReceiver(WMApplication.Companion.getInstance());
            }
        }
    }
}
