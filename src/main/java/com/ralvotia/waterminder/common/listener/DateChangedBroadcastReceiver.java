/*
 * Reacts to system broadcasts for a set clock, a changed time zone or a minute tick, and resets
 * the tracker's date when the device's current day now starts before the tracked day, as happens
 * when the clock is moved back. The action is matched through h_2.f against those three actions,
 * and both dates are cut to their start of day, so a time change within the same day never resets
 * anything.
 */
package com.ralvotia.waterminder.common.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.text.h_2;

import tracker.DayTracker;

import dateutils.DateHelper;

import u8.f_2;

public final class DateChangedBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        f_2.c(intent);
        String action = intent.getAction();
        if (h_2.f(action, "android.intent.action.TIME_SET", false, 2, (Object) null) || h_2.f(action, "android.intent.action.TIMEZONE_CHANGED", false, 2, (Object) null) || h_2.f(action, "android.intent.action.TIME_TICK", false, 2, (Object) null)) {
            DateHelper.Companion dateHelper = DateHelper.Companion;
            // Reset the tracked day when the current day falls before it
            if (dateHelper.getStartOfDay(dateHelper.getCurrentDate()).before(dateHelper.getStartOfDay(DayTracker.Companion.getCurrentDate()))) {
                DayTracker.Companion.resetCurrentDate();
            }
        }
    }
}
