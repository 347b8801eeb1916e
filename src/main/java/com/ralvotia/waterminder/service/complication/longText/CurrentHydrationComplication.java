/*
 * Supplies a long-text watch complication for today's intake: the percentage as main text, amount
 * and goal as title, and an icon. Both the preview path and the live request path go through
 * buildData. It reads the goal, the progress pair and the unit label from the application
 * singleton on every call, so each update shows the stored values at that moment. Only the live
 * path attaches a tap action.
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
 * LongText Complication: icon + percentage text, with "current/goal" as title.
 * Shows current percentage, value, and goal.
 */
public final class CurrentHydrationComplication extends SuspendingComplicationDataSourceService {

    /**
     * Builds the complication from stored progress; a null tapAction leaves the complication
     * without a tap action. The pair from getProgress holds the current amount first and the
     * whole-number percentage second.
     */
    private ComplicationData buildData(PendingIntent tapAction) {
        WMApplication app = WMApplication.Companion.getInstance();
        float goal = app.getDailyGoal();
        ValuePair<Float, Integer> info = AppPrefs.Companion.getProgress(app);
        float current = info.first();
        int percent = info.second();
        // A percentage above 100 is shown as 100, so 130 becomes "100%"; values at or below 100
        // pass unchanged.
        if (percent > 100) percent = 100;

        // Formatting goes through the device's default locale, so the digits follow that locale;
        // 75 gives "75%" in an English locale.
        String percentStr = String.format(Locale.getDefault(), "%d%%", percent);
        // Each amount gets the unit label appended with no space, and a slash joins the two, so
        // with unit label U the title reads amountU/goalU.
        String valueStr = AppPrefs.Companion.formatAmount(current) + app.getUnitLabel()
                + "/" + AppPrefs.Companion.formatAmount(goal) + app.getUnitLabel();

        MonochromaticImage icon = ComplicationIcons.Companion.getIcon(app);

        // ComplicationText.EMPTY is the content-description argument, so no separate description
        // is supplied.
        return new LongTextComplicationData.Builder(
                new PlainComplicationText.Builder(percentStr).build(),
                ComplicationText.EMPTY
        ).setTitle(new PlainComplicationText.Builder(valueStr).build())
         .setMonochromaticImage(icon)
         .setTapAction(tapAction)
         .build();
    }

    @Override
    public ComplicationData getPreviewData(ComplicationType type) {
        // The preview shows the same live values as real updates but has no tap action, and it
        // ignores the requested type.
        return buildData(null);
    }

    @Override
    public Object onComplicationRequest(ComplicationRequest request, Continuation<? super ComplicationData> continuation) {
        // Only LONG_TEXT requests get data; any other type yields null. The Continuation is never
        // touched, because the result is returned directly without suspending.
        if (request.getComplicationType() != ComplicationType.LONG_TEXT) return null;

        // The tap action is built for this service's own component and tagged as a long-text kind,
        // which links taps back to this source.
        PendingIntent tap = TapActionFactory.Companion.create(this, request,
                new ComponentName(this, CurrentHydrationComplication.class),
                ComplicationKind.LONG_TEXT);

        return buildData(tap);
    }
}
