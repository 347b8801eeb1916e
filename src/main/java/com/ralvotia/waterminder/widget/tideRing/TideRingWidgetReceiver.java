/*
 * Glance receiver for the tide ring widget that also manages a periodic TideRingWorker. When
 * FeatureFlags.isEnabled() is true, enabling schedules the worker under a unique name and
 * disabling cancels by that same name. While the flag is off, every broadcast is dropped before it
 * reaches Glance.
 */
package com.ralvotia.waterminder.widget.tideRing;

import android.content.Context;
import android.content.Intent;

import java.time.Duration;

import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import unnamed.FeatureFlags;

public final class TideRingWidgetReceiver extends GlanceAppWidgetReceiver {
    public final TideRingGlanceWidget glanceWidget;

    public TideRingWidgetReceiver() {
        this.glanceWidget = new TideRingGlanceWidget();
    }

    @Override
    public GlanceAppWidget getGlanceAppWidget() {
        return this.glanceWidget;
    }

    @Override
    public final void onEnabled(Context context) {
        super.onEnabled(context);
        if (!FeatureFlags.isEnabled()) return;
        WorkManager workManager = WorkManager.getInstance(context);
        // The worker repeats every 10 hours.
        Duration duration = Duration.ofHours(10L);
        PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(TideRingWorker.class, duration).build();

        // CANCEL_AND_REENQUEUE replaces existing work with this name, so enabling again restarts
        // the period instead of queuing a duplicate.
        workManager.enqueueUniquePeriodicWork("TideRingWorker", ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, workRequest);
    }

    @Override
    public final void onDisabled(Context context) {
        super.onDisabled(context);
        if (!FeatureFlags.isEnabled()) return;
        WorkManager workManager = WorkManager.getInstance(context);
        workManager.cancelUniqueWork("TideRingWorker");
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // AppWidgetProvider.onReceive dispatches to onEnabled and onDisabled, so returning here
        // also skips those two methods for this intent.
        if (!FeatureFlags.isEnabled()) return;
        super.onReceive(context, intent);
    }
}
