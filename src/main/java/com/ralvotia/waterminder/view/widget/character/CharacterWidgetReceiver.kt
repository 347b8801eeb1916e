/*
 * Connects the Glance character widget to the widget broadcast system and ties background
 * CharacterWorker work to whether any instance exists: the work is scheduled when the first widget
 * is added and cancelled when the last is removed.
 */
package com.ralvotia.waterminder.view.widget.character

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import com.ralvotia.waterminder.view.widget.utility.worker.CharacterWorker
import glancewidget.CharacterGlanceWidget

class CharacterWidgetReceiver : GlanceAppWidgetReceiver() {

    override val glanceAppWidget: GlanceAppWidget = CharacterGlanceWidget()

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        CharacterWorker.scheduleWork(context, true)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        CharacterWorker.cancelWork(context)
    }

}
