/*
 * A Glance receiver that hosts ProgressGlanceWidget and ties ProgressWorker to the widget's
 * lifetime. It schedules the work when the first instance is placed and cancels it when the last
 * instance is removed.
 */
package com.ralvotia.waterminder.view.widget.horizontalProgress

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

import com.ralvotia.waterminder.view.widget.utility.worker.ProgressWorker

import glancewidget.ProgressGlanceWidget

class ProgressWidgetReceiver : GlanceAppWidgetReceiver() {

    override val glanceAppWidget: GlanceAppWidget = ProgressGlanceWidget()

    /**
     * The super call runs first, so Glance handles the event before the worker is scheduled.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        ProgressWorker.scheduleWork(context, true)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        ProgressWorker.cancelWork(context)
    }
}
