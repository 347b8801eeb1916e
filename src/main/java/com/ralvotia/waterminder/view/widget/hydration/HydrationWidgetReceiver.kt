/*
 * A Glance receiver for HydrationGlanceWidget that schedules HydrationWorker when the first widget
 * instance is enabled and cancels it when the last one is disabled.
 */
package com.ralvotia.waterminder.view.widget.hydration

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

import com.ralvotia.waterminder.view.widget.utility.worker.HydrationWorker

class HydrationWidgetReceiver : GlanceAppWidgetReceiver() {
    override val glanceAppWidget: GlanceAppWidget = HydrationGlanceWidget()

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        HydrationWorker.scheduleWork(context, true)
    }

    /**
     * The base receiver handles the event first; then the worker is stopped.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        HydrationWorker.cancelWork(context)
    }
}
