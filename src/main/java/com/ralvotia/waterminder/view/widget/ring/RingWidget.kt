/*
 * Draws a circular progress ring with percentage, intake and remaining texts in a RemoteViews
 * widget. onUpdate sends each id to updateWidget. updateWidget pulls goal, intake and percentage
 * from WidgetProgressHelper.progressRenderer, builds the labels with CommonUtils, renders the ring
 * through RingBitmapGenerator and pushes the cached views through AppWidgetManager.
 */
package com.ralvotia.waterminder.view.widget.ring

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.core.content.ContextCompat

import widgetutil.WidgetProgressHelper

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.CommonUtils
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.MainActivity

class RingWidget : AppWidgetProvider() {
    /**
     * Shared by every id this instance updates; created here or in onEnabled.
     */
    var views: RemoteViews? = null


    /**
     * Request code 2 is distinct from the other widgets' codes, so FLAG_CANCEL_CURRENT cancels
     * only this widget's previous intent.
     */
    protected fun createMainActivityPendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        return PendingIntent.getActivity(
            context,
            2,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun updateWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        val wmApp = WMApplication.getInstance()!!
        val (progressGoal, progressIntake, progressPercentage) = WidgetProgressHelper.progressRenderer.getProgressValues(wmApp)
        // The label value is recomputed from intake and goal: 500 of 2000 gives 25.0, and a zero
        // goal gives Infinity or NaN.
        val progressDouble = (progressIntake * 100f) / progressGoal
        if (views == null) {
            views = RemoteViews(context.packageName, R.layout.ring_widget_layout)
        }
        views?.let { v ->
            val (progressRemaining, progressInTake) = CommonUtils.getProgressTexts(
                wmApp, progressIntake, progressGoal, true
            )
            v.setTextViewText(R.id.tvInTake, progressInTake)

            v.setTextViewText(
                R.id.tvPercentage,
                "${CommonUtils.formatPercentage(progressDouble)}%"
            )
            v.setTextViewText(
                R.id.tvRemaining,
                "${wmApp.resources.getString(R.string.Remaining_KEY)} $progressRemaining"
            )

            // The ring is drawn in the primary color from the raw progressPercentage.
            val trackColor = ContextCompat.getColor(context, R.color.colorPrimary)
            val arrowBitmap =
                RingBitmapGenerator.createBitmap(progressPercentage, trackColor, wmApp, context)
            v.setImageViewBitmap(R.id.ring_image, arrowBitmap)
            // The click target is the ringWidget root; it is skipped while clicks are disabled.
            if (!wmApp.isWidgetClickDisabled()) {
                v.setOnClickPendingIntent(
                    R.id.ringWidget,
                    createMainActivityPendingIntent(context)
                )
            }
        }
        views?.let { appWidgetManager.updateAppWidget(appWidgetId, it) }
    }

    override fun onEnabled(context: Context) {
        views = RemoteViews(context.packageName, R.layout.ring_widget_layout)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Ids are processed in order, and all of them share the same RemoteViews.
        for (widgetId in appWidgetIds) {
            updateWidget(context, appWidgetManager, widgetId)
        }
    }

    override fun onDisabled(context: Context) {}
}
