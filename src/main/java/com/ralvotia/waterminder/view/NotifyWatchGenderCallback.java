/*
 * Runs after a gender save. It recomputes the water goal through runSaveWaterGoal. It then builds
 * an Intent with action refresh_watch_data, which is the action ProfileActivity's refreshReceiver
 * is registered for, and passes it to the local broadcast manager's d method.
 */
package com.ralvotia.waterminder.view;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NotifyWatchGenderCallback extends Lambda<Unit> implements Function1<ProfileActivity, Unit> {
    final ProfileActivity activity;

    NotifyWatchGenderCallback(ProfileActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(ProfileActivity it) {
        // The it argument is ignored. The activity captured at construction is used for both
        // steps.
        ProfileActivity.runSaveWaterGoal(this.activity);
        WMApplication application = this.activity.getWmApplication();
        LocalBroadcastManager.getInstance(application).d(new Intent("refresh_watch_data"));
        return Unit.INSTANCE;
    }
}
