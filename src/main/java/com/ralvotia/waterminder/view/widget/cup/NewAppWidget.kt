/*
 * Builds and refreshes a RemoteViews home-screen widget that shows a row of tappable cups, today's
 * intake, the remaining amount and a percentage progress bar. updateWidget reads everything it
 * shows from the WMApplication singleton (cups, goal, intake, unit, theme and premium state) and
 * pushes one RemoteViews per widget id, and onUpdate runs it for each id. Each cup row's tap is a
 * broadcast back to this provider whose action is that cup's index. onReceive forwards every
 * received action, with this provider as the WidgetRefresher, to ActionDispatcher. refresh
 * re-reads application data and then reruns onUpdate on the UI thread for all widgets of this
 * provider.
 */
package com.ralvotia.waterminder.view.widget.cup

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.RemoteViews

import androidx.core.content.ContextCompat

import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.CommonUtils
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.view.LaunchActivity
import com.ralvotia.waterminder.view.MainActivity
import com.ralvotia.waterminder.vo.cups.CommonCup
import com.ralvotia.waterminder.vo.water.WaterData

import dispatch.ActionDispatcher

import enums.DecimalPrecision
import enums.PremiumFeature

import java.util.Locale

import org.jetbrains.anko.runOnUiThread

/**
 * Implementation of App Widget functionality.
 */
class NewAppWidget : AppWidgetProvider(), ActionDispatcher.WidgetRefresher {
    var ThemeColor = ""

    /**
     * Opens MainActivity with the isInAppFromWidget extra and is used only for the lock overlay.
     * With request code 0 and FLAG_UPDATE_CURRENT, repeated calls reuse one PendingIntent and
     * refresh its extras.
     */
    private fun mainActivityPendingIntent(context: Context): PendingIntent {
        val main = Intent(context, MainActivity::class.java)
        main.putExtra("isInAppFromWidget", true)
        val pMainActivity = PendingIntent.getActivity(
            context,
            0,
            main,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        return pMainActivity
    }

    /**
     * Opens LaunchActivity with no extras and is attached to llSource and llTouch when the widget
     * feature is unlocked.
     */
    private fun launchActivityPendingIntent(context: Context): PendingIntent {
        val composeWidgetClickIntent = Intent(context, LaunchActivity::class.java)

        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            context,
            0,
            composeWidgetClickIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        return pendingIntent
    }

    /**
     * The action is what tells the broadcasts apart. Intents that differ in action do not match
     * for PendingIntent lookup, so each cup index gets its own PendingIntent even though all use
     * request code 0. The broadcast targets this class and arrives in onReceive.
     */
    protected fun broadcastPendingIntent(
        context: Context,
        index: String
    ): PendingIntent {
        var intent = Intent(context, NewAppWidget::class.java)
        intent.action = index
        var broadCastIntent: PendingIntent =
            PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        return broadCastIntent
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId)
        }
    }

    /**
     * Rebuilds the whole widget on each call, so an update keeps only what this method sets again.
     */
    fun updateWidget(
        context: Context, appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        val aInstance = WMApplication.getInstance()
        // The order of this list sets the row order and the index that each row's click sends.
        val cupData = CommonCup.getAllCups(aInstance!!, true)

        // The one-decimal formatter is used for ounce values and the two-decimal formatter for
        // litres.
        val intFormat =
            CommonUtils.getNumberFormat(DecimalPrecision.ONE_DIGIT_AFTER_DECIMAL)
        val iFormatter =
            CommonUtils.getNumberFormat(DecimalPrecision.TWO_DIGIT_AFTER_DECIMAL)
        val goal = aInstance.getDailyGoal()
        val current: Float =
            aInstance.getTodayIntake()
        // Percentage of the goal. For example, 1500 of 2000 gives 75, and 2600 of 2000 gives 130,
        // which the text shows as 130% while the bar stops at 100.
        val per = current * 100 / goal
        // The progress bar is capped at 100, the percentage text is not
        var progress = per
        if (progress >= 100)
            progress = 100F

        var views: RemoteViews
        // Android S and later get the material-you layout, so both layouts need the view ids used
        // below.
        if (aInstance.versionIsAndroidS())
            views = RemoteViews(context.packageName, R.layout.new_app_widget_material_you);
        else
            views = RemoteViews(context.packageName, R.layout.new_app_widget);

        // Empties the row container so that it holds exactly one row per cup added by the loop.
        views.removeAllViews(R.id.linearLayout1);

        // Only dark mode changes colours here, and light mode keeps the layout's defaults.
        if (aInstance.isDarkMode()) {
            views.setInt(R.id.llSource, "setBackgroundColor", Color.parseColor("#40000000"));
            views.setTextColor(R.id.tvInTake, ContextCompat.getColor(aInstance, R.color.white));
            views.setTextColor(R.id.tvPercentage, ContextCompat.getColor(aInstance, R.color.white));
            views.setTextColor(R.id.tvRemaining, ContextCompat.getColor(aInstance, R.color.white));
            views.setInt(R.id.img_divider, "setBackgroundColor", Color.parseColor("#FFFFFF"));
        }
        // The lock frame covers the widget while the widget feature is locked; its click target is
        // set near the end.
        if (aInstance.isFeatureUnlocked(PremiumFeature.WIDGETS)) {
            views.setViewVisibility(R.id.frame_cup_lock, View.GONE);
        } else {
            views.setViewVisibility(R.id.frame_cup_lock, View.VISIBLE);
        }

        val count = cupData.size

        // Adds one widget_row per cup, and the loop index i is the value sent back when that row
        // is tapped.
        for (i in 0 until count step 1) {
            val rowView = RemoteViews(context.packageName, R.layout.widget_row);

            var sourceJson = cupData[i]

            // The cup size is converted to the user's unit and formatted, with the number enlarged
            // by the big tag and the unit label after it.
            rowView.setTextViewText(
                R.id.tvValue,
                Html.fromHtml(
                    "<big>" + WaterData.formatCupSizeAsPerUnit(
                        WaterData.getCupSizeAsPerUnit(sourceJson.cupsize, sourceJson.drinkType, aInstance), aInstance
                    ) + "</big>" + aInstance.getUnitLabel(),
                    Html.FROM_HTML_MODE_LEGACY
                )
            );

            // Looks up a drawable by the cup's icon name; getIdentifier returns 0 when no drawable
            // has that name.
            rowView.setImageViewResource(
                R.id.ivDrink,
                context.resources.getIdentifier(
                    sourceJson.cupIcon,
                    "drawable",
                    context.packageName
                )
            );

            // With material you, every row gets the same background; otherwise the background
            // follows the cup's colour.
            if (aInstance.isMaterialYouEnabled()) {
                rowView.setInt(
                    R.id.llMain,
                    "setBackgroundResource",
                    R.drawable.cup_background_material_you
                );
            } else {
                // Lowercasing first lets mixed-case stored colours match the lowercase keys in
                // normalizeColor.
                val colorToCompare = sourceJson.cupColor.toLowerCase(Locale.ROOT)
                val normalizedColor = normalizeColor(colorToCompare)

                // Drops the leading '#' to form the drawable name. For example, "#0FB0D8" becomes
                // "#0fb0d8", normalizes to "#0eb0d8" and resolves "circle_0eb0d8".
                rowView.setInt(
                    R.id.llMain,
                    "setBackgroundResource",
                    context.resources.getIdentifier(
                        "circle_" + normalizedColor.substring(1, normalizedColor.length).lowercase(),
                        "drawable",
                        context.packageName
                    )
                );
            }

            rowView.setOnClickPendingIntent(R.id.llMain, broadcastPendingIntent(context, "" + i));

            views.addView(R.id.linearLayout1, rowView)
        }

        // Shows the rounded, uncapped percentage, so 74.6 displays as 75%.
        views.setTextViewText(
            R.id.tvPercentage, Html.fromHtml(
                "<big>" + Math.round(per) + "</big>%",
                Html.FROM_HTML_MODE_LEGACY
            )
        );

        // The remaining text appears only while intake is below the goal; at or above the goal it
        // is cleared and only the intake is shown.
        val remaining: Float = goal - current
        if (remaining > 0) {
            // Units are checked in the order ml, oz, L. Millilitre values are rounded to whole
            // numbers, ounces get one decimal and litres two.
            if (aInstance.isWaterUnit(WMApplication.WaterUnit.WaterUnitMl)) {
                views.setTextViewText(
                    R.id.tvInTake,
                    Html.fromHtml("<big>" + Math.round(aInstance.toMl(current)) + "</big>ml", Html.FROM_HTML_MODE_LEGACY)
                )
                views.setTextViewText(
                    R.id.tvRemaining,
                    context.getString(R.string.Remaining_KEY) + " " + Math.round(aInstance.toMl(remaining)) + "ml"
                )
            } else if (aInstance.isWaterUnit(WMApplication.WaterUnit.WaterUnitOz)) {
                views.setTextViewText(
                    R.id.tvInTake,
                    Html.fromHtml("<big>" + intFormat.format(aInstance.toOz(current)) + "</big>oz", Html.FROM_HTML_MODE_LEGACY)
                )
                views.setTextViewText(
                    R.id.tvRemaining,
                    context.getString(R.string.Remaining_KEY) + " " + intFormat.format(aInstance.toOz(remaining)) + "oz"
                )
            } else if (aInstance.isWaterUnit(WMApplication.WaterUnit.WaterUnitL)) {
                views.setTextViewText(
                    R.id.tvInTake,
                    Html.fromHtml("<big>" + iFormatter.format(aInstance.toLiters(current)) + "</big>L", Html.FROM_HTML_MODE_LEGACY)
                )
                views.setTextViewText(
                    R.id.tvRemaining,
                    context.getString(R.string.Remaining_KEY) + " " + iFormatter.format(aInstance.toLiters(remaining)) + "L"
                )
            } else {
                // For any other unit, the stored value is formatted without conversion and
                // labelled oz.
                views.setTextViewText(
                    R.id.tvInTake,
                    Html.fromHtml("<big>" + intFormat.format(current) + "</big>oz", Html.FROM_HTML_MODE_LEGACY)
                )
                views.setTextViewText(
                    R.id.tvRemaining,
                    context.getString(R.string.Remaining_KEY) + " " + intFormat.format(remaining) + "oz"
                )
            }
        } else {
            // Intake uses the same formatting as the branch above, and the remaining text is
            // blanked because the goal has been reached.
            if (aInstance.isWaterUnit(WMApplication.WaterUnit.WaterUnitMl)) {
                views.setTextViewText(
                    R.id.tvInTake,
                    Html.fromHtml("<big>" + Math.round(aInstance.toMl(current)) + "</big>ml", Html.FROM_HTML_MODE_LEGACY)
                )
                views.setTextViewText(
                    R.id.tvRemaining,
                    ""
                )
            } else if (aInstance.isWaterUnit(WMApplication.WaterUnit.WaterUnitOz)) {
                views.setTextViewText(
                    R.id.tvInTake,
                    Html.fromHtml("<big>" + intFormat.format(aInstance.toOz(current)) + "</big>oz", Html.FROM_HTML_MODE_LEGACY)
                )
                views.setTextViewText(
                    R.id.tvRemaining,
                    ""
                )
            } else if (aInstance.isWaterUnit(WMApplication.WaterUnit.WaterUnitL)) {
                views.setTextViewText(
                    R.id.tvInTake,
                    Html.fromHtml("<big>" + iFormatter.format(aInstance.toLiters(current)) + "</big>L", Html.FROM_HTML_MODE_LEGACY)
                )
                views.setTextViewText(
                    R.id.tvRemaining,
                    ""
                )
            } else {
                views.setTextViewText(
                    R.id.tvInTake,
                    Html.fromHtml("<big>" + intFormat.format(current) + "</big>oz", Html.FROM_HTML_MODE_LEGACY)
                )
                views.setTextViewText(
                    R.id.tvRemaining,
                    ""
                )
            }
        }
        // The bar uses a maximum of 100 with the capped value, so any intake at or above the goal
        // shows a full bar.
        views.setProgressBar(R.id.progressBar1, 100, progress.toInt(), false);

        // When widget clicks are disabled, none of the whole-widget click targets below are set,
        // but the cup rows keep their broadcasts.
        if (!aInstance.isWidgetClickDisabled()) {
            if (aInstance.isFeatureUnlocked(PremiumFeature.WIDGETS)) {
                views.setOnClickPendingIntent(R.id.llSource, launchActivityPendingIntent(context));
                views.setOnClickPendingIntent(R.id.llTouch, launchActivityPendingIntent(context));
            } else {
                views.setOnClickPendingIntent(
                    R.id.frame_cup_lock,
                    mainActivityPendingIntent(context)
                );
            }
        }
        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * Does nothing unless update is true. It finds this provider's widget ids and refreshes
     * application data first so that updateWidget reads current intake, then redraws every widget.
     */
    override fun refresh(update: Boolean, context: Context) {
        context.runOnUiThread {
            if (update) { //update visuals only when required.
                //Update the UI-bits!
                val appWidgetManager = AppWidgetManager.getInstance(context);
                val ids = appWidgetManager.getAppWidgetIds(
                    ComponentName(
                        context.packageName,
                        NewAppWidget::class.java.name
                    )
                );
                WMApplication.getInstance().refreshData();
                // Perform this loop procedure for each App Widget that belongs to this provider
                onUpdate(context, appWidgetManager, ids);
            }

        }
    }

    /**
     * Maps a cup colour to one that has a circle_ drawable; unknown colours fall back to the default blue.
     */
    fun normalizeColor(colorToCompare: String): String {
        // Several keys that differ slightly from a listed colour map to that colour, and one key
        // without '#' is also accepted; any colour not listed reaches the return below.
        when(colorToCompare) {
            "#0ad835" -> return "#0ad835"
            "#0eb0d8" -> return "#0eb0d8"
            "#0fb0d8" -> return "#0eb0d8"
            "#0fd835" -> return "#0ad835"
            "#261605" -> return "#261605"
            "#271705" -> return "#261605"
            "#3498db" -> return "#3498db"
            "#483421" -> return "#483421"
            "#483521" -> return "#483421"
            "#542fcb" -> return "#542fcb"
            "#4ea84b" -> return "#4ea84b"
            "#4fa84b" -> return "#4ea84b"
            "#5d3d31" -> return "#5d3d31"
            "#800080" -> return "#800080"
            "#909090" -> return "#909090"
            "#9d966f" -> return "#9d966f"
            "e8a624", "#e8a624" -> return "#e8a624"
            "#a25400" -> return "#a25400"
            "#a6714d" -> return "#a6714d"
            "#a6714e" -> return "#a6714d"
            "#a7bbc0" -> return "#a7bbc0"
            "#a8bac0" -> return "#a7bbc0"
            "#b60607" -> return "#b60607"
            "#b60808" -> return "#b60607"
            "#bebebe" -> return "#bebebe"
            "#e0a811" -> return "#e8a624"
            "#e8a626" -> return "#e8a624"
            "#e9dd02" -> return "#e9dd02"
            "#ea2c92" -> return "#ea2c92"
            "#ff8300" -> return "#ff8300"
            "#ff8400" -> return "#ff8300"
        }
        return "#3498db"
    }

    override fun onEnabled(context: Context) {
        // Enter relevant functionality for when the first widget is created
    }

    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget is disabled
    }

    /**
     * Calling super.onReceive first lets AppWidgetProvider route standard widget broadcasts, such
     * as updates, to onUpdate. Every action, including those and the cup index actions, is then
     * passed to ActionDispatcher with this provider as the refresher it can call back.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(
            context,
            intent
        )
        val aInstance = WMApplication.getInstance()
        val action = intent.action
        ActionDispatcher.handleAction(this@NewAppWidget, aInstance!!, context, action!!);
    }

}
