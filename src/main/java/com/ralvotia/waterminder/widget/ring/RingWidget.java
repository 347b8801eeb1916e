package com.ralvotia.waterminder.widget.ring;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

import com.ralvotia.waterminder.R;

import unnamed.RingWidgetUpdateJob;

public final class RingWidget extends AppWidgetProvider {
    public RemoteViews views;

    public RingWidget() {
    }

    public final RemoteViews getViews() {
        return this.views;
    }

    public final void setViews(RemoteViews views) {
        this.views = views;
    }

    @Override
    public final void onEnabled(Context context) {
        // The layout is inflated from this app's own package. Each broadcast gets a new receiver
        // instance, so the update job inflates the views itself when this instance has none.
        this.views = new RemoteViews(context.getPackageName(), R.layout.ring_widget_layout);
    }

    @Override
    public final void onDisabled(Context context) {
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager manager, int[] widgetIds) {
        // One background update job per widget instance
        for (int widget : widgetIds) {
            RingWidgetUpdateJob.launchRingWidgetUpdate(this, context, widget, manager);
        }

    }
}
