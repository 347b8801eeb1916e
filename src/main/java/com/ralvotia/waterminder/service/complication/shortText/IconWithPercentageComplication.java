package com.ralvotia.waterminder.service.complication.shortText;

import android.app.PendingIntent;
import android.content.ComponentName;

import androidx.wear.watchface.complications.data.ComplicationData;
import androidx.wear.watchface.complications.data.ComplicationText;
import androidx.wear.watchface.complications.data.ComplicationType;
import androidx.wear.watchface.complications.data.PlainComplicationText;
import androidx.wear.watchface.complications.data.ShortTextComplicationData;
import androidx.wear.watchface.complications.data.j_2;

import com.ralvotia.waterminder.common.util.AppPrefs;
import com.ralvotia.waterminder.common.util.WMApplication;

import coroutines.SuspendContinuation;
import datasource.ComplicationSourceService;
import datasource.SourceRequest;
import icons.ComplicationIcons;
import kinds.ComplicationKind;
import tapaction.TapActionFactory;

import java.util.Locale;

/**
 * ShortText Complication: small icon + percentage text.
 */
public final class IconWithPercentageComplication extends ComplicationSourceService {

    /**
     * Builds the short text from live progress. A null tap action gives data with no tap target.
     */
    private ComplicationData buildData(PendingIntent tapAction) {
        WMApplication app = WMApplication.Companion.getInstance();
        int percent = AppPrefs.Companion.getProgress(app).second();
        // Only the upper end is capped, so any day past the goal reads 100%.
        if (percent > 100) percent = 100;

        // This is formatted with the default locale, while the ranged-value variants join the
        // number with "%" directly.
        String percentStr = String.format(Locale.getDefault(), "%d%%", percent);

        j_2 icon = ComplicationIcons.Companion.getIcon(app);

        return new ShortTextComplicationData.Builder(
                new PlainComplicationText.Builder(percentStr).build(),
                ComplicationText.EMPTY
        ).g(icon)
         .setTapAction(tapAction)
         .build();
    }

    @Override
    public ComplicationData getPreviewData(ComplicationType type) {
        // The preview ignores the requested type and reads live progress.
        return buildData(null);
    }

    @Override
    public Object buildForRequest(SourceRequest request, SuspendContinuation<? super ComplicationData> continuation) {
        // Any type other than short text gets null instead of data.
        if (request.getType() != ComplicationType.SHORT_TEXT) return null;

        // The component name ties the tap action to this provider.
        PendingIntent tap = TapActionFactory.Companion.create(this, request,
                new ComponentName(this, IconWithPercentageComplication.class),
                ComplicationKind.SHORT_TEXT);

        return buildData(tap);
    }
}
