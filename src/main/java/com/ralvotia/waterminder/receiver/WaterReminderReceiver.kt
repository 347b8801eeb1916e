/*
 * Handles system broadcasts for boot, time, time-zone, locale and date changes by matching the
 * intent action against those five constants, then returns without changing any state.
 */
package com.ralvotia.waterminder.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ralvotia.waterminder.common.util.WMApplication

class WaterReminderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        // This cast throws ClassCastException if the application object is not a WMApplication.
        val app = context.applicationContext as WMApplication

        if (action == Intent.ACTION_BOOT_COMPLETED ||
            action == Intent.ACTION_TIME_CHANGED ||
            action == Intent.ACTION_TIMEZONE_CHANGED ||
            action == Intent.ACTION_LOCALE_CHANGED ||
            action == Intent.ACTION_DATE_CHANGED
        ) {
            // Nothing is done for these broadcasts.
        }
    }
}
