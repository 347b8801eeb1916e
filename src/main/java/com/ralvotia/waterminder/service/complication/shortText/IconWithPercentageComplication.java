/*
 * Supplies a short-text watch complication showing a small icon and the intake percentage. Preview
 * and live requests share buildData, which reads stored progress from the application singleton on
 * every call. Only live requests attach a tap action, built for this service's own component.
 */
package com.ralvotia.waterminder.service.complication.shortText;

import android.app.PendingIntent;
import android.content.ComponentName;

import androidx.wear.watchface.complications.data.ComplicationData;
import androidx.wear.watchface.complications.data.ComplicationText;
import androidx.wear.watchface.complications.data.ComplicationType;
import androidx.wear.watchface.complications.data.PlainComplicationText;
import androidx.wear.watchface.complications.data.ShortTextComplicationData;
import androidx.wear.watchface.complications.data.MonochromaticImage;

import com.ralvotia.waterminder.common.util.AppPrefs;
import com.ralvotia.waterminder.common.util.WMApplication;

import kotlin.coroutines.Continuation;
import androidx.wear.watchface.complications.datasource.SuspendingComplicationDataSourceService;
import androidx.wear.watchface.complications.datasource.ComplicationRequest;
import icons.ComplicationIcons;
import kinds.ComplicationKind;
import tapaction.TapActionFactory;

import java.util.Locale;

/**
 * ShortText Complication: small icon + percentage text.
 */
public final class IconWithPercentageComplication extends SuspendingComplicationDataSourceService {

    private ComplicationData buildData(PendingIntent tapAction) {
        WMApplication app = WMApplication.Companion.getInstance();
        // Takes only the percentage from the progress pair; the amount is not shown in this
        // compact form.
        int percent = AppPrefs.Companion.getProgress(app).second();
        // Caps the display at 100, so 110 reads "100%"; values at or below 100 are unchanged.
        if (percent > 100) percent = 100;

        // The number is formatted with the default locale, so the digits follow the device's
        // locale; 45 yields "45%" in an English locale.
        String percentStr = String.format(Locale.getDefault(), "%d%%", percent);

        MonochromaticImage icon = ComplicationIcons.Companion.getIcon(app);

        // The text is the percentage alone, and EMPTY as the second argument leaves the content
        // description blank.
        return new ShortTextComplicationData.Builder(
                new PlainComplicationText.Builder(percentStr).build(),
                ComplicationText.EMPTY
        ).setMonochromaticImage(icon)
         .setTapAction(tapAction)
         .build();
    }

    @Override
    public ComplicationData getPreviewData(ComplicationType type) {
        // The preview uses live stored progress and no tap action, and ignores the requested type.
        return buildData(null);
    }

    @Override
    public Object onComplicationRequest(ComplicationRequest request, Continuation<? super ComplicationData> continuation) {
        // Only SHORT_TEXT requests get data; any other type gets null. The result is returned
        // directly without suspending, so the Continuation stays unused.
        if (request.getComplicationType() != ComplicationType.SHORT_TEXT) return null;

        PendingIntent tap = TapActionFactory.Companion.create(this, request,
                new ComponentName(this, IconWithPercentageComplication.class),
                ComplicationKind.SHORT_TEXT);

        return buildData(tap);
    }
}
