/*
 * Supplies a ranged-value watch complication: a progress ring filled to the percentage, an icon
 * and the percentage text, with no title. Preview and live requests share buildData, which reads
 * stored progress from the application singleton on every call. Only live requests add a tap
 * action.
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
 * RangedValue Complication: percentage ring + icon + percentage text.
 */
public final class ProgressWithIconComplication extends SuspendingComplicationDataSourceService {

    private ComplicationData buildData(PendingIntent tapAction) {
        WMApplication app = WMApplication.Companion.getInstance();
        // Takes just the percentage from the progress pair; the amount and the unit label are not
        // displayed.
        int percent = AppPrefs.Companion.getProgress(app).second();
        // Values above 100 are shown as 100, which keeps the ring inside its 0..100 range; for
        // example, 120 fills the ring and shows "100%".
        if (percent > 100) percent = 100;

        MonochromaticImage icon = ComplicationIcons.Companion.getIcon(app);

        // The percentage is passed directly as the value on a 0 to 100 scale. The title is set to
        // null so no title appears, and the text is plain concatenation, so 60 gives "60%".
        return new RangedValueComplicationData.Builder(
                percent,
                0f,
                100f,
                ComplicationText.EMPTY
        ).setTitle(null)
         .setMonochromaticImage(icon)
         .setText(new PlainComplicationText.Builder(percent + "%").build())
         .setTapAction(tapAction)
         .build();
    }

    @Override
    public ComplicationData getPreviewData(ComplicationType type) {
        // The preview carries live stored values and no tap action.
        return buildData(null);
    }

    @Override
    public Object onComplicationRequest(ComplicationRequest request, Continuation<? super ComplicationData> continuation) {
        // Requests of any type other than RANGED_VALUE get null. The result is returned directly,
        // leaving the Continuation unused.
        if (request.getComplicationType() != ComplicationType.RANGED_VALUE) return null;

        PendingIntent tap = TapActionFactory.Companion.create(this, request,
                new ComponentName(this, ProgressWithIconComplication.class),
                ComplicationKind.RANGED_VALUE);

        return buildData(tap);
    }
}
