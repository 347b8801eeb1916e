/*
 * Supplies watch-face complications with the share of today's water goal reached, as a whole
 * percentage. On each update request the service reads the daily goal and today's intake, both in
 * US ounces, from the application object. It turns them into one percentage and builds data for
 * the short text, long text or ranged value type. Each of these carries a tap action that hands
 * the complication id to ComplicationTapBroadcastReceiver. Every update ends with either
 * updateComplicationData or noUpdateRequired, while activation and deactivation only log.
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

import java.util.Locale;

/** Complication provider showing the percentage of today's water goal. */
public class CustomComplicationProviderService extends ComplicationProviderService {

    private static final String TAG = "ComplicationProvider";

    @Override
    public void onComplicationActivated(
            int complicationId, int type, ComplicationManager complicationManager) {
        Debug.d(TAG, "onComplicationActivated(): " + complicationId);
    }

    @Override
    public void onComplicationUpdate(
            int complicationId, int type, ComplicationManager complicationManager) {
        // The cast needs the app's Application object to be a WMApplication, which supplies both
        // volumes used below.
        WMApplication mobileApp = (WMApplication) getApplication();
        Debug.e(TAG, "onComplicationUpdate() id: " + complicationId);
        // Tap action for the complication.
        ComponentName thisProvider = new ComponentName(this, getClass());
        // The complication id is passed along to the tap receiver.
        PendingIntent complicationPendingIntent =
                ComplicationTapBroadcastReceiver.getToggleIntent(this, thisProvider, complicationId);
        // Retrieve data and update the complication.
        getSharedPreferences("com.ralvotia.waterminder.watchface.COMPLICATION_PROVIDER_PREFERENCES_FILE_KEY", MODE_PRIVATE);

        float floatExpectedVolume = mobileApp.dailyRequiredWaterInUSOz();
        float floatTodayTaken = mobileApp.waterTakenTodayInUSOz();
        // Float division, then truncation toward zero: a goal of 64 oz with 40 oz taken gives 4000
        // / 64 = 62.5, stored as 62. A goal of 0 makes the quotient infinite, or NaN when nothing
        // is taken either, and the cast turns these into Integer.MAX_VALUE or 0.
        int intComPer = (int)(floatTodayTaken*100.0f / floatExpectedVolume);
        // The %% yields a literal percent sign, so 62 becomes "62%", with digits in the device's
        // default locale.
        String strComPer=String.format(Locale.getDefault(), "%d%%",intComPer);
        // Stays null for any type not handled below, which selects the noUpdateRequired branch.
        ComplicationData complicationData = null;
        switch (type) {
            case ComplicationData.TYPE_SHORT_TEXT:
                complicationData =
                        new ComplicationData.Builder(ComplicationData.TYPE_SHORT_TEXT)
                                .setShortText(ComplicationText.plainText(strComPer))
                                .setTapAction(complicationPendingIntent)
                                .build();
                break;
            case ComplicationData.TYPE_LONG_TEXT:
                // Long text only adds a label before the same percentage, e.g. "Number: 62%".
                complicationData =
                        new ComplicationData.Builder(ComplicationData.TYPE_LONG_TEXT)
                                .setLongText(ComplicationText.plainText("Number: "+strComPer))
                                .setTapAction(complicationPendingIntent)
                                .build();
                break;
            case ComplicationData.TYPE_RANGED_VALUE:
                // The value is not clamped, so intake above the goal gives a value above the
                // maximum of 100. The burn-in protection icon is the variant a watch face can draw
                // in ambient mode.
                complicationData =
                        new ComplicationData.Builder(ComplicationData.TYPE_RANGED_VALUE)
                                .setValue(intComPer)
                                .setMinValue(0)
                                .setIcon(Icon.createWithResource(this,R.drawable.ic_water_blue))
                                .setBurnInProtectionIcon(Icon.createWithResource(this,R.drawable.ic_water))
                                .setMaxValue(100)
                                .setShortText(ComplicationText.plainText(strComPer))
                                .setTapAction(complicationPendingIntent)
                                .build();
                break;
            // Types other than the three above leave the data null and only log a warning when
            // that level is enabled.
            default:
                if (Log.isLoggable(TAG, Log.WARN)) {
                    Debug.w(TAG, "Unexpected complication type " + type);
                }
        }

        // The manager must hear back either way so the update request completes.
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
