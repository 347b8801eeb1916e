/*
 * Supplies a ranged-value watch complication whose gauge shows today's percentage of the daily
 * water target and whose text shows the amount drunk with its unit. Each update reads both totals
 * from the application object, derives a truncated percentage for the gauge and converts the raw
 * intake for display. Only the ranged-value type is built; any other type gets a no-update reply.
 * Taps go through ComplicationTapBroadcastReceiver with this component and the complication id.
 */
package com.ralvotia.waterminder.receiver

import android.content.ComponentName
import android.content.Context
import android.support.wearable.complications.ComplicationData
import android.support.wearable.complications.ComplicationManager
import android.support.wearable.complications.ComplicationProviderService
import android.support.wearable.complications.ComplicationText
import android.util.Log
import com.ralvotia.waterminder.common.util.Debug
import com.ralvotia.waterminder.common.util.UnitConverter
import com.ralvotia.waterminder.common.util.WMApplication

class ProgressWithTextComplicartion : ComplicationProviderService() {


    // Called when a complication has been activated.
    override fun onComplicationActivated(
            complicationId: Int,
            dataType: Int,
            complicationManager: ComplicationManager
    ) {
        Debug.d(TAG, "onComplicationActivated(): $complicationId")
    }

    override fun onComplicationUpdate(
            complicationId: Int,
            dataType: Int,
            complicationManager: ComplicationManager
    ) {
        val app = application as WMApplication
        Debug.e(TAG, "onComplicationUpdate() id: $complicationId")

        // Tap action for the complication.
        val complicationPendingIntent = ComplicationTapBroadcastReceiver.getToggleIntent(
                this,
                ComponentName(this, javaClass),
                complicationId
        )

        // Looks up the preferences file under this key; MODE_PRIVATE keeps it readable only by
        // this app's user id.
        getSharedPreferences("com.ralvotia.waterminder.watchface.COMPLICATION_PROVIDER_PREFERENCES_FILE_KEY", Context.MODE_PRIVATE)

        val wd = app.dailyRequiredWaterInUSOz()
        val wt = app.waterTakenTodayInUSOz()
        // Truncated toward zero after floating-point division, so 16 of 64 gives exactly 25 and 17
        // of 64 gives 26.5625, which shows as 26.
        val percentage = (wt * 100f / wd).toInt()

        val complicationData = when (dataType) {
            ComplicationData.TYPE_RANGED_VALUE -> ComplicationData.Builder(ComplicationData.TYPE_RANGED_VALUE)
                    .setValue(percentage.toFloat())
                    .setMinValue(0f)
                    .setMaxValue(100f)
                    .setShortText(ComplicationText.plainText(UnitConverter.unitWiseAmount(wt)))
                    .setShortTitle(ComplicationText.plainText(app.waterUnit()))
                    .setTapAction(complicationPendingIntent)
                    .build()

            else -> {
                // The warning is written only when WARN logging is enabled for this tag; the null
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
