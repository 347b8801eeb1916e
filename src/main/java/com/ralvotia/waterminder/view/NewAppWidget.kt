/*
 * Runs a home-screen water widget that shows today's intake, the percentage of the daily goal, the
 * amount still remaining, and a row of tappable cup buttons. updateWidget builds the RemoteViews
 * from the application singleton's goal, intake, unit and appearance settings. It gives each cup
 * row a broadcast PendingIntent whose action is that row's index in the cup list. onReceive turns
 * that index back into a cup from a fresh Cup.getWidgetCups call, logs the drink, and re-renders
 * every instance through onUpdate. Because the list is read separately at render time and at tap
 * time, a tapped index only names the intended cup while the list order stays the same between the
 * two.
 */
package com.ralvotia.waterminder.view

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.widget.RemoteViews
import androidx.core.content.ContextCompat
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.DecimalPrecision
import com.ralvotia.waterminder.common.util.DrinkAction
import com.ralvotia.waterminder.common.util.UpdateHelper
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WMApplication.WaterUnit
import formatting.NumberFormats
import model.Cup
import java.text.DecimalFormat
import java.util.Locale

/**
 * Implementation of App Widget functionality.
 */
class NewAppWidget : AppWidgetProvider() {

    var themeColor: String = ""

    /**
     * Opens LaunchActivity. The request code is 0 and the Intent has no action or extras, so with
     * FLAG_UPDATE_CURRENT every call resolves to the same PendingIntent. FLAG_IMMUTABLE is
     * required for apps targeting Android 12 and later.
     */
    protected fun createActivityPendingIntent(context: Context, key: String): PendingIntent {
        val i = Intent(context, LaunchActivity::class.java)

        return PendingIntent.getActivity(
            context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * All of these share request code 0. PendingIntent matching compares the Intent action, so
     * each distinct action string, one per cup index, still gets its own PendingIntent instead of
     * overwriting the others.
     */
    protected fun createBroadcastPendingIntent(context: Context, action: String): PendingIntent {
        val intent = Intent(context, NewAppWidget::class.java)
        intent.action = action
        return PendingIntent.getBroadcast(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    override fun onEnabled(context: Context) {
    }

    override fun onDisabled(context: Context) {
    }

    /**
     * super.onReceive first dispatches the standard widget broadcasts, such as APPWIDGET_UPDATE to
     * onUpdate. The code below then handles this provider's own cup-index actions.
     */
    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        val application = context.applicationContext as WMApplication
        // The shared helper is configured with this context before the update() call further down
        // can run.
        UpdateHelper.getInstance().setupHelper(context)
        // The list is indexed by the action string below. Rows exist only for indexes that were in
        // the list when updateWidget last ran.
        val listCups = Cup.getWidgetCups(application)
        val action = intent.action
        // When interaction is disabled, the whole block is skipped. No drink is recorded and no
        // extra refresh happens here, although super.onReceive has already run.
        if (!application.isWidgetInteractionDisabled()) {
            // Standard widget broadcasts also carry an action. Strings other than "0" through "5"
            // match no branch, so they add no drink but still reach the refresh below.
            if (action != null) {
                // The action is the index of the tapped cup row
                when (action) {
                    "0" -> {
                        // Every cup property is passed through unchanged, so the logged drink
                        // matches exactly what the tapped row showed. Only indexes 0 to 5 are
                        // handled, so a seventh or later row would add nothing.
                        application.addDrink(
                            listCups[0].cupsize,
                            listCups[0].drinkType,
                            listCups[0].hydrationFactor,
                            listCups[0].cupName,
                            listCups[0].cupIcon,
                            listCups[0].cupColor
                        )
                        // Tracking runs only after addDrink, once for each widget tap that matched
                        // a cup.
                        application.trackDrinkAdded(DrinkAction.WIDGET, context)
                    }
                    "1" -> {
                        application.addDrink(
                            listCups[1].cupsize,
                            listCups[1].drinkType,
                            listCups[1].hydrationFactor,
                            listCups[1].cupName,
                            listCups[1].cupIcon,
                            listCups[1].cupColor
                        )
                        application.trackDrinkAdded(DrinkAction.WIDGET, context)
                    }
                    "2" -> {
                        application.addDrink(
                            listCups[2].cupsize,
                            listCups[2].drinkType,
                            listCups[2].hydrationFactor,
                            listCups[2].cupName,
                            listCups[2].cupIcon,
                            listCups[2].cupColor
                        )
                        application.trackDrinkAdded(DrinkAction.WIDGET, context)
                    }
                    "3" -> {
                        application.addDrink(
                            listCups[3].cupsize,
                            listCups[3].drinkType,
                            listCups[3].hydrationFactor,
                            listCups[3].cupName,
                            listCups[3].cupIcon,
                            listCups[3].cupColor
                        )
                        application.trackDrinkAdded(DrinkAction.WIDGET, context)
                    }
                    "4" -> {
                        application.addDrink(
                            listCups[4].cupsize,
                            listCups[4].drinkType,
                            listCups[4].hydrationFactor,
                            listCups[4].cupName,
                            listCups[4].cupIcon,
                            listCups[4].cupColor
                        )
                        application.trackDrinkAdded(DrinkAction.WIDGET, context)
                    }
                    "5" -> {
                        application.addDrink(
                            listCups[5].cupsize,
                            listCups[5].drinkType,
                            listCups[5].hydrationFactor,
                            listCups[5].cupName,
                            listCups[5].cupIcon,
                            listCups[5].cupColor
                        )
                        application.trackDrinkAdded(DrinkAction.WIDGET, context)
                    }
                }
            }
            if (application.isUpdateHelperActive()) {
                UpdateHelper.getInstance().update()
            }

            // A tap broadcast carries no widget ids. Every instance of this provider is therefore
            // looked up by component name so that all of them show the new total.
            val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
            val componentName = ComponentName(context.packageName, NewAppWidget::class.java.name)
            val appWidgetIds = appWidgetManager.getAppWidgetIds(componentName)

            onUpdate(context, appWidgetManager, appWidgetIds)
            // Called only after every instance has been re-rendered.
            application.notifyWidgetUpdated()
        }
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {

        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            // Each id gets its own freshly built RemoteViews. updateWidget reads all of its state
            // again, so the instances cannot drift apart.
            updateWidget(context, appWidgetManager, appWidgetId)
        }
    }

    fun updateWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        // Construct the RemoteViews object
        val app = WMApplication.getInstance()
        // This is the same source that onReceive indexes. Row i here becomes the action "i" there.
        val listWidgets = Cup.getWidgetCups(app)

        val numberFormat1Digit: DecimalFormat =
            NumberFormats.getDecimalFormat(DecimalPrecision.ONE_DIGIT_AFTER_DECIMAL)
        val numberFormat2Digit: DecimalFormat =
            NumberFormats.getDecimalFormat(DecimalPrecision.TWO_DIGIT_AFTER_DECIMAL)

        val goal = app.getDailyGoal()
        val current = app.getTotalIntake()
        // Worked example: goal 64 and current 80 give 125. The text label shows 125%, while the
        // progress value below is capped at 100.
        val percentage = current * 100 / goal
        var pprogress = percentage.toFloat()
        if (pprogress.toDouble() >= 100.0) {
            pprogress = 100.0f
        }
        var isAndRoidS = app.versionIsAndroidS()
        val views: RemoteViews
        // On Android S and later, the Material You layout is used instead. Both layouts must
        // define every view id that is set below.
        views = if (isAndRoidS)
            RemoteViews(context.packageName, R.layout.new_app_widget_material_you)
        else
            RemoteViews(context.packageName, R.layout.new_app_widget)

        // Clears the cup container so that it holds only the rows added in the loop below.
        views.removeAllViews(R.id.linearLayout1)

        // The transparent mode uses a translucent dark background, which is why the text and
        // divider are switched to white for contrast.
        if (app.isWidgetTransparent()) {
            views.setInt(R.id.llSource, "setBackgroundColor", Color.parseColor("#40000000"))
            views.setTextColor(R.id.tvInTake, ContextCompat.getColor(app, R.color.white))
            views.setTextColor(R.id.tvPercentage, ContextCompat.getColor(app, R.color.white))
            views.setTextColor(R.id.tvRemaining, ContextCompat.getColor(app, R.color.white))
            views.setInt(R.id.img_divider, "setBackgroundColor", Color.parseColor("#FFFFFF"))
        }

        for (i in 0 until listWidgets.size) {
            val cup = listWidgets[i]
            val row = RemoteViews(context.packageName, R.layout.widget_row)

            // Chooses the label text for the user's unit. The enclosing <big> tags enlarge the
            // number after Html.fromHtml parses them.
            val cupText = when {
                app.isWaterUnit(WaterUnit.WaterUnitMl) -> {

                    // Cup sizes of exactly 8, 14 and 17 are shown with the rounded metric labels
                    // 250, 350 and 500 ml rather than a computed conversion. The check is exact
                    // float equality, so for example 8.0 shows "250ml" and any other size is
                    // multiplied by ML_PER_OZ and rounded.
                    if (cup.cupsize == 8.0f) {
                        "<big>250</big>ml"
                    } else if (cup.cupsize == 14.0f) {
                        "<big>350</big>ml"
                    } else if (cup.cupsize == 17.0f) {
                        "<big>500</big>ml"
                    } else {
                        "<big>" + Math.round(
                            cup.cupsize.times(WMApplication.ML_PER_OZ)
                        ) + "</big>ml"
                    }
                }
                app.isWaterUnit(WaterUnit.WaterUnitOz) -> {
                    "<big>" + numberFormat1Digit.format(cup.cupsize) + "</big>oz"
                }
                // Uses the same three preset sizes as the ml branch, showing 0.25, 0.35 and 0.50 L
                // with two decimals. Any other size is converted with L_PER_OZ.
                app.isWaterUnit(WaterUnit.WaterUnitL) -> {
                    if (cup.cupsize == 8.0f) {
                        "<big>" + numberFormat2Digit.format(0.25) + "</big>L"
                    } else if (cup.cupsize == 14.0f) {
                        "<big>" + numberFormat2Digit.format(0.35) + "</big>L"
                    } else if (cup.cupsize == 17.0f) {
                        "<big>" + numberFormat2Digit.format(0.5) + "</big>L"
                    } else {
                        "<big>" + numberFormat2Digit.format(
                            cup.cupsize.times(WMApplication.L_PER_OZ)
                        ) + "</big>L"
                    }
                }
                else -> {
                    "<big>" + numberFormat1Digit.format(cup.cupsize) + "</big>oz"
                }
            }

            row.setTextViewText(
                R.id.tvValue, Html.fromHtml(cupText)
            )

            // The drawable is looked up by the name held in cupIcon. getIdentifier returns 0 when
            // no drawable has that name.
            row.setImageViewResource(
                R.id.ivDrink,
                context.resources.getIdentifier(
                    cup.cupIcon,
                    "drawable",
                    context.packageName
                )
            )

            if (app.isMaterialYouEnabled()) {
                row.setInt(
                    R.id.llMain,
                    "setBackgroundResource",
                    R.drawable.cup_background_material_you
                )
            } else {
                // Builds a drawable name from the cup color with its first character removed and
                // then lowercased. For example, a color stored as "#4FC3F7" becomes
                // "circle_4fc3f7". A drawable with that name must exist for the background to
                // resolve.
                row.setInt(
                    R.id.llMain, "setBackgroundResource", context.resources.getIdentifier(
                        "circle_${
                            cup.cupColor.substring(
                                1,
                                cup.cupColor.length
                            ).lowercase(Locale.getDefault())
                        }",
                        "drawable",
                        context.packageName
                    )
                )
            }

            // The row's index becomes the broadcast action. For example, the third row sends "2",
            // which onReceive maps back to listCups[2].
            row.setOnClickPendingIntent(
                R.id.llMain, createBroadcastPendingIntent(
                    context,
                    "" + i
                )
            )

            views.addView(R.id.linearLayout1, row)
        }
        // This uses the unclamped percentage, so the text can exceed 100% while the progress bar
        // is capped.
        views.setTextViewText(
            R.id.tvPercentage, Html.fromHtml("<big>${Math.round(percentage)}</big>%")
        )
        val remaining = goal - current
        // Only a positive remaining amount is shown. Once the goal is reached or passed, the
        // remaining label is cleared in the else branch.
        if (remaining > 0) {
            when {
                app.isWaterUnit(WaterUnit.WaterUnitMl) -> {
                    // Intake and remaining amounts are converted through the application for
                    // display. Milliliter values are rounded to whole numbers.
                    views.setTextViewText(
                        R.id.tvInTake,
                        Html.fromHtml("<big>" + Math.round(app.convertToMl(current))  + "</big>ml")
                    )

                    views.setTextViewText(
                        R.id.tvRemaining,
                        context.getString(R.string.Remaining_KEY) + " " + Math.round(
                            app.convertToMl(remaining)
                        ) + "ml"
                    )
                }
                app.isWaterUnit(WaterUnit.WaterUnitOz) -> {
                    views.setTextViewText(
                        R.id.tvInTake,
                        Html.fromHtml("<big>" + numberFormat1Digit.format(app.convertToOz(current)) + "</big>oz")
                    )

                    views.setTextViewText(
                        R.id.tvRemaining,
                        context.getString(
                            R.string.Remaining_KEY
                        ) + " " + numberFormat1Digit.format(app.convertToOz(remaining)) + "oz"
                    )
                }
                app.isWaterUnit(WaterUnit.WaterUnitL) -> {
                    views.setTextViewText(
                        R.id.tvInTake,
                        Html.fromHtml("<big>" + numberFormat2Digit.format(app.convertToL(current)) + "</big>L")
                    )

                    views.setTextViewText(
                        R.id.tvRemaining,
                        context.getString(
                            R.string.Remaining_KEY
                        ) + " " + numberFormat2Digit.format(app.convertToL(remaining)) + "L"
                    )
                }
                else -> {
                    // The fallback formats the raw values with an oz suffix and does no
                    // conversion.
                    views.setTextViewText(
                        R.id.tvInTake,
                        Html.fromHtml("<big>" + numberFormat1Digit.format(current) + "</big>oz")
                    )

                    views.setTextViewText(
                        R.id.tvRemaining,
                        context.getString(
                            R.string.Remaining_KEY
                        ) + " " + numberFormat1Digit.format(remaining) + "oz"
                    )
                }
            }
        } else {
            when {
                app.isWaterUnit(WaterUnit.WaterUnitMl) -> {
                    views.setTextViewText(
                        R.id.tvInTake,
                        Html.fromHtml("<big>" + Math.round(app.convertToMl(current)) + "</big>ml")
                    )
                    views.setTextViewText(R.id.tvRemaining, "")
                }
                app.isWaterUnit(WaterUnit.WaterUnitOz) -> {
                    views.setTextViewText(
                        R.id.tvInTake,
                        Html.fromHtml("<big>" + numberFormat1Digit.format(app.convertToOz(current)) + "</big>oz")
                    )
                    views.setTextViewText(R.id.tvRemaining, "")
                }
                app.isWaterUnit(WaterUnit.WaterUnitL) -> {
                    views.setTextViewText(
                        R.id.tvInTake,
                        Html.fromHtml("<big>" + numberFormat2Digit.format(app.convertToL(current)) + "</big>L")
                    )
                    views.setTextViewText(R.id.tvRemaining, "")
                }
                else -> {
                    views.setTextViewText(
                        R.id.tvInTake,
                        Html.fromHtml("<big>" + numberFormat1Digit.format(current) + "</big>oz")
                    )
                    views.setTextViewText(R.id.tvRemaining, "")
                }
            }
        }

        // The bar's maximum is 100, and pprogress is already capped there, so toInt() truncates
        // values such as 87.6 down to 87.
        views.setProgressBar(
            R.id.progressBar1, 100, pprogress.toInt(), false
        )
        // Without these intents, taps on the background or touch area do nothing while interaction
        // is disabled. The cup rows still carry their broadcast intents, but onReceive ignores
        // them in that mode.
        if (!app.isWidgetInteractionDisabled()) {
            views.setOnClickPendingIntent(
                R.id.llSource, createActivityPendingIntent(
                    context, ""
                )
            )
            views.setOnClickPendingIntent(
                R.id.llTouch, createActivityPendingIntent(
                    context, ""
                )
            )
        }

        // The update replaces the whole remote layout of this widget instance with the views built
        // above.
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }
}
