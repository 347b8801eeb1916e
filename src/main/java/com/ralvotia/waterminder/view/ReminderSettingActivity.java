/*
 * Shows a single switch that turns reminders on or off, backed by the flag stored in
 * WMApplication. initViews binds the views, and refreshViews copies the stored flag into the
 * switch. refreshViews runs again whenever a local "refresh_watch_data" broadcast arrives, using a
 * receiver registered in onCreate and removed in onDestroy. A tap flips the stored flag,
 * reschedules reminders and syncs the settings.
 */
package com.ralvotia.waterminder.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.common.util.WMApplication;

import helpers.FontHelper;
import reminder.ReminderScheduler;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderSettingActivity extends BaseActivity {

    /**
     * Keeps the switch in step with changes to the reminder flag announced by local broadcast.
     */
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshViews();
        }
    };

    private AppCompatTextView remindersLabel;
    private WMApplication wmApplication;
    private SwitchCompat reminderSwitch;

    /**
     * wmApplication must be assigned before refreshViews runs, because refreshViews calls
     * checkNotNull on it.
     */
    private void initViews() {
        var companion = WMApplication.Companion;
        wmApplication = companion.getInstance();

        reminderSwitch = (SwitchCompat) findViewById(R.id.swReminder);
        remindersLabel = (AppCompatTextView) findViewById(R.id.txt_reminders);

        refreshViews();
    }

    /**
     * Flips the stored flag rather than reading the switch's checked state. Reminders stay
     * scheduled only when the flag is now on and isReminderBlocked is false; for example, enabled
     * but blocked passes false to updateReminders. syncSettings runs last, so it sees the new
     * flag.
     */
    private static final void onReminderToggled(ReminderSettingActivity activity, View view) {
        WMApplication wMApplication = activity.wmApplication;
        Intrinsics.checkNotNull(wMApplication);
        WMApplication wMApplication2 = activity.wmApplication;
        Intrinsics.checkNotNull(wMApplication2);
        wMApplication.setReminderEnabled(!wMApplication2.isReminderEnabled());
        ReminderScheduler.Companion.updateReminders(!activity.isReminderBlocked() && activity.wmApplication.isReminderEnabled(), activity.wmApplication);
        WMApplication wMApplication3 = activity.wmApplication;
        Intrinsics.checkNotNull(wMApplication3);
        wMApplication3.syncSettings();
    }

    /**
     * Also reapplies the typeface and listener on each refresh; setOnClickListener replaces the
     * earlier listener, so repeated refreshes do not stack handlers.
     */
    public final void refreshViews() {
        TextView textView = remindersLabel;
        Intrinsics.checkNotNull(textView);
        WMApplication wMApplication = wmApplication;
        Intrinsics.checkNotNull(wMApplication);
        textView.setTypeface(FontHelper.Companion.getLabelTypeface(wMApplication));

        SwitchCompat switchCompat = reminderSwitch;
        Intrinsics.checkNotNull(switchCompat);
        WMApplication wMApplication2 = wmApplication;
        Intrinsics.checkNotNull(wMApplication2);
        switchCompat.setChecked(wMApplication2.isReminderEnabled());

        View view = reminderSwitch;
        Intrinsics.checkNotNull(view);
        ReminderSettingActivity activity = this;
        view.setOnClickListener(view2 -> onReminderToggled(activity, view2));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_reminder_setting);
        setupSettingScreen();
        initViews();
        // Registered after initViews, so a broadcast never reaches refreshViews before the views
        // are bound.
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, new IntentFilter("refresh_watch_data"));

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                ReminderSettingActivity.this.finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver added in onCreate, so it cannot call refreshViews after the
        // activity is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseSettingScreen();
    }
}
