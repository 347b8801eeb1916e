package com.ralvotia.waterminder.view.widget.cup

import android.content.Context

import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

import com.ralvotia.waterminder.view.widget.utility.worker.CupWorker

import cupwidget.CupGlanceWidget

class CupWidgetReceiver : GlanceAppWidgetReceiver() {

    private val glanceWidget: GlanceAppWidget = CupGlanceWidget()

    override val glanceAppWidget: GlanceAppWidget
        get() = glanceWidget

    /**
     * Schedules the cup worker when the widget is enabled.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // onEnabled runs only for the first cup widget placed, so the worker is scheduled once
        // rather than once per widget.
        CupWorker.schedule(context, true)
    }

    /**
     * Cancels the cup worker when the widget is disabled.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        // onDisabled runs after the last cup widget is removed, so the worker stops once none
        // remain.
        CupWorker.cancel(context)
    }

}
