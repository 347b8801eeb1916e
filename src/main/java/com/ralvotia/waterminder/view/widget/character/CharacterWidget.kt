/*
 * Draws the home screen character widget. For each widget id it renders a character bitmap from
 * the day's progress, sets click targets and a lock overlay according to premium widget access,
 * then pushes the RemoteViews to AppWidgetManager. A single RemoteViews object is kept in the
 * views field and reused across widget ids and updates. onEnabled or the first updateWidget call
 * creates it, and the transparent layout can only be chosen when updateWidget is the one that
 * creates it.
 */
package com.ralvotia.waterminder.view.widget.character

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import widgetprogress.WidgetProgressHelper
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.MainActivity
import premium.PremiumFeature

class CharacterWidget : AppWidgetProvider() {

    /**
     * Shared by every widget id this instance updates, so settings made in one call remain on the
     * object for the next.
     */
    var views: RemoteViews? = null
    var themeColor = ""

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // Update each of the widgets
        for (appWidgetID in appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetID)
        }
    }

    /**
     * Always picks the non-transparent layout, which then keeps updateWidget from choosing by the
     * transparency setting.
     */
    override fun onEnabled(context: Context) {
        // Called when the first widget is created
        views =
            RemoteViews(context.packageName, R.layout.character_widget_layout)
    }

    override fun onDisabled(context: Context) {

    }

    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {
        super.onDeleted(context, appWidgetIds)
    }


    /**
     * Opens MainActivity with isInAppFromWidget set; request code 0 keeps it distinct from the
     * launch intent's code 1.
     */
    private fun createAppIntent(context: Context): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("isInAppFromWidget", true)
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * Any failure while rendering, including a null userCharacter reaching !!, is swallowed and
     * leaves the previous image in place; a null bitmap also leaves it unchanged.
     */
    fun updateCharacterImage(appData: WMApplication, views: RemoteViews, context: Context, progress: Float) {
        try {
            val bitmap = CharacterImageRenderer.createCharacterBitmap(context, progress, appData.userCharacter!!, appData)
            bitmap?.let {
                views.setImageViewBitmap(R.id.img_characterImage, CharacterImageRenderer.resizeBitmap(bitmap, 450))
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Starts MainActivity in a new, cleared task; FLAG_CANCEL_CURRENT replaces any earlier
     * PendingIntent with the same request code.
     */
    protected fun createLaunchIntent(context: Context): PendingIntent {
        val mainIntent = Intent(context, MainActivity::class.java)
        mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        return PendingIntent.getActivity(context, 1, mainIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val appData = WMApplication.getInstance()!!
        // Progress is treated as a percentage: a value of 75 becomes 0.75 when it is passed to
        // updateCharacterImage.
        val progress = WidgetProgressHelper.getProgressInfo(appData).c().toFloat()
        if(views == null) {
            views = if (appData.isWidgetTransparent()) {
                RemoteViews(context.packageName, R.layout.character_widget_layout_transparent)
            } else {
                RemoteViews(context.packageName, R.layout.character_widget_layout)
            }
        }
        try {
            updateCharacterImage(appData, views!!, context, (progress/100))
        } catch (e: Exception) {}

        appData.let {

            // With clicks disabled, no click intent is set here. Otherwise premium users tap the
            // main layout to launch the app, and others tap the lock overlay.
            if (!it.isWidgetClickDisabled()) {
                if(it.hasFeatureAccess(PremiumFeature.WIDGETS)) {
                    views!!.setOnClickPendingIntent(R.id.linearLayout1, createLaunchIntent(context))
                } else {
                    views!!.setOnClickPendingIntent(R.id.frame_lock, createAppIntent(context))
                }
            }
            // The lock overlay's visibility follows premium widget access, whatever the click
            // setting.
            if(it.hasFeatureAccess(PremiumFeature.WIDGETS)) {
                views!!.setViewVisibility(R.id.frame_lock, View.GONE)
            } else {
                views!!.setViewVisibility(R.id.frame_lock, View.VISIBLE)
            }

        }
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

}
