/*
 * Supplies a watch complication that pairs the water icon with a percentage-and-amount line,
 * offered as either long text or a ranged value. On each update it reads today's intake and the
 * daily target from the application object, derives a truncated percentage, and builds one text
 * that both supported types reuse. The matching data is pushed to the manager, and any other type
 * ends in a no-update report so the request is still answered. Activation and deactivation only
 * log.
 */
package com.ralvotia.waterminder.receiver

import android.content.ComponentName
import android.graphics.drawable.Icon
import android.support.wearable.complications.ComplicationData
import android.support.wearable.complications.ComplicationManager
import android.support.wearable.complications.ComplicationProviderService
import android.support.wearable.complications.ComplicationText
import android.util.Log
import com.ralvotia.waterminder.R
import com.ralvotia.waterminder.common.util.Debug
import com.ralvotia.waterminder.common.util.UnitConverter
import com.ralvotia.waterminder.common.util.WMApplication
import java.text.DecimalFormat
import java.util.Locale

class IconWithLargeTextComplication : ComplicationProviderService() {

    /**
     * Amount formats with up to one and up to two decimals; trailing zeros drop, so 1.50 prints as
     * "1.5" under either pattern.
     */
    var df: DecimalFormat = DecimalFormat("0.#")
    var df1: DecimalFormat = DecimalFormat("0.##")

    // Called when a complication has been activated.
    override fun onComplicationActivated(
            complicationId: Int,
            dataType: Int,
            complicationManager: ComplicationManager) {
        Debug.d(TAG, "onComplicationActivated(): $complicationId")
    }

    override fun onComplicationUpdate(
            complicationId: Int,
            dataType: Int,
            complicationManager: ComplicationManager) {
        val app = application as WMApplication
        Debug.e(TAG, "onComplicationUpdate() id: $complicationId")

        // Tap action for the complication.
        val complicationPendingIntent = LargeComplicationTapBroadcastReceiver.getToggleIntent(this,
                ComponentName(this, javaClass),
                complicationId)

        val wd = app.dailyRequiredWaterInUSOz()
        val wt = app.waterTakenTodayInUSOz()
        // Multiplying by 100f first makes the division floating point; toInt truncates, so 30 of
        // 64 gives 46.875 and shows 46.
        val percentage = (wt * 100f / wd).toInt()
        val title = String.format(Locale.getDefault(), "%d%%", percentage)
        // Text is the percentage, a dash, then the converted amount taken with its unit; the
        // target amount is left out.
        val text = "$title - ${UnitConverter.unitWiseAmount(wt)}${app.waterUnit()}"
        val complicationData = when (dataType) {
            ComplicationData.TYPE_LONG_TEXT -> ComplicationData.Builder(ComplicationData.TYPE_LONG_TEXT)
                    .setIcon(Icon.createWithResource(this, R.drawable.ic_water_blue))
                    .setLongText(ComplicationText.plainText(text))
                    .setTapAction(complicationPendingIntent)
                    .build()
            // The gauge gets the same integer percentage on a fixed 0 to 100 scale, with the
            // shared text in the short-text slot and a separate icon for burn-in protection mode.
            ComplicationData.TYPE_RANGED_VALUE -> ComplicationData.Builder(ComplicationData.TYPE_RANGED_VALUE)
                    .setValue(percentage.toFloat())
                    .setMinValue(0f)
                    .setIcon(Icon.createWithResource(this, R.drawable.ic_water_blue))
                    .setBurnInProtectionIcon(Icon.createWithResource(this, R.drawable.ic_water))
                    .setMaxValue(100f)
                    .setShortText(ComplicationText.plainText(text))
                    .setTapAction(complicationPendingIntent)
                    .build()
            else -> {
                // The warning is written only when the platform allows WARN for this tag; the null
                // that follows routes to noUpdateRequired.
                if (Log.isLoggable(TAG, Log.WARN)) {
                    Debug.w(TAG, "Unexpected complication type $dataType")
                }
                null
            }
        }

        if (complicationData != null) {
            complicationManager.updateComplicationData(complicationId, complicationData)
        } else {
            // If no data is sent, we still need to inform the ComplicationManager.
            complicationManager.noUpdateRequired(complicationId)
        }
    }

    /*
     * Called when the complication has been deactivated.
     */
    override fun onComplicationDeactivated(complicationId: Int) {
        Debug.d(TAG, "onComplicationDeactivated(): $complicationId")
    }

    companion object {
        private const val TAG = "ComplicationProvider"
    }
}
