/*
 * Supplies a ranged-value watch complication whose ring fills to the intake percentage. The center
 * text shows the current amount and the title shows the unit label; no image is set. Preview and
 * live requests share buildData, which reads progress and the unit label from the application
 * singleton on every call, and only live requests attach a tap action.
 */
package com.ralvotia.waterminder.service.complication.rangeValue;

import android.app.PendingIntent;
import android.content.ComponentName;

import androidx.wear.watchface.complications.data.ComplicationData;
import androidx.wear.watchface.complications.data.ComplicationText;
import androidx.wear.watchface.complications.data.ComplicationType;
import androidx.wear.watchface.complications.data.PlainComplicationText;
import androidx.wear.watchface.complications.data.RangedValueComplicationData;

import com.ralvotia.waterminder.common.util.AppPrefs;
import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.coroutines.Continuation;
import androidx.wear.watchface.complications.datasource.SuspendingComplicationDataSourceService;
import androidx.wear.watchface.complications.datasource.ComplicationRequest;
import kinds.ComplicationKind;
import tapaction.TapActionFactory;
import tuples.ValuePair;

/**
 * RangedValue Complication: percentage ring + current value text + unit label.
 * No image.
 */
public final class ProgressWithTextComplication extends SuspendingComplicationDataSourceService {

    private ComplicationData buildData(PendingIntent tapAction) {
        WMApplication app = WMApplication.Companion.getInstance();
        // The pair holds the current amount first and the whole-number percentage second; the
        // percentage drives the ring and the amount drives the text.
        ValuePair<Float, Integer> info = AppPrefs.Companion.getProgress(app);
        float current = info.first();
        int percent = info.second();
        // The ring value is capped at 100 to stay within the builder's bounds, but the amount text
        // is not capped, so intake past the goal still shows the real amount.
        if (percent > 100) percent = 100;

        // The center text is the formatted amount alone; the unit goes into the title rather than
        // being appended here.
        String centerText = AppPrefs.Companion.formatAmount(current);
        String label      = app.getUnitLabel();

        // The bounds 0 and 100 match the percentage scale, so the value needs no conversion; the
        // EMPTY argument means no content description.
        return new RangedValueComplicationData.Builder(
                percent,
                0f,
                100f,
                ComplicationText.EMPTY
        ).setTitle(new PlainComplicationText.Builder(label).build())
         .setText(new PlainComplicationText.Builder(centerText).build())
         .setTapAction(tapAction)
         .build();
    }

    @Override
    public ComplicationData getPreviewData(ComplicationType type) {
        // The preview uses live stored values with no tap action, for any requested type.
        return buildData(null);
    }

    @Override
    public Object onComplicationRequest(ComplicationRequest request, Continuation<? super ComplicationData> continuation) {
        // Only RANGED_VALUE requests get data, otherwise null; the Continuation is not used.
        if (request.getComplicationType() != ComplicationType.RANGED_VALUE) return null;

        PendingIntent tap = TapActionFactory.Companion.create(this, request,
                new ComponentName(this, ProgressWithTextComplication.class),
                ComplicationKind.RANGED_VALUE);

        return buildData(tap);
    }
}
