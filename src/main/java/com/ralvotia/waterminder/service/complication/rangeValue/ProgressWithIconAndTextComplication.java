/*
 * Supplies a ranged-value watch complication: a progress ring filled to the percentage, with an
 * icon, the unit label as title and the percentage as text. Preview and live requests share
 * buildData, which reads stored progress and the unit label from the application singleton on
 * every call. Only live requests attach a tap action.
 */
package com.ralvotia.waterminder.service.complication.rangeValue;

import android.app.PendingIntent;
import android.content.ComponentName;

import androidx.wear.watchface.complications.data.ComplicationData;
import androidx.wear.watchface.complications.data.ComplicationText;
import androidx.wear.watchface.complications.data.ComplicationType;
import androidx.wear.watchface.complications.data.PlainComplicationText;
import androidx.wear.watchface.complications.data.RangedValueComplicationData;
import androidx.wear.watchface.complications.data.MonochromaticImage;

import com.ralvotia.waterminder.common.util.AppPrefs;
import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.coroutines.Continuation;
import androidx.wear.watchface.complications.datasource.SuspendingComplicationDataSourceService;
import androidx.wear.watchface.complications.datasource.ComplicationRequest;
import icons.ComplicationIcons;
import kinds.ComplicationKind;
import tapaction.TapActionFactory;

/**
 * RangedValue Complication: percentage ring + icon, unit label and percentage text.
 */
public final class ProgressWithIconAndTextComplication extends SuspendingComplicationDataSourceService {

    private ComplicationData buildData(PendingIntent tapAction) {
        WMApplication app = WMApplication.Companion.getInstance();
        // Only the percentage half of the progress pair is used; the amount is not shown.
        int percent = AppPrefs.Companion.getProgress(app).second();
        // Capping keeps the value within the 0..100 bounds given to the builder below; 130 becomes
        // 100.
        if (percent > 100) percent = 100;

        MonochromaticImage icon = ComplicationIcons.Companion.getIcon(app);

        // The ring value is the percentage itself on a 0 to 100 scale, so no scaling is needed;
        // the EMPTY argument is the content description.
        return new RangedValueComplicationData.Builder(
                percent,
                0f,
                100f,
                ComplicationText.EMPTY
        ).setTitle(new PlainComplicationText.Builder(app.getUnitLabel()).build())
         .setMonochromaticImage(icon)
         .setText(new PlainComplicationText.Builder(percent + "%").build())
         .setTapAction(tapAction)
         .build();
    }

    @Override
    public ComplicationData getPreviewData(ComplicationType type) {
        // The preview shows current stored progress with no tap action, whatever the type.
        return buildData(null);
    }

    @Override
    public Object onComplicationRequest(ComplicationRequest request, Continuation<? super ComplicationData> continuation) {
        // Only RANGED_VALUE requests get data; others get null, and the Continuation is never
        // used.
        if (request.getComplicationType() != ComplicationType.RANGED_VALUE) return null;

        PendingIntent tap = TapActionFactory.Companion.create(this, request,
                new ComponentName(this, ProgressWithIconAndTextComplication.class),
                ComplicationKind.RANGED_VALUE);

        return buildData(tap);
    }
}
