/*
 * A Glance receiver hosting RingGlanceWidget that starts RingWorker when the first widget is
 * enabled and cancels it when the last is removed.
 */
package com.ralvotia.waterminder.view.widget.ring

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver

import com.ralvotia.waterminder.view.widget.utility.worker.RingWorker

class RingWidgetReceiver : GlanceAppWidgetReceiver() {

    override val glanceAppWidget: GlanceAppWidget = RingGlanceWidget()

    /**
     * The super call comes before scheduling, so Glance setup runs first.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        RingWorker.scheduleWork(context, true)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        RingWorker.cancelWork(context)
    }
}
