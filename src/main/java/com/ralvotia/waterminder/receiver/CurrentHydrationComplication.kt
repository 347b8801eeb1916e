/*
 * Supplies a long-text watch complication showing today's water intake as a percentage of the
 * daily target, with both amounts written out. The system calls onComplicationActivated, then
 * onComplicationUpdate whenever the complication needs data, and onComplicationDeactivated when it
 * is removed; the first and last only log. Each update reads both totals from the application
 * object, builds a percent title and an amount line, and pushes them for the long-text type. Any
 * other type is answered with a no-update call.
 */
package com.ralvotia.waterminder.receiver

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

class CurrentHydrationComplication : ComplicationProviderService() {

    val TAG = "ComplicationProvider"
    /**
     * Amount formats: "0.#" keeps at most one decimal and "0.##" at most two, and whole numbers
     * print bare, so 2.0 gives "2" and 2.34 gives "2.3" or "2.34".
     */
    val df: DecimalFormat = DecimalFormat("0.#")
    val df1: DecimalFormat = DecimalFormat("0.##")

    // Called when a complication has been activated.
    override fun onComplicationActivated(
            complicationId: Int,
            dataType: Int,
            complicationManager: ComplicationManager?) {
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
        // Scaling by 100f first makes the division floating point, and toInt truncates toward
        // zero, so 50 of 64 gives 78.125 and becomes 78.
        val percentage = (100f * wt / wd).toInt()
        val title = String.format(Locale.getDefault(), "%d%%", percentage)
        // Both amounts go through the same converter and unit suffix, so the line reads as taken
        // over required.
        val text = "${UnitConverter.unitWiseAmount(wt)}${app.waterUnit()}/${UnitConverter.unitWiseAmount(wd)}${app.waterUnit()}"
        // Only long text is built here, with a colour icon and a separate burn-in protection icon;
        // any other type falls to the null branch.
        val complicationData = when (dataType) {
            ComplicationData.TYPE_LONG_TEXT -> ComplicationData.Builder(ComplicationData.TYPE_LONG_TEXT)
                    .setLongTitle(ComplicationText.plainText(title))
                    .setLongText(ComplicationText.plainText(text))
                    .setIcon(Icon.createWithResource(this, R.drawable.ic_water_blue))
                    .setBurnInProtectionIcon(Icon.createWithResource(this, R.drawable.ic_water))
                    .setTapAction(complicationPendingIntent)
                    .build()
            else -> {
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

}
