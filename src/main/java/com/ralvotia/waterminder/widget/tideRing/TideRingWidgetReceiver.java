package com.ralvotia.waterminder.widget.tideRing;

import android.content.Context;
import android.content.Intent;

import java.time.Duration;

import unnamed.AppWidgetRepository;
import unnamed.ExistingWorkPolicy;
import unnamed.FeatureFlags;
import unnamed.GlanceWidgetReceiver;
import unnamed.PeriodicWorkSpecBuilder;
import unnamed.TaskOwner;
import unnamed.UuidSetEntity;
import unnamed.WorkSpecBuilder;

public final class TideRingWidgetReceiver extends GlanceWidgetReceiver {
    public final TideRingGlanceWidget glanceWidget;

    public TideRingWidgetReceiver() {
        this.glanceWidget = new TideRingGlanceWidget();
    }

    @Override
    public AppWidgetRepository getGlanceAppWidget() {
        return (AppWidgetRepository)this.glanceWidget;
    }

    @Override
    public final void onEnabled(Context context) {
        // The base onEnabled runs before the flag check, so it happens even with the feature off.
        super.onEnabled(context);
        if (!FeatureFlags.isEnabled()) return;
        TaskOwner workManager = TaskOwner.getInstance(context);
        // The worker repeats about every 10 hours.
        Duration duration = Duration.ofHours(10L);
        WorkSpecBuilder builder = new PeriodicWorkSpecBuilder((Class)TideRingWorker.class, duration);
        UuidSetEntity workRequest = (UuidSetEntity)builder.build();

        // CANCEL_AND_REENQUEUE replaces any schedule already under this name. The name must match
        // the one cancelled in onDisabled.
        workManager.enqueueUniquePeriodicWork("TideRingWorker", ExistingWorkPolicy.CANCEL_AND_REENQUEUE, workRequest);
    }

    @Override
    public final void onDisabled(Context context) {
        super.onDisabled(context);
        if (!FeatureFlags.isEnabled()) return;
        TaskOwner workManager = TaskOwner.getInstance(context);
        workManager.cancelUniqueWork("TideRingWorker");
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // With the flag off, every broadcast is dropped here and never reaches the base receiver.
        if (!FeatureFlags.isEnabled()) return;
        super.onReceive(context, intent);
    }
}
