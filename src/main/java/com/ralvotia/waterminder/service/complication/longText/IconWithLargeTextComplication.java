/*
 * Supplies a long-text watch complication whose single line holds the percentage and the current
 * amount, next to an icon. There is no title and no goal. Preview and live requests share
 * buildData, which reads progress and the unit label from the application singleton on every call;
 * only live requests attach a tap action.
 */
package com.ralvotia.waterminder.service.complication.longText;

import android.app.PendingIntent;
import android.content.ComponentName;

import androidx.wear.watchface.complications.data.ComplicationData;
import androidx.wear.watchface.complications.data.ComplicationText;
import androidx.wear.watchface.complications.data.ComplicationType;
import androidx.wear.watchface.complications.data.LongTextComplicationData;
import androidx.wear.watchface.complications.data.PlainComplicationText;
import androidx.wear.watchface.complications.data.MonochromaticImage;

import com.ralvotia.waterminder.common.util.AppPrefs;
import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.coroutines.Continuation;
import androidx.wear.watchface.complications.datasource.SuspendingComplicationDataSourceService;
import androidx.wear.watchface.complications.datasource.ComplicationRequest;
import icons.ComplicationIcons;
import kinds.ComplicationKind;
import tapaction.TapActionFactory;
import tuples.ValuePair;

import java.util.Locale;

/**
 * LongText Complication: icon + large text "percentage - current value".
 */
public final class IconWithLargeTextComplication extends SuspendingComplicationDataSourceService {

    /**
     * The pair from getProgress gives the current amount first and the percentage second; a null
     * tapAction produces data with no tap action.
     */
    private ComplicationData buildData(PendingIntent tapAction) {
        WMApplication app = WMApplication.Companion.getInstance();
        ValuePair<Float, Integer> info = AppPrefs.Companion.getProgress(app);
        float current = info.first();
        int percent = info.second();
        // Caps the shown percentage at 100; for example, stored progress of 150 is displayed as
        // "100%".
        if (percent > 100) percent = 100;

        String percentStr = String.format(Locale.getDefault(), "%d%%", percent);
        // Joins the parts with " - ", so a percentage of 40 gives "40% - " followed by the
        // formatted amount and the unit label, with no space before the label.
        String displayText = percentStr + " - " + AppPrefs.Companion.formatAmount(current) + app.getUnitLabel();

        MonochromaticImage icon = ComplicationIcons.Companion.getIcon(app);

        // The EMPTY second argument is the content description, left blank here.
        return new LongTextComplicationData.Builder(
                new PlainComplicationText.Builder(displayText).build(),
                ComplicationText.EMPTY
        ).setMonochromaticImage(icon)
         .setTapAction(tapAction)
         .build();
    }

    @Override
    public ComplicationData getPreviewData(ComplicationType type) {
        // The preview uses current stored values with no tap action, whatever type is asked for.
        return buildData(null);
    }

    @Override
    public Object onComplicationRequest(ComplicationRequest request, Continuation<? super ComplicationData> continuation) {
        // Non-LONG_TEXT requests get null. The result is returned at once, so the Continuation
        // goes unused.
        if (request.getComplicationType() != ComplicationType.LONG_TEXT) return null;

        PendingIntent tap = TapActionFactory.Companion.create(this, request,
                new ComponentName(this, IconWithLargeTextComplication.class),
                ComplicationKind.LONG_TEXT);

        return buildData(tap);
    }
}
