/*
 * Shows the day's water intake as text plus a horizontal bar bitmap in a RemoteViews widget.
 * onUpdate sends each requested id through updateWidget. updateWidget reads the goal, intake and
 * percentage from WidgetProgressHelper.progressRenderer, formats the texts with CommonUtils, draws
 * the bar with HorizontalWidgetBitmapRenderer and pushes the layout through AppWidgetManager. One
 * RemoteViews in the views field is shared by every id this instance handles, so each update
 * overwrites the same text and image slots.
 */
package com.ralvotia.waterminder.view.widget.horizontalProgress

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

class HorizontalProgressWidget : AppWidgetProvider() {
    /**
     * Stays null until onEnabled or the first updateWidget call assigns it, and is reused after
     * that.
     */
    var views: RemoteViews? = null

    /**
     * Request code 4 differs from the codes the ring and hydration widgets use, so
     * FLAG_CANCEL_CURRENT replaces only this widget's earlier intent; the two activity flags start
     * MainActivity as the root of a fresh task.
     */
    protected fun createMainActivityPendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        return PendingIntent.getActivity(
            context,
            4,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun updateWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        // The non-null assertion throws if the application instance is not yet available.
        val wmApp = WMApplication.getInstance()!!
        val (progressGoal, progressIntake, progressPercentage) = WidgetProgressHelper.progressRenderer.getProgressValues(
            wmApp
        )
        // Floating-point percentage for the label: intake 1500 of goal 2000 gives 1500*100/2000 =
        // 75.0, and a zero goal gives Infinity or NaN rather than an exception.
        val progressDouble = (progressIntake * 100f) / progressGoal
        if (views == null) {
            views = RemoteViews(context.packageName, R.layout.horizontal_progress_widget_layout)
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
            // This renderer gets progressPercentage divided by 100, while the ring and hydration
            // generators take it unscaled.
            val ringBitmap = HorizontalWidgetBitmapRenderer.createBitmap(
                progressPercentage / 100,
                context,
                ContextCompat.getColor(context, R.color.colorPrimary),
                wmApp,
                WidgetProgressHelper.progressRenderer.getBarStyle(context)
            )
            v.setImageViewBitmap(R.id.image_progress, ringBitmap)
            // When clicks are disabled, this update attaches no intent.
            if (!wmApp.isWidgetClickDisabled()) {
                v.setOnClickPendingIntent(
                    R.id.linear_topLayout,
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
        for (widgetId in appWidgetIds) {
            updateWidget(context, appWidgetManager, widgetId)
        }
    }

    override fun onDisabled(context: Context) {}
}
