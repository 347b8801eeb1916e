/*
 * Provides a long-text complication showing today's intake against the daily goal and the
 * percentage reached, with the ic_water_blue icon. Both entry points build the data through
 * buildData: c() attaches no tap action, while i() answers long-text requests with a tap intent
 * from ComplicationTapHelper. Values come from ProgressCalculator.getTodayProgress plus the
 * application's goal and unit label.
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

public final class CurrentHydrationComplication extends k_2 {
    private final androidx.wear.watchface.complications.data.a_2 buildData(PendingIntent pendingIntent) {
        WMApplication application = WMApplication.Companion.getInstance();
        float goal = application.getDailyGoal();

        ProgressCalculator.Companion calculator = ProgressCalculator.Companion;
        m_2<Float, Integer> progress = calculator.getTodayProgress(application);
        // The progress pair is read as today's intake first and a whole-number percentage second.
        float intake = ((Number) progress.a()).floatValue();
        int percentage = ((Number) progress.b()).intValue();
        // Percentages above 100 are capped: 130 is shown as 100%, while the intake text still
        // shows the full amount.
        if (percentage > 100) {
            percentage = 100;
        }
        // Formatting uses the device's default locale; a percentage of 45 gives "45%".
        String bottomText = String.format(Locale.getDefault(), "%d%%", Arrays.copyOf(new Object[]{percentage}, 1));
        // With formatted amounts 750 and 2000 and unit label ml, this gives "750ml/2000ml".
        String topText = calculator.formatAmount(intake) + application.getUnitLabel() + "/" + calculator.formatAmount(goal) + application.getUnitLabel();

        Icon icon = Icon.createWithResource(this, com.ralvotia.waterminder.R.drawable.ic_water_blue);
        // The same drawable is passed for both icon inputs of the image builder.
        l_2 image = new l_2.a_2(icon).b(Icon.createWithResource(this, com.ralvotia.waterminder.R.drawable.ic_water_blue)).a();
        return new androidx.wear.watchface.complications.data.k_2.a_2(new r_2.a_2(bottomText).a(), androidx.wear.watchface.complications.data.b_2.b).g(new r_2.a_2(topText).a()).d(image).f(pendingIntent).a();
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
        return buildData(ComplicationTapHelper.Companion.createTapIntent(this, request, new ComponentName(this, CurrentHydrationComplication.class), ComplicationType.LONG_TEXT));
    }
}
