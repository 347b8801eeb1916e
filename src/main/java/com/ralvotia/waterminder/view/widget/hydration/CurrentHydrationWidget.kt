/*
 * Shows intake and remaining-water texts plus a bitmap from HydrationBitmapGenerator in a
 * RemoteViews widget. onUpdate sends each id through updateWidget. updateWidget reads values from
 * WidgetProgressHelper.progressRenderer, formats them with CommonUtils.getHydrationTexts and
 * pushes the shared views field through AppWidgetManager. The click intent is attached after the
 * drawing block, on the same cached views.
 */
package com.ralvotia.waterminder.view.widget.hydration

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

class CurrentHydrationWidget : AppWidgetProvider() {
    var views: RemoteViews? = null

    /**
     * Request code 3 keeps this intent apart from the ring and horizontal widgets, so
     * FLAG_CANCEL_CURRENT replaces only this widget's earlier one.
     */
    protected fun createMainActivityPendingIntent(context: Context): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        return PendingIntent.getActivity(
            context,
            3,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, widgetId: Int) {
        val wmApp = WMApplication.getInstance()!!
        val (progressGoal, progressIntake, progressPercentage) = WidgetProgressHelper.progressRenderer.getProgressValues(wmApp)
        if (views == null) {
            views = RemoteViews(context.packageName, R.layout.hydration_widget_layout)
        }
        views?.let { v ->
            val (_, progressInTake, progressRemaining) = CommonUtils.getHydrationTexts(
                wmApp, progressIntake, progressGoal, true, false
            )
            v.setTextViewText(R.id.tvInTake, progressInTake)
            v.setTextViewText(R.id.tvRemaining, progressRemaining)

            // A white track color, unlike the primary color in the ring widget; the generator
            // receives the unscaled progressPercentage.
            val trackColor = ContextCompat.getColor(context, R.color.white)
            val arrowBitmap =
                HydrationBitmapGenerator.createBitmap(progressPercentage, trackColor, wmApp, context)
            v.setImageViewBitmap(R.id.ring_image, arrowBitmap)
        }
        // When clicks are disabled, no intent is set on linear_hydration in this update.
        if (!wmApp.isWidgetClickDisabled()) {
            views?.setOnClickPendingIntent(
                R.id.linear_hydration,
                createMainActivityPendingIntent(context)
            )
        }
        views?.let { appWidgetManager.updateAppWidget(widgetId, it) }
    }

    override fun onEnabled(context: Context) {
        views = RemoteViews(context.packageName, R.layout.hydration_widget_layout)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Each id gets its own updateAppWidget call with the same views object; an empty array
        // does nothing.
        for (widgetId in appWidgetIds) {
            updateWidget(context, appWidgetManager, widgetId)
        }
    }

    override fun onDisabled(context: Context) {}
}
