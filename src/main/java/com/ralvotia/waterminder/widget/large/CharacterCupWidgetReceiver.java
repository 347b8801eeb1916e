/*
 * Glance receiver for the character cup widget that also manages a periodic background worker.
 * When FeatureFlags.isEnabled() is true, enabling the widget schedules CharacterCupWorker under a
 * unique name and disabling cancels work by that same name, so the two strings must stay equal.
 * While the flag is off, every broadcast is dropped before it reaches Glance.
 */
package com.ralvotia.waterminder.widget.large;

import android.content.Context;
import android.content.Intent;

import com.ralvotia.waterminder.widget.utility.worker.CharacterCupWorker;

import java.time.Duration;

import androidx.glance.appwidget.GlanceAppWidget;
import androidx.glance.appwidget.GlanceAppWidgetReceiver;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import unnamed.CharacterCupGlanceWidget;
import unnamed.FeatureFlags;

public final class CharacterCupWidgetReceiver extends GlanceAppWidgetReceiver {
    /**
     * One Glance widget per receiver instance, returned as is by getGlanceAppWidget.
     */
    public final CharacterCupGlanceWidget glanceWidget;

    public CharacterCupWidgetReceiver() {
        this.glanceWidget = new CharacterCupGlanceWidget();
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
        Duration duration = Duration.ofHours(10L);
        PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(CharacterCupWorker.class, duration).build();

        // CANCEL_AND_REENQUEUE replaces any work already queued under this name, so enabling again
        // restarts the 10-hour period instead of adding a second worker.
        workManager.enqueueUniquePeriodicWork("CharacterCupWorker", ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, workRequest);
    }

    @Override
    public final void onDisabled(Context context) {
        super.onDisabled(context);
        if (!FeatureFlags.isEnabled()) return;
        WorkManager workManager = WorkManager.getInstance(context);
        workManager.cancelUniqueWork("CharacterCupWorker");
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // AppWidgetProvider.onReceive is what dispatches to onEnabled and onDisabled, so returning
        // here also keeps those two methods from running for this intent.
        if (!FeatureFlags.isEnabled()) return;
        super.onReceive(context, intent);
    }
}
