/*
 * Supplies watch-face complications with today's goal percentage paired with the volume taken,
 * written in the user's chosen unit. Each update reads the goal and intake in US ounces from the
 * application object and computes a truncated percentage. It converts the intake to millilitres,
 * litres or ounces according to the unit setting. It then builds long text or ranged value data
 * whose tap action goes to LargeComplicationTapBroadcastReceiver with the complication id. Any
 * other type gets noUpdateRequired, so the request still completes.
 */
package com.ralvotia.waterminder.receiver;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.graphics.drawable.Icon;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.ComplicationManager;
import android.support.wearable.complications.ComplicationProviderService;
import android.support.wearable.complications.ComplicationText;
import android.util.Log;

import com.ralvotia.waterminder.R;
import com.ralvotia.waterminder.common.util.Debug;
import com.ralvotia.waterminder.common.util.WMApplication;

import java.text.DecimalFormat;
import java.util.Locale;

/** Complication provider showing today's goal percentage together with the volume taken. */
public class LargeComplicationProviderService extends ComplicationProviderService {

    /**
     * Same tag string as the percentage-only provider, so both services log under one tag.
     */
    private static final String TAG = "ComplicationProvider";
    /**
     * Ounce format with at most one decimal and no trailing zero: 12.34 gives "12.3" and 12.0
     * gives "12". Rounding is half-even, and the decimal separator follows the default locale at
     * construction.
     */
    DecimalFormat df = new DecimalFormat("0.#");
    /**
     * Litre format with at most two decimals: 1.234 gives "1.23" and 1.5 gives "1.5".
     */
    DecimalFormat df1 = new DecimalFormat("0.##");
    @Override
    public void onComplicationActivated(
            int complicationId, int type, ComplicationManager complicationManager) {
        Debug.d(TAG, "onComplicationActivated(): " + complicationId);
    }

    @Override
    public void onComplicationUpdate(
            int complicationId, int type, ComplicationManager complicationManager) {
        WMApplication mobileApp = (WMApplication) getApplication();
        Debug.e(TAG, "onComplicationUpdate() id: " + complicationId);
        // Tap action for the complication.
        ComponentName thisProvider = new ComponentName(this, getClass());
        // The complication id is passed along to the tap receiver.
        PendingIntent complicationPendingIntent =
                LargeComplicationTapBroadcastReceiver.getToggleIntent(this, thisProvider, complicationId);
        // Retrieve data and update the complication.

        float floatExpectedVolume = mobileApp.dailyRequiredWaterInUSOz();
        float floatTodayTaken = mobileApp.waterTakenTodayInUSOz();
        // Same truncating percentage as the other provider: 40 oz of a 64 oz goal gives 62, intake
        // above the goal gives more than 100, and a zero goal gives Integer.MAX_VALUE or 0 after
        // the cast.
        int intComPer = (int)(floatTodayTaken*100.0f / floatExpectedVolume);
        String strComPer=String.format(Locale.getDefault(), "%d%%",intComPer);

        // One combined "percent - volume" string serves both complication types below.
        String strTakenVol = "";
        // Units are checked in order, millilitres and then litres, and any other setting falls
        // back to ounces, which need no conversion.
        if (mobileApp.isWaterUnit(WMApplication.WaterUnit.WaterUnitMl)) {
            // Millilitres are rounded to a whole number, so no decimal part appears.
            strTakenVol = strComPer+ " - " +Math.round(floatTodayTaken*WMApplication.USOZTOML)+ "ml";
        } else if (mobileApp.isWaterUnit(WMApplication.WaterUnit.WaterUnitL)) {
            strTakenVol = strComPer+ " - " +df1.format(floatTodayTaken*WMApplication.USOZTOL)+"L";
        } else {
            // With a 64 oz goal and 40 oz taken this yields "62% - 40oz".
            strTakenVol = strComPer+ " - " +df.format(floatTodayTaken)+"oz";
        }
        ComplicationData complicationData = null;
        // Only long text and ranged value are handled, so short text requests fall to default and
        // get no data.
        switch (type) {
            case ComplicationData.TYPE_LONG_TEXT:
                complicationData =
                        new ComplicationData.Builder(ComplicationData.TYPE_LONG_TEXT)
                                .setIcon(Icon.createWithResource(this,R.drawable.ic_water_blue))
                                .setLongText(ComplicationText.plainText(strTakenVol))
                                .setTapAction(complicationPendingIntent)
                                .build();
                break;
            case ComplicationData.TYPE_RANGED_VALUE:
                // The ranged value shows the unclamped percentage against a 0 to 100 scale, with
                // the combined percentage and volume string as its short text.
                complicationData =
                        new ComplicationData.Builder(ComplicationData.TYPE_RANGED_VALUE)
                                .setValue(intComPer)
                                .setMinValue(0)
                                .setIcon(Icon.createWithResource(this,R.drawable.ic_water_blue))
                                .setBurnInProtectionIcon(Icon.createWithResource(this,R.drawable.ic_water))
                                .setMaxValue(100)
                                .setShortText(ComplicationText.plainText(strTakenVol))
                                .setTapAction(complicationPendingIntent)
                                .build();
                break;
            default:
                if (Log.isLoggable(TAG, Log.WARN)) {
                    Debug.w(TAG, "Unexpected complication type " + type);
                }
        }

        // As in the other provider, the manager is answered in both branches so the update request
        // can finish.
        if (complicationData != null) {
            complicationManager.updateComplicationData(complicationId, complicationData);
        } else {
            // If no data is sent, we still need to inform the ComplicationManager, so the update
            // job can finish and the wake lock isn't held any longer than necessary.
            complicationManager.noUpdateRequired(complicationId);
        }
    }

    @Override
    public void onComplicationDeactivated(int complicationId) {
        Debug.d(TAG, "onComplicationDeactivated(): " + complicationId);
    }
}
