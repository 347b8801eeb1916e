/*
 * Provides a ranged-value complication showing today's percentage on a fixed 0 to 100 range with a
 * percentage text and the ic_water_blue icon. c() builds it without a tap action, while i()
 * answers only ranged-value requests, with a tap intent from ComplicationTapHelper. Only the
 * percentage half of ProgressCalculator.getTodayProgress is used.
 */
package com.ralvotia.waterminder.service.complication;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.graphics.drawable.Icon;

import androidx.wear.watchface.complications.data.l_2;
import androidx.wear.watchface.complications.data.r_2;
import androidx.wear.watchface.complications.data.v_2;

import com.ralvotia.waterminder.common.util.ProgressCalculator;
import com.ralvotia.waterminder.common.util.WMApplication;

import enums.ComplicationType;

import helpers.ComplicationTapHelper;

import q4.j_2;
import q4.k_2;

import u8.d_2;

public final class ProgressWithIconComplication extends k_2 {
    private final androidx.wear.watchface.complications.data.a_2 buildData(PendingIntent pendingIntent) {
        WMApplication application = WMApplication.Companion.getInstance();

        ProgressCalculator.Companion calculator = ProgressCalculator.Companion;
        // Only the percentage half of the progress pair is used.
        int percentage = ((Number) calculator.getTodayProgress(application).b()).intValue();
        // Values above 100 are capped to stay inside the builder's 0 to 100 range; 130 becomes
        // 100.
        if (percentage > 100) {
            percentage = 100;
        }

        Icon icon = Icon.createWithResource(this, com.ralvotia.waterminder.R.drawable.ic_water_blue);
        Icon monochromeIcon = Icon.createWithResource(this, com.ralvotia.waterminder.R.drawable.ic_water_blue);
        l_2 image = new l_2.a_2(icon).b(monochromeIcon).a();

        // null is passed where ProgressWithIconAndTextComplication passes the unit label, so this
        // complication carries no unit text.
        v_2.a_2 builder = new v_2.a_2(percentage, 0.0f, 100.0f, androidx.wear.watchface.complications.data.b_2.b).g(null).d(image);

        // The text is the capped percentage followed by "%", e.g. "45%".
        return builder.f(new r_2.a_2(percentage + "%").a()).e(pendingIntent).a();
    }

    @Override
    public androidx.wear.watchface.complications.data.a_2 c(androidx.wear.watchface.complications.data.c_2 type) {
        // The requested type is not checked here and no tap intent is attached.
        return buildData(null);
    }

    // Only ranged value requests are answered
    @Override
    public Object i(j_2 request, d_2<? super androidx.wear.watchface.complications.data.a_2> continuation) {
        if (request.b() != androidx.wear.watchface.complications.data.c_2.RANGED_VALUE) {
            return null;
        }
        return buildData(ComplicationTapHelper.Companion.createTapIntent(this, request, new ComponentName(this, ProgressWithIconComplication.class), ComplicationType.RANGED_VALUE));
    }
}
