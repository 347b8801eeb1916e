/*
 * Gathers in one suspend call everything the tide ring widget needs and returns it as
 * TideRingInfo.Available. The goal, consumed amount and percentage come from AppUtils2, the amount
 * texts from WaterUtils, and the flags from AppPreferences. Only the coloured-segment list is read
 * on the IO dispatcher. Callers must run load in a coroutine, since it suspends while that list is
 * read.
 */
package com.ralvotia.waterminder.widget.tideRing

import android.content.res.Configuration
import com.ralvotia.waterminder.common.util.WMApplication
import com.ralvotia.waterminder.common.util.WaterUtils
import com.ralvotia.waterminder.screen.home.multiLayerLayout.models.ColoredProgressWidgetModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppPreferences
import unnamed.AppUtils2
import unnamed.ProductId
import unnamed.WaterDataSuspendLambda

/**
 * Builds the tide ring widget's state from today's logs and the widget settings, the same values
 * the ring widget draws: percentage, amount, remaining, the coloured segments when the layout
 * uses them, the water-level indicator, and the background, dark mode and purchase flags.
 */
object TideRingInfoLoader {
    @Suppress("UNCHECKED_CAST")
    suspend fun load(): TideRingInfo.Available {
        val application = WMApplication.getInstatnce()
        // Goal, consumed and percentage are read once and reused below, so the texts and the fill
        // fraction all come from the same snapshot.
        val (goal, consumed, percentage) = AppUtils2.getDailyProgress(application)
        val (remaining, inTake) = WaterUtils.getAmountTexts(application, consumed, goal, 16)

        // Coloured segments are read on the IO dispatcher and only when the layout shows them.
        val isColorFill = AppUtils2.isMultipleLayerLayout()
        val logList = if (isColorFill) {
            withContext(Dispatchers.IO, WaterDataSuspendLambda(2, 14, null) as suspend CoroutineScope.() -> Any?)
                as List<ColoredProgressWidgetModel>
        } else {
            // Without the layered layout the list stays empty, so the widget gets no segments to
            // draw.
            emptyList()
        }

        // -1 means no indicator mark, the same value the serializer treats as the default.
        val indicatorPercent = if (AppPreferences.isWaterIndicatorActive()) {
            (AppUtils2.buildProgressIndicator(application, application, 12).first as Number).toInt()
        } else {
            -1
        }

        val isBgTransparent = AppPreferences.getPreferences().getBoolean("transparent_background", false)
        // "1" is dark, "2" follows the system night mode, anything else is light.
        val isDarkMode = when (AppPreferences.instance.darkMode) {
            "1" -> true
            "2" -> (application.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
            else -> false
        }
        // isFeatureLocked answers true when the widgets are paid for.
        val isPurchased = AppPreferences.isFeatureLocked(ProductId.WIDGETS)

        return TideRingInfo.Available(
            "${WaterUtils.roundToIntOrZero(percentage)}%",
            inTake,
            "${application.getString(com.ralvotia.waterminder.R.string.Remaining_KEY)} $remaining",
            consumed / goal,
            logList,
            isColorFill,
            indicatorPercent,
            isBgTransparent,
            isDarkMode,
            isPurchased
        )
    }
}
