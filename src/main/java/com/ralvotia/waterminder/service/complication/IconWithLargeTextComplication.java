/*
 * Provides a long-text complication that shows the percentage reached today and the intake in a
 * single line, with the ic_water_blue icon. Both entry points use buildData: c() without a tap
 * action, and i() for long-text requests only, with a tap intent from ComplicationTapHelper.
 * Progress comes from ProgressCalculator.getTodayProgress and the unit from the application.
 */
package com.ralvotia.waterminder.service.complication;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.graphics.drawable.Icon;

import androidx.wear.watchface.complications.data.l_2;
import androidx.wear.watchface.complications.data.r_2;

import com.ralvotia.waterminder.common.util.ProgressCalculator;
import com.ralvotia.waterminder.common.util.WMApplication;

import enums.ComplicationType;

import helpers.ComplicationTapHelper;

import java.util.Arrays;
import java.util.Locale;

import q4.j_2;
import q4.k_2;

import q8.m_2;

import u8.d_2;

public final class IconWithLargeTextComplication extends k_2 {
    private final androidx.wear.watchface.complications.data.a_2 buildData(PendingIntent pendingIntent) {
        WMApplication application = WMApplication.Companion.getInstance();

        ProgressCalculator.Companion calculator = ProgressCalculator.Companion;
        m_2<Float, Integer> progress = calculator.getTodayProgress(application);
        // The progress pair is read as today's intake first and a whole-number percentage second.
        float intake = ((Number) progress.a()).floatValue();
        int percentage = ((Number) progress.b()).intValue();
        // Percentages above 100 are capped, so 130 reads as 100% while the intake keeps its full
        // value.
        if (percentage > 100) {
            percentage = 100;
        }
        String bottomText = String.format(Locale.getDefault(), "%d%%", Arrays.copyOf(new Object[]{percentage}, 1));
        // The percentage text is reused as the prefix: 45% with a formatted intake of 750 and unit
        // label ml gives "45% - 750ml".
        String topText = bottomText + " - " + calculator.formatAmount(intake) + application.getUnitLabel();

        Icon icon = Icon.createWithResource(this, com.ralvotia.waterminder.R.drawable.ic_water_blue);
        Icon monochromeIcon = Icon.createWithResource(this, com.ralvotia.waterminder.R.drawable.ic_water_blue);
        // Both icon inputs of the image builder use the same drawable.
        l_2 image = new l_2.a_2(icon).b(monochromeIcon).a();
        return new androidx.wear.watchface.complications.data.k_2.a_2(new r_2.a_2(topText).a(), androidx.wear.watchface.complications.data.b_2.b).d(image).f(pendingIntent).a();
    }

    @Override
    public androidx.wear.watchface.complications.data.a_2 c(androidx.wear.watchface.complications.data.c_2 type) {
        // The requested type is not checked here and no tap intent is attached.
        return buildData(null);
    }

    // Only long text requests are answered
    @Override
    public Object i(j_2 request, d_2<? super androidx.wear.watchface.complications.data.a_2> continuation) {
        if (request.b() != androidx.wear.watchface.complications.data.c_2.LONG_TEXT) {
            return null;
        }
        return buildData(ComplicationTapHelper.Companion.createTapIntent(this, request, new ComponentName(this, IconWithLargeTextComplication.class), ComplicationType.LONG_TEXT));
    }

}
